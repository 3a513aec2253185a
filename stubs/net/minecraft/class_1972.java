package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BiomeKeys (class_1972): the biome keys the mod names. The ids
 * are the stand-in's own.
 */
public final class class_1972 {
    /**
     * Each string has no colon, so every key lands in the minecraft namespace with the field name
     * as its path, e.g. minecraft:field_9412.
     */
    public static final class_5321<class_1959> field_9412 = class_5321.of("field_9412");
    public static final class_5321<class_1959> field_9417 = class_5321.of("field_9417");
    public static final class_5321<class_1959> field_9424 = class_5321.of("field_9424");
    public static final class_5321<class_1959> field_9440 = class_5321.of("field_9440");
    public static final class_5321<class_1959> field_9453 = class_5321.of("field_9453");
    public static final class_5321<class_1959> field_9462 = class_5321.of("field_9462");
    public static final class_5321<class_1959> field_9471 = class_5321.of("field_9471");
    public static final class_5321<class_1959> field_9475 = class_5321.of("field_9475");
    public static final class_5321<class_1959> field_35117 = class_5321.of("field_35117");
    public static final class_5321<class_1959> field_35118 = class_5321.of("field_35118");
    public static final class_5321<class_1959> field_38748 = class_5321.of("field_38748");

    private class_1972() {
    }
}
