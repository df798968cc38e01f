// Stands in for the game's dialog texts: a caption with an on or off text.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DialogTexts {
    public static ITextComponent func_244281_a(ITextComponent caption, boolean on) {
        return new TranslationTextComponent("options.generic_value", caption, new TranslationTextComponent(on ? "options.on" : "options.off"));
    }
}
