package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's MinecraftClient (class_310): the client's player, its window
 * size and the screen it shows.
 */
public class class_310 {
    public final class_1657 player;
    public final int width;
    public final int height;
    public class_437 currentScreen;

    public class_310(class_1657 player, int width, int height) {
        this.player = player;
        this.width = width;
        this.height = height;
    }
}
