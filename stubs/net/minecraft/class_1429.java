package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's AnimalEntity (class_1429), with its natural spawn rule: an
 * animal may spawn where the block below is grass.
 */
public abstract class class_1429 extends class_1296 {
    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) {
        super(type, world);
    }

    public static boolean method_20663(class_1299<? extends class_1429> type, class_1936 world, class_3730 reason, class_2338 pos, class_5819 random) {
        return world.method_8320(pos.method_10069(0, -1, 0)).method_27852(class_2246.field_10219);
    }
}
