package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ItemStack (class_1799): an item and a count, up to the item's
 * max count. A stack with no item or no count is empty.
 */
public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0, true);

    private final class_1792 item;
    private int count;

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this(item.asItem(), count, true);
    }

    private class_1799(class_1792 item, int count, boolean unused) {
        this.item = item;
        this.count = count;
    }

    /** The item, or null for an empty stack. */
    public class_1792 getItem() { return method_7960() ? null : item; }

    public boolean method_7960() { return item == null || count <= 0; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7933(int amount) { this.count += amount; }

    public void method_7934(int amount) { this.count -= amount; }

    public int method_7914() { return item == null ? 1 : item.getMaxCount(); }

    public boolean isStackable() { return method_7914() > 1; }

    public boolean method_31574(class_1792 item) { return !method_7960() && this.item == item; }

    public class_1799 method_7972() { return method_7960() ? field_8037 : new class_1799(item, count, true); }

    /** Takes up to amount items off this stack into a new one. */
    public class_1799 split(int amount) {
        int taken = Math.min(amount, method_7947());
        class_1799 part = taken <= 0 ? field_8037 : new class_1799(item, taken, true);
        method_7934(taken);
        return part;
    }

    /** Items stack with items of their kind; the stand-in's stacks carry no components. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.getItem() == b.getItem();
    }

    @Override
    public String toString() { return method_7947() + " " + getItem(); }
}
