package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Item (class_1792): its stack limit and its use on a block, which
 * does nothing unless a subclass says otherwise.
 */
public class class_1792 implements class_1935 {
    private final int maxCount;

    public class_1792(class_1793 settings) {
        this.maxCount = settings.maxCount;
    }

    @Override
    public class_1792 asItem() { return this; }

    public int getMaxCount() { return maxCount; }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5812;
    }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41178.getId(this)); }

    /** Stand-in for Item.Settings (class_1793). */
    public static class class_1793 {
        private int maxCount = 64;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }
    }
}
