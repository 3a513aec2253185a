package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Blocks (class_2246): air, grass, stone and the ores the bees
 * and the hive look for.
 */
public final class class_2246 {
    public static final class_2248 field_10124 = block(); // air
    public static final class_2248 field_10219 = block(); // grass block
    public static final class_2248 field_10340 = block(); // stone
    public static final class_2248 field_10418 = block();
    public static final class_2248 field_29219 = block();
    public static final class_2248 field_27120 = block();
    public static final class_2248 field_29221 = block();
    public static final class_2248 field_10212 = block();
    public static final class_2248 field_29027 = block();
    public static final class_2248 field_10080 = block();
    public static final class_2248 field_29030 = block();
    public static final class_2248 field_10090 = block();
    public static final class_2248 field_29028 = block();
    public static final class_2248 field_10571 = block();
    public static final class_2248 field_29026 = block();
    public static final class_2248 field_10013 = block();
    public static final class_2248 field_29220 = block();
    public static final class_2248 field_10442 = block();
    public static final class_2248 field_29029 = block();
    public static final class_2248 field_22109 = block();

    private class_2246() {
    }

    /**
     * Each block here is made with default settings and registered under no id, unlike Minecraft,
     * whose Blocks registers every block in the block registry.
     */
    private static class_2248 block() {
        return new class_2248(class_4970.class_2251.method_9637());
    }
}
