package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's AbstractBlock (class_4970): a block's answers to use and to
 * being replaced. When a block that holds a block entity is replaced by another block, the block
 * entity goes.
 */
public abstract class class_4970 {
    protected class_4970(class_2251 settings) {
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5812;
    }

    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        if (this instanceof class_2343 && !newState.method_27852(state.getBlock())) {
            world.removeBlockEntity(pos);
        }
    }

    /**
     * Stand-in for AbstractBlock.Settings (class_2251). Strength and sounds serve mining and the
     * client, neither of which runs here.
     */
    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }

        public class_2251 method_9632(float strength) {
            return this;
        }

        public class_2251 method_9626(class_2498 soundGroup) {
            return this;
        }
    }
}
