package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Text (class_2561).
 */
public interface class_2561 {
    String getString();

    static class_5250 method_43471(String key) {
        return new class_5250(key);
    }
}
