package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BlockItem (class_1747): used on a block face, it places its
 * block in the free space beside that face.
 */
public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() { return block; }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037().method_10093(context.method_8038());
        if (!world.method_8320(pos).method_27852(class_2246.field_10124)) {
            return class_1269.field_5814;
        }
        world.method_8652(pos, block.method_9564(), 3);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_7337()) {
            context.method_8041().method_7934(1);
        }
        return class_1269.method_29236(world.field_9236);
    }
}
