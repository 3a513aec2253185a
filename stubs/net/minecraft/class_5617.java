package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's EntityRendererFactory (class_5617).
 */
@FunctionalInterface
public interface class_5617<T extends class_1297> {
    class_897<T> create(class_5618 context);

    /** Stand-in for EntityRendererFactory.Context (class_5618); renderers here need nothing from it. */
    final class class_5618 {
    }
}
