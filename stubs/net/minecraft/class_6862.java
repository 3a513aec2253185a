package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's TagKey (class_6862): the id of a tag.
 */
public record class_6862<T>(class_2960 id) {
    public static <T> class_6862<T> of(String id) {
        return new class_6862<>(class_2960.method_60654(id));
    }
}
