package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's RegistryKey (class_5321): the id of a registry entry.
 */
public record class_5321<T>(class_2960 value) {
    public static <T> class_5321<T> of(String id) {
        return new class_5321<>(class_2960.method_60654(id));
    }
}
