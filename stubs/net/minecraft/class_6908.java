package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BiomeTags (class_6908): the biome tags the mod names. The ids
 * are the stand-in's own.
 */
public final class class_6908 {
    public static final class_6862<class_1959> field_36510 = class_6862.of("field_36510");
    public static final class_6862<class_1959> field_36512 = class_6862.of("field_36512");
    public static final class_6862<class_1959> field_36513 = class_6862.of("field_36513");
    public static final class_6862<class_1959> field_36515 = class_6862.of("field_36515");
    public static final class_6862<class_1959> field_36517 = class_6862.of("field_36517");
    public static final class_6862<class_1959> field_37392 = class_6862.of("field_37392");

    private class_6908() {
    }
}
