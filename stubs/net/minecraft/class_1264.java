package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ItemScatterer (class_1264): empties an inventory into the world
 * as item entities at the centre of a block, one for each stack.
 */
public final class class_1264 {
    private class_1264() {
    }

    public static void method_5451(class_1937 world, class_2338 pos, class_1263 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (!stack.method_7960()) {
                world.method_8649(new class_1542(world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack.split(stack.method_7947())));
            }
        }
    }
}
