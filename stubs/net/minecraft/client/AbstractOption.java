// Stands in for the game's options: the sliders the mod replaces and each option's caption.
package net.minecraft.client;

import net.minecraft.client.settings.SliderPercentageOption;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public abstract class AbstractOption {
    // The sliders that the mod replaces; field_216705_l is a multiplier slider
    public static SliderPercentageOption field_216700_g, field_216704_k, field_216705_l, field_216706_m, field_216707_n,
            field_238237_p_, field_216703_j, field_216701_h, field_216695_b, field_216696_c, field_216697_d,
            field_216698_e, field_216699_f, field_238235_g_;

    // The option's caption, the translated text of its key
    public final ITextComponent field_243217_ac;

    public AbstractOption(String key) {
        this.field_243217_ac = new TranslationTextComponent(key);
    }
}
