// Stands in for the game's multiplier slider, which slides like its parent.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.GameSettings;
import net.minecraft.util.text.ITextComponent;

/**
 * Unlike the game's, which maps positions logarithmically, this slides linearly.
 */
public class SliderMultiplierOption extends SliderPercentageOption {
    public SliderMultiplierOption(String key, double min, double max, float step, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter, BiFunction<GameSettings, SliderPercentageOption, ITextComponent> labeller) {
        super(key, min, max, step, getter, setter, labeller);
    }
}
