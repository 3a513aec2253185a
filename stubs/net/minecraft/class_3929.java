package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.21.1's HandledScreens (class_3929): the screen provider of each menu
 * type, and the client's opening of a menu's screen.
 */
public final class class_3929 {
    private static final Map<class_3917<?>, class_3930<?, ?>> PROVIDERS = new HashMap<>();

    private class_3929() {
    }

    public static <M extends class_1703, U extends class_437> void method_17542(class_3917<? extends M> type, class_3930<M, U> provider) {
        if (PROVIDERS.putIfAbsent(type, provider) != null) {
            throw new IllegalStateException("Duplicate registration for " + type);
        }
    }

    /** Makes the menu on the client, then its screen, sized to the client's window. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1703> void open(class_3917<T> type, class_310 client, int syncId, class_2561 title) {
        class_3930<T, ?> provider = (class_3930<T, ?>) PROVIDERS.get(type);
        if (provider == null) {
            throw new IllegalStateException("Failed to create screen for menu type: " + type);
        }
        T menu = type.create(syncId, client.player.method_31548());
        class_437 screen = provider.create(menu, client.player.method_31548(), title);
        client.player.currentScreenHandler = menu;
        screen.init(client.width, client.height);
        client.currentScreen = screen;
    }

    /** Stand-in for HandledScreens.Provider (class_3930). */
    @FunctionalInterface
    public interface class_3930<T extends class_1703, U extends class_437> {
        U create(T handler, class_1661 playerInventory, class_2561 title);
    }
}
