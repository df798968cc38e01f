/*
 * Widens the value ranges of many client option sliders (field of view, render distance,
 * sensitivity, gamma, frame rate limit, chat sizing and others) by assigning new slider objects to
 * static fields of AbstractOption during common setup. Each replacement is built from a
 * translation key, minimum, maximum, step, a getter and setter on the same settings field, and a
 * label function. The label functions build their text through the protected helpers at the end of
 * the class. After the sliders, setup calls into the library's SimplexNoise and seeds the shared
 * Random. The other lifecycle handlers only log or do nothing.
 */
package com.dalridex.slidersunlimited;

import com.dalridex.imakemodslib.math.SimplexNoise;

import java.util.Random;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.DialogTexts;
import net.minecraft.client.gui.NewChatGui;
import net.minecraft.client.settings.SliderMultiplierOption;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Forge creates one instance of this class under the id slidersunlimited, so the constructor runs
 * once and its listeners are bound to that instance.
 */
@Mod("slidersunlimited")
public class SlidersUnlimited {
    // Directly reference a log4j logger.
    private static final Logger LOGGER = LogManager.getLogger();

    /**
     * One shared, public, mutable generator that setup reseeds with a fixed value, so the numbers
     * it yields after setup repeat from launch to launch.
     */
    public static Random random = new Random();

