// Stands in for the game's chat: its size in pixels and a count of its refreshes.
package net.minecraft.client.gui;

public class NewChatGui {
    public int refreshes;

    // The chat height in pixels for its setting
    public static int func_194816_c(double setting) {
        return (int) Math.round(setting * 180);
    }

    // The chat width in pixels for its setting
    public static int func_194814_b(double setting) {
        return (int) Math.round(setting * 320);
    }

    public void func_146245_b() {
        this.refreshes++;
    }
}
