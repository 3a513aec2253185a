package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BeeEntityRenderer (class_4505): picks the bee's texture.
 */
public class class_4505 extends class_897<class_4466> {
    private static final class_2960 TEXTURE = class_2960.method_60654("textures/entity/bee/bee.png");
    private static final class_2960 NECTAR_TEXTURE = class_2960.method_60654("textures/entity/bee/bee_nectar.png");

    public class_4505(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Ignores anger; Minecraft also picks angry bee textures.
     */
    public class_2960 method_22129(class_4466 bee) {
        return bee.method_21784() ? NECTAR_TEXTURE : TEXTURE;
    }
}
