package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's SoundEvents (class_3417): the vanilla sounds the bees play. The
 * ids are the stand-in's own.
 */
public final class class_3417 {
    public static final class_3414 field_14779 = of("field_14779");
    public static final class_3414 field_20603 = of("field_20603");
    public static final class_3414 field_20607 = of("field_20607");

    private class_3417() {
    }

    private static class_3414 of(String name) {
        return class_3414.method_47908(class_2960.method_60654("minecraft:" + name));
    }
}
