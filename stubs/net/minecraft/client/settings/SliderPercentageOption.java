// Stands in for the game's slider option: a setting moved between a minimum and a maximum.
package net.minecraft.client.settings;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.client.AbstractOption;
import net.minecraft.client.GameSettings;
import net.minecraft.util.text.ITextComponent;

public class SliderPercentageOption extends AbstractOption {
    private final double min;
    private final double max;
    private final float step;
    private final Function<GameSettings, Double> getter;
    private final BiConsumer<GameSettings, Double> setter;
    private final BiFunction<GameSettings, SliderPercentageOption, ITextComponent> labeller;

    public SliderPercentageOption(String key, double min, double max, float step, Function<GameSettings, Double> getter, BiConsumer<GameSettings, Double> setter, BiFunction<GameSettings, SliderPercentageOption, ITextComponent> labeller) {
        super(key);
        this.min = min;
        this.max = max;
        this.step = step;
        this.getter = getter;
        this.setter = setter;
        this.labeller = labeller;
    }

    // The setting's value
    public double func_216729_a(GameSettings settings) {
        return this.getter.apply(settings);
    }

    // A value mapped onto 0..1
    public double func_216726_a(double value) {
        return Math.max(0, Math.min(1, (value - this.min) / (this.max - this.min)));
    }

    // A position on 0..1 mapped back to a value, rounded to the step and stopped at the bounds
    public double func_216725_b(double position) {
        double value = this.min + (this.max - this.min) * position;
        if (this.step > 0) {
            value = this.step * Math.round(value / this.step);
        }
        return Math.max(this.min, Math.min(this.max, value));
    }

    public double func_216733_c() {
        return this.max;
    }

    // What a settings screen calls when the slider moves
    public void setValue(GameSettings settings, double value) {
        this.setter.accept(settings, value);
    }

    // The text a settings screen shows on the slider
    public ITextComponent getLabel(GameSettings settings) {
        return this.labeller.apply(settings, this);
    }
}
