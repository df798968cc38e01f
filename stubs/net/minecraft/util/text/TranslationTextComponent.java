// Stands in for the game's translated text.
package net.minecraft.util.text;

import java.util.Arrays;
import java.util.stream.Collectors;

public class TranslationTextComponent implements ITextComponent {
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    // With no language files: the key, then the arguments' text in parentheses
    @Override
    public String getString() {
        if (this.args.length == 0) {
            return this.key;
        }
        return Arrays.stream(this.args)
                .map(arg -> arg instanceof ITextComponent text ? text.getString() : String.valueOf(arg))
                .collect(Collectors.joining(", ", this.key + "(", ")"));
    }
}
