/*
 * Loads the mod once through the Forge and game stubs and checks what it does. A log4j appender
 * gathers each message from the mod's logger into a shared list. The lifecycle events go out with
 * common setup posted last. Tests then compare the captured messages, the shared random's first
 * draw, each slider's written setting and label, and the counts kept by the client stubs. Sliders
 * are looked up by field name through reflection and moved with Start.move, as a settings screen
 * would. The log, the static options and the client singleton are shared by all tests, so client
 * counts are compared before and after each move.
 */
package com.dalridex.slidersunlimited;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.NewChatGui;
import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.Start;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.InterModProcessEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.apache.logging.log4j.core.config.Property;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

class SlidersUnlimitedTest {
    /**
     * Each formatted message from the mod's logger, in order. It is static because load fills it
     * once for all tests, and the appender stays attached afterwards.
     */
    private static final List<String> LOG = new ArrayList<>();
    /**
     * A copy of LOG taken just before common setup is posted, so the tests can tell which messages
     * the other events caused.
     */
    private static List<String> logBeforeSetup;

    // Loads the mod as the loader does, and posts common setup last
    @BeforeAll
    static void load() {
        Logger logger = (Logger) LogManager.getLogger(SlidersUnlimited.class);
        // No filter and no layout, so each event's formatted text goes into LOG as is and the
        // tests compare plain message strings.
        AbstractAppender appender = new AbstractAppender("test", null, null, true, Property.EMPTY_ARRAY) {
            @Override
            public void append(LogEvent event) {
                LOG.add(event.getMessage().getFormattedMessage());
            }
        };
        // A log4j appender that has not been started does not take events, so it is started before
        // it is attached.
        appender.start();
        logger.addAppender(appender);
        // Log4j's default level is ERROR, so without this the mod's INFO messages would not reach
        // the appender.
        Configurator.setLevel(logger.getName(), Level.INFO);

        // Constructing the mod is what puts its handlers on the buses, so every event must be
        // posted after this line.
        new SlidersUnlimited();
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new InterModProcessEvent());
        // Server starting goes to the game bus, not the mod bus, so a handler registered on the
        // wrong bus would not log here.
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent());
        // A copy, not a view, so the common-setup messages added next leave it unchanged.
        logBeforeSetup = List.copyOf(LOG);
        modBus.post(new FMLCommonSetupEvent());
    }

    @Test
    void eachEventReachesItsOwnHandlerOnly() {
        // InterModProcessEvent is expected to log nothing, and no PreInit may come before common
        // setup.
        assertEquals(List.of("ClientSetup", "ServerStarting"), logBeforeSetup);
        // Index 2 because the two messages checked above come first.
        assertEquals("PreInit", LOG.get(2));
    }

    @Test
    void setupChecksTheLibrary() {
        // From the first PreInit to the end there must be exactly these three messages, in this
        // order.
        assertEquals(List.of("PreInit", "Checking if DalriDex Library is present!", "Check successful! Proceeding!"), LOG.subList(LOG.indexOf("PreInit"), LOG.size()));
    }

    @Test
    void sharedRandomGivesTheSequenceOfItsSeed() {
        // Equal seeds give equal sequences, so this holds only while nothing else has drawn from
        // the shared random before this test.
        assertEquals(new Random(1234567890L).nextLong(), SlidersUnlimited.random.nextLong());
    }

    // Positions past an end stop at the bound
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        // slider, position, setting written, its value, label
        "field_216700_g|0.5|field_74334_X|75|options.generic_value(options.fov, 75)",
        "field_216700_g|0.486|field_74334_X|70|options.generic_value(options.fov, options.fov.min)",
        "field_216700_g|1.5|field_74334_X|250|options.generic_value(options.fov, options.fov.max)",
        "field_216704_k|0.5|field_151442_I|4|options.generic_value(options.mipmapLevels, 4)",
        "field_216704_k|-0.5|field_151442_I|0|options.generic_value(options.mipmapLevels, options.off)",
        "field_216705_l|0.03|field_208033_V|1.5|options.generic_value(options.mouseWheelSensitivity, 1.50)",
        "field_216706_m|0.12|field_151451_c|12|options.generic_value(options.renderDistance, options.chunks(12))",
        "field_216707_n|0.25|field_74341_c|0.5|options.percent_value(options.sensitivity, 50)",
        "field_216707_n|0|field_74341_c|0|options.generic_value(options.sensitivity, options.sensitivity.min)",
        "field_216707_n|1|field_74341_c|2|options.generic_value(options.sensitivity, options.sensitivity.max)",
        "field_238237_p_|0.1|field_238329_c_|2.5|options.percent_value(options.entityDistanceScaling, 250)",
        "field_216703_j|0.456|field_74333_Y|-0.44|options.percent_add_value(options.gamma, 45)",
        "field_216703_j|0|field_74333_Y|-5|options.generic_value(options.gamma, options.gamma.min)",
        "field_216703_j|1|field_74333_Y|5|options.generic_value(options.gamma, options.gamma.max)",
        "field_216701_h|0.5|field_74350_i|151|options.generic_value(options.framerateLimit, options.framerate(151))",
        "field_216701_h|1|field_74350_i|300|options.generic_value(options.framerateLimit, options.framerateLimit.max)",
        "field_216695_b|0.5|field_96694_H|2.5|options.pixel_value(options.chat.height.focused, 450)",
        "field_216696_c|0.25|field_96693_G|1.25|options.pixel_value(options.chat.height.unfocused, 225)",
        "field_216697_d|0.5|field_74357_r|2.5|options.percent_value(options.chat.opacity, 55)",
        "field_216698_e|0.5|field_96691_E|2.5|options.percent_value(options.chat.scale, 50)",
        "field_216698_e|0|field_96691_E|0|options.generic_value(options.chat.scale, options.off)",
        "field_216699_f|0.5|field_96692_F|2.5|options.pixel_value(options.chat.width, 800)",
        "field_238235_g_|0.5|field_238331_l_|2.5|options.percent_value(options.chat.line_spacing, 50)",
    })
    void sliderWritesItsSettingAndShowsItsLabel(String slider, double position, String setting, double value, String label) throws ReflectiveOperationException {
        // The option fields are static, so get takes null.
        SliderPercentageOption option = (SliderPercentageOption) AbstractOption.class.getField(slider).get(null);
        GameSettings settings = new GameSettings();
        // move clamps the position to the slider's bounds, rounds it to the step, writes it, and
        // returns the label. Gamma's rows at 0 and 1 show bounds of -5 and 5, so 0.456 gives -5 +
        // 10 × 0.456 = -0.44.
        assertEquals(label, Start.move(option, settings, position));
        // The settings fields are int, float or double, so they are read through Number. The
        // tolerance absorbs floating-point error in the mapping.
        assertEquals(value, ((Number) GameSettings.class.getField(setting).get(settings)).doubleValue(), 1e-6);
    }

    @Test
    void slidersHandOnTheirValues() {
        GameSettings settings = new GameSettings();
        Minecraft client = Minecraft.func_71410_x();
        // The client is a singleton shared by all tests, so the counts are compared with their
        // values just before each move.
        int dirtyMarks = client.field_71438_f.dirtyMarks;
        Start.move(AbstractOption.field_216706_m, settings, 0.12);
        assertEquals(dirtyMarks + 1, client.field_71438_f.dirtyMarks);

        Start.move(AbstractOption.field_216701_h, settings, 0.5);
        // The same position gives 151 in the parameterized rows, so the slider must hand that
        // limit on to the window.
        assertEquals(151, client.func_228018_at_().framerateLimit);

        NewChatGui chat = client.field_71456_v.func_146158_b();
        // Each of these five chat sliders must refresh the chat exactly once per move.
        for (SliderPercentageOption option : List.of(AbstractOption.field_216695_b, AbstractOption.field_216696_c, AbstractOption.field_216697_d, AbstractOption.field_216698_e, AbstractOption.field_216699_f)) {
            int refreshes = chat.refreshes;
            Start.move(option, settings, 0.5);
            assertEquals(refreshes + 1, chat.refreshes);
        }
        int refreshes = chat.refreshes;
        Start.move(AbstractOption.field_238235_g_, settings, 0.5);
        // The line-spacing slider is expected to leave the chat unrefreshed.
        assertEquals(refreshes, chat.refreshes);
    }
}
