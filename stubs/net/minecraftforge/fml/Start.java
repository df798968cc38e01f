// Stands in for the Forge loader and the game's settings screens: loads the mod, then moves its sliders.
package net.minecraftforge.fml;

import com.dalridex.slidersunlimited.SlidersUnlimited;

import java.lang.reflect.Field;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public class Start {
    // The arguments are slider positions from 0 to 1
    public static void main(String[] args) throws IllegalAccessException {
        // The game would configure log4j; this shows the mod's INFO lines
        System.setProperty("log4j2.level", "INFO");

        new SlidersUnlimited();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new InterModProcessEvent());
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());

        GameSettings settings = new GameSettings();
        for (String position : args) {
            for (Field field : AbstractOption.class.getFields()) {
                if (field.getType() == SliderPercentageOption.class) {
                    System.out.println(move((SliderPercentageOption) field.get(null), settings, Double.parseDouble(position)));
                }
            }
        }
        Minecraft client = Minecraft.func_71410_x();
        System.out.println("framerate limit " + client.func_228018_at_().framerateLimit + ", world renderer marked dirty "
                + client.field_71438_f.dirtyMarks + " times, chat refreshed " + client.field_71456_v.func_146158_b().refreshes + " times");
    }

    // Moves a slider as a settings screen does and gives its label
    public static String move(SliderPercentageOption option, GameSettings settings, double position) {
        option.setValue(settings, option.func_216725_b(position));
        return option.getLabel(settings).getString();
    }
}
