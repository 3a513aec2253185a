package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Items (class_1802): the loot items the hive makes, registered
 * under their vanilla ids.
 */
public final class class_1802 {
    public static final class_1792 field_8713 = register("coal");
    public static final class_1792 field_33401 = register("raw_copper");
    public static final class_1792 field_8620 = register("iron_ingot");
    public static final class_1792 field_8725 = register("redstone");
    public static final class_1792 field_8759 = register("lapis_lazuli");
    public static final class_1792 field_8695 = register("gold_ingot");
    public static final class_1792 field_8687 = register("emerald");
    public static final class_1792 field_8477 = register("diamond");
    /**
     * Gets plain settings here, whereas in Minecraft netherite scrap is fire-resistant.
     */
    public static final class_1792 field_22021 = register("netherite_scrap");

    private class_1802() {
    }

    private static class_1792 register(String id) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60654(id), new class_1792(new class_1792.class_1793()));
    }
}
