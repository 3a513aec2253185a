package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ScreenHandler (class_1703): a menu's slots in order, its size
 * check, its merging of a stack into a range of slots, and the shift-click.
 */
public abstract class class_1703 {
    public final class_2371<class_1735> field_7761 = class_2371.of();
    private final class_3917<?> type;
    public final int syncId;

    protected class_1703(class_3917<?> type, int syncId) {
        this.type = type;
        this.syncId = syncId;
    }

    public class_3917<?> getType() { return type; }

    protected class_1735 method_7621(class_1735 slot) {
        slot.id = field_7761.size();
        field_7761.add(slot);
        return slot;
    }

    protected static void method_17359(class_1263 inventory, int expectedSize) {
        if (inventory.method_5439() < expectedSize) {
            throw new IllegalArgumentException("Container size " + inventory.method_5439() + " is smaller than expected " + expectedSize);
        }
    }

    public abstract class_1799 method_7601(class_1657 player, int slot);

    public abstract boolean method_7597(class_1657 player);

    /** A shift-click: the quick move runs again while it moves the same item. */
    public void shiftClick(int slotIndex, class_1657 player) {
        class_1735 slot = field_7761.get(slotIndex);
        if (!slot.method_7674(player)) {
            return;
        }
        class_1799 moved = method_7601(player, slotIndex);
        while (!moved.method_7960() && class_1799.method_31577(slot.method_7677(), moved)) {
            moved = method_7601(player, slotIndex);
        }
    }

    /**
     * Merges the stack into slots start to end (exclusive), from the end when fromLast: first onto
     * stacks of the same item, up to the smaller of the slot's and the item's limit, then into the
     * first empty slot that accepts it. Answers whether anything moved.
     */
    protected boolean method_7616(class_1799 stack, int start, int end, boolean fromLast) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = fromLast ? end - 1 : start; !stack.method_7960() && (fromLast ? i >= start : i < end); i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                class_1799 target = slot.method_7677();
                if (!target.method_7960() && class_1799.method_31577(stack, target)) {
                    int room = slot.getMaxItemCount(target) - target.method_7947();
                    if (room > 0) {
                        int amount = Math.min(room, stack.method_7947());
                        target.method_7933(amount);
                        stack.method_7934(amount);
                        slot.method_7668();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.method_7960()) {
            for (int i = fromLast ? end - 1 : start; fromLast ? i >= start : i < end; i += fromLast ? -1 : 1) {
                class_1735 slot = field_7761.get(i);
                if (slot.method_7677().method_7960() && slot.method_7680(stack)) {
                    slot.method_7673(stack.split(slot.getMaxItemCount(stack)));
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
