// Stands in for the game's client: the one instance and the parts that the mod's sliders hand on to.
package net.minecraft.client;

import net.minecraft.client.gui.NewChatGui;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public final WorldRenderer field_71438_f = new WorldRenderer();
    public final IngameGui field_71456_v = new IngameGui();
    private final MainWindow window = new MainWindow();

    public static Minecraft func_71410_x() {
        return INSTANCE;
    }

    // The main window
    public MainWindow func_228018_at_() {
        return this.window;
    }

    public static class WorldRenderer {
        public int dirtyMarks;

        // Marks the world for a rebuild
        public void func_174979_m() {
            this.dirtyMarks++;
        }
    }

    public static class IngameGui {
        private final NewChatGui chat = new NewChatGui();

        public NewChatGui func_146158_b() {
            return this.chat;
        }
    }

    public static class MainWindow {
        public int framerateLimit;

        public void func_216526_a(int limit) {
            this.framerateLimit = limit;
        }
    }
}
