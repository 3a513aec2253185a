package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BlockPos (class_2338): an immutable block position.
 */
public class class_2338 extends class_2382 {
    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** The block holding the point (x, y, z). */
    public static class_2338 ofFloored(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public class_2338 method_10069(int x, int y, int z) {
        return new class_2338(method_10263() + x, method_10264() + y, method_10260() + z);
    }

    /** The neighbouring position on the given side. */
    public class_2338 method_10093(class_2350 direction) {
        return method_10069(direction.offsetX, direction.offsetY, direction.offsetZ);
    }
}
