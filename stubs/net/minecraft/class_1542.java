package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ItemEntity (class_1542): a stack lying in the world.
 */
public class class_1542 extends class_1297 {
    private final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(null, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 getStack() { return stack; }
}
