package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Minecraft 1.21.1's Inventories (class_1262): taking from a list of stacks, and
 * writing and reading it as an "Items" list of slot, item id and count.
 */
public final class class_1262 {
    private class_1262() {
    }

    public static class_1799 method_5430(List<class_1799> stacks, int slot, int amount) {
        return slot >= 0 && slot < stacks.size() && amount > 0 ? stacks.get(slot).split(amount) : class_1799.field_8037;
    }

    public static class_1799 method_5428(List<class_1799> stacks, int slot) {
        return slot >= 0 && slot < stacks.size() ? stacks.set(slot, class_1799.field_8037) : class_1799.field_8037;
    }

    /**
     * Writes only slot, id and count, and ignores registries, where the game encodes the whole
     * stack with its components; reading back restores only item and count.
     */
    public static class_2487 method_5426(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        List<class_2487> items = new ArrayList<>();
        for (int i = 0; i < stacks.size(); i++) {
            class_1799 stack = stacks.get(i);
            if (!stack.method_7960()) {
                class_2487 entry = new class_2487();
                entry.method_10569("Slot", i);
                entry.putString("id", class_7923.field_41178.getId(stack.getItem()).toString());
                entry.method_10569("count", stack.method_7947());
                items.add(entry);
            }
        }
        nbt.putList("Items", items);
        return nbt;
    }

    public static void method_5429(class_2487 nbt, class_2371<class_1799> stacks, class_7225.class_7874 registries) {
        for (class_2487 entry : nbt.getList("Items")) {
            int slot = entry.method_10550("Slot");
            class_1792 item = class_7923.field_41178.method_10223(class_2960.method_60654(entry.getString("id")));
            if (slot >= 0 && slot < stacks.size() && item != null) {
                stacks.set(slot, new class_1799(item, entry.method_10550("count")));
            }
        }
    }
}