    public SlidersUnlimited() {
        // Register the setup method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::setup);
        // Register the processIMC method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::processIMC);
        // Register the doClientStuff method for modloading
        FMLJavaModLoadingContext.get().getModEventBus().addListener(this::doClientStuff);

        // Register ourselves for server and other game events we are interested in
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * The sliders are replaced rather than changed in place. Every getter and setter reads and
     * writes the same settings field it is paired with, so values already saved in the settings
     * stay as they are and only the allowed range, step and label change.
     */
    private void setup(final FMLCommonSetupEvent event) {
        LOGGER.info("PreInit");

        // The FOV slider runs from -100 to 250 in steps of 5.
        AbstractOption.field_216700_g = new SliderPercentageOption("options.fov", -100, 250, 5, (settings) -> {
            return settings.field_74334_X;
        }, (settings, value) -> {
            settings.field_74334_X = value;
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);

            // An exact 70 shows the options.fov.min text, a value equal to func_216733_c shows
            // options.fov.max, and any other value is cast to int and shown as plain digits, so
            // 92.5 displays as 92.
            return s == 70 ? this.genericValueLabel(option, new TranslationTextComponent("options.fov.min")) : (s == option.func_216733_c() ? this.genericValueLabel(option, new TranslationTextComponent("options.fov.max")) : this.genericValueLabel(option, (int) s));
        });
        AbstractOption.field_216704_k = new SliderPercentageOption("options.mipmapLevels", 0, 8, 1, (settings) -> {
            return (double) settings.field_151442_I;
        }, (settings, value) -> {
            // Casting after doubleValue truncates toward zero, so 3.9 would be stored as 3.
            settings.field_151442_I = (int) value.doubleValue();
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);
            return s == 0 ? DialogTexts.func_244281_a(option.field_243217_ac, false) : this.genericValueLabel(option, (int) s);
        });
        AbstractOption.field_216705_l = new SliderMultiplierOption("options.mouseWheelSensitivity", 0, 50, 0.05F, (settings) -> {
            return settings.field_208033_V;
        }, (settings, value) -> {
            settings.field_208033_V = value;
        }, (settings, option) -> {
            // Reads the value, converts it to normalized and back through func_216725_b, then
            // formats it with two decimals, so 1.236 shows as 1.24. String.format follows the
            // default locale, so the decimal separator can be a comma.
            double normalized = option.func_216726_a(option.func_216729_a(settings));
            return this.genericValueLabel(option, new StringTextComponent(String.format("%.2f", option.func_216725_b(normalized))));
        });
        AbstractOption.field_216706_m = new SliderPercentageOption("options.renderDistance", 0, 100, 1, (settings) -> {
            return (double) settings.field_151451_c;
        }, (settings, value) -> {
            settings.field_151451_c = (int) value.doubleValue();
            // This call comes after the field is written, so it runs with the new render distance
            // already stored.
            Minecraft.func_71410_x().field_71438_f.func_174979_m();
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);

            return this.genericValueLabel(option, new TranslationTextComponent("options.chunks", (int) s));
        });
        AbstractOption.field_216707_n = new SliderPercentageOption("options.sensitivity", 0, 2, 0.0F, (settings) -> {
            return settings.field_74341_c;
        }, (settings, value) -> {
            settings.field_74341_c = value;
        }, (settings, option) -> {
            double normalized = option.func_216726_a(option.func_216729_a(settings));
            // The normalized ends get the min and max texts. Values in between are doubled before
            // the percent label, so a normalized 0.25 shows as 50.
            return normalized == 0 ? this.genericValueLabel(option, new TranslationTextComponent("options.sensitivity.min")) : (normalized == 1 ? this.genericValueLabel(option, new TranslationTextComponent("options.sensitivity.max")) : this.percentValueLabel(option, 2 * normalized));
        });
        AbstractOption.field_238237_p_ = new SliderPercentageOption("options.entityDistanceScaling", 0, 25, 0.1F, (settings) -> {
            return (double) settings.field_238329_c_;
        }, (settings, value) -> {
            settings.field_238329_c_ = (float) value.doubleValue();
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);
            // The raw value is passed as the fraction, so 2.5 displays as 250 percent.
            return this.percentValueLabel(option, s);
        });
        AbstractOption.field_216703_j = new SliderPercentageOption("options.gamma", -5, 5, 0.0F, (settings) -> {
            return settings.field_74333_Y;
        }, (settings, value) -> {
            settings.field_74333_Y = value;
        }, (settings, option) -> {
            double normalized = option.func_216726_a(option.func_216729_a(settings));
            // The middle case truncates normalized times 100 to an int, so 0.256 shows as 25 with
            // the percent_add_value key.
            return normalized == 0 ? this.genericValueLabel(option, new TranslationTextComponent("options.gamma.min")) : (normalized == 1 ? this.genericValueLabel(option, new TranslationTextComponent("options.gamma.max")) : this.percentAddValueLabel(option, (int) (normalized * 100)));
        });
        AbstractOption.field_216701_h = new SliderPercentageOption("options.framerateLimit", 1, 300, 1.0F, (settings) -> {
            return (double) settings.field_74350_i;
        }, (settings, value) -> {
            settings.field_74350_i = (int) value.doubleValue();
            // The limit is written first and then passed from settings.field_74350_i to
            // func_216526_a, so that call gets the value just stored.
            Minecraft.func_71410_x().func_228018_at_().func_216526_a(settings.field_74350_i);
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);

            return s == option.func_216733_c() ? this.genericValueLabel(option, new TranslationTextComponent("options.framerateLimit.max")) : this.genericValueLabel(option, new TranslationTextComponent("options.framerate", (int) s));
        });
        AbstractOption.field_216695_b = new SliderPercentageOption("options.chat.height.focused", 0, 5, 0.01F, (settings) -> {
            return settings.field_96694_H;
        }, (settings, value) -> {
            settings.field_96694_H = value;
            // Four of the five chat sliders (heights, opacity, scale, width) make this same call
            // after writing their field. The line-spacing setter does not.
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146245_b();
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);
            // The raw value goes through NewChatGui.func_194816_c and the int result is shown as
            // pixels. The width slider further on uses func_194814_b instead.
            return this.pixelValueLabel(option, NewChatGui.func_194816_c(s));
        });
        AbstractOption.field_216696_c = new SliderPercentageOption("options.chat.height.unfocused", 0, 5, 0.01F, (settings) -> {
            return settings.field_96693_G;
        }, (settings, value) -> {
            settings.field_96693_G = value;
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146245_b();
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);
            return this.pixelValueLabel(option, NewChatGui.func_194816_c(s));
        });
        AbstractOption.field_216697_d = new SliderPercentageOption("options.chat.opacity", 0, 5, 0.01F, (settings) -> {
            return settings.field_74357_r;
        }, (settings, value) -> {
            settings.field_74357_r = value;
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146245_b();
        }, (settings, option) -> {
            double normalized = option.func_216726_a(option.func_216729_a(settings));
            // Maps normalized 0..1 onto 0.1..1.0 before display, so 0.5 shows as 55 percent.
            return this.percentValueLabel(option, normalized * 0.9D + 0.1D);
        });
        AbstractOption.field_216698_e = new SliderPercentageOption("options.chat.scale", 0, 5, 0.01F, (settings) -> {
            return settings.field_96691_E;
        }, (settings, value) -> {
            settings.field_96691_E = value;
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146245_b();
        }, (settings, option) -> {
            double normalized = option.func_216726_a(option.func_216729_a(settings));
            // A normalized 0 shows the text from DialogTexts.func_244281_a with false instead of a
            // percentage.
            return normalized == 0 ? DialogTexts.func_244281_a(option.field_243217_ac, false) : this.percentValueLabel(option, normalized);
        });
        AbstractOption.field_216699_f = new SliderPercentageOption("options.chat.width", 0, 5, 0.01F, (settings) -> {
            return settings.field_96692_F;
        }, (settings, value) -> {
            settings.field_96692_F = value;
            Minecraft.func_71410_x().field_71456_v.func_146158_b().func_146245_b();
        }, (settings, option) -> {
            double s = option.func_216729_a(settings);
            return this.pixelValueLabel(option, NewChatGui.func_194814_b(s));
        });
        AbstractOption.field_238235_g_ = new SliderPercentageOption("options.chat.line_spacing", 0, 5, 0.01F, (settings) -> {
            return settings.field_238331_l_;
        }, (settings, value) -> {
            settings.field_238331_l_ = value;
        }, (settings, option) -> {
            double normalized = option.func_216726_a(option.func_216729_a(settings));
            return this.percentValueLabel(option, normalized);
        });

        // Fails early if the DalriDex Library is missing
        LOGGER.info("Checking if DalriDex Library is present!");
        // The return value is discarded; only the call matters. If it throws, setup stops before
        // the success line below is logged.
        SimplexNoise.noise(1F, 1F);
        LOGGER.info("Check successful! Proceeding!");

        // The seed is applied after the sliders and library check, so it is only set once setup
        // gets this far.
        random.setSeed(1234567890L);
    }

    protected ITextComponent pixelValueLabel(SliderPercentageOption option, int pixels) {
        return new TranslationTextComponent("options.pixel_value", option.field_243217_ac, pixels);
    }

    protected ITextComponent percentAddValueLabel(SliderPercentageOption option, int percent) {
        return new TranslationTextComponent("options.percent_add_value", option.field_243217_ac, percent);
    }

    protected ITextComponent percentValueLabel(SliderPercentageOption option, double fraction) {
        // The fraction is scaled by 100 and truncated, not rounded, so 0.999 shows as 99.
        return new TranslationTextComponent("options.percent_value", option.field_243217_ac, (int) (fraction * 100.0D));
    }

    protected ITextComponent genericValueLabel(SliderPercentageOption option, ITextComponent valueText) {
        return new TranslationTextComponent("options.generic_value", option.field_243217_ac, valueText);
    }

    protected ITextComponent genericValueLabel(SliderPercentageOption option, int value) {
        // Builds plain text with Integer.toString, so negative values such as -30 keep their minus
        // sign and are not localized.
        return this.genericValueLabel(option, new StringTextComponent(Integer.toString(value)));
    }

    /**
     * Runs on the client setup event and only logs.
     */
    private void doClientStuff(final FMLClientSetupEvent event) {
        LOGGER.info("ClientSetup");
    }

    private void processIMC(final InterModProcessEvent event) {
    }

    /**
     * Reached through the game-bus registration in the constructor, and only logs.
     */
    @SubscribeEvent
    public void onServerStarting(FMLServerStartingEvent event) {
        LOGGER.info("ServerStarting");
    }

    @Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
    public static class RegistryEvents {
    }
}
