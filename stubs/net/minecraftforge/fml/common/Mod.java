// Stands in for Forge's mark on a mod's main class and on its event subscribers.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        Bus bus();

        enum Bus {
            MOD
        }
    }
}
