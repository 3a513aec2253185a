package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's PlayerInventory (class_1661): the player's 36 main slots (0-8
 * the hotbar, selectedSlot the one in the main hand) and the off hand.
 */
public class class_1661 implements class_1263 {
    public final class_2371<class_1799> main = class_2371.method_10213(36, class_1799.field_8037);
    public class_1799 offHand = class_1799.field_8037;
    public int selectedSlot;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) {
        this.field_7546 = player;
    }

    /**
     * Adds the stack onto stacks of its item with room, then into the first empty slot. Answers
     * whether any of it went in; what went in leaves the stack.
     */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (class_1799 slot : main) {
            if (stack.method_7960()) break;
            if (!slot.method_7960() && class_1799.method_31577(slot, stack)) {
                int moved = Math.min(stack.method_7947(), Math.min(slot.method_7914(), method_5444()) - slot.method_7947());
                if (moved > 0) {
                    slot.method_7933(moved);
                    stack.method_7934(moved);
                }
            }
        }
        for (int i = 0; i < main.size() && !stack.method_7960(); i++) {
            if (main.get(i).method_7960()) {
                main.set(i, stack.split(Math.min(stack.method_7914(), method_5444())));
            }
        }
        return stack.method_7947() < before;
    }

    @Override
    public int method_5439() { return main.size(); }

    @Override
    public boolean method_5442() { return main.stream().allMatch(class_1799::method_7960) && offHand.method_7960(); }

    @Override
    public class_1799 method_5438(int slot) { return main.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) { return class_1262.method_5430(main, slot, amount); }

    @Override
    public class_1799 method_5441(int slot) { return class_1262.method_5428(main, slot); }

    @Override
    public void method_5447(int slot, class_1799 stack) { main.set(slot, stack); }

    @Override
    public void method_5431() {
    }

    @Override
    public boolean method_5443(class_1657 player) { return !field_7546.method_31481(); }

    @Override
    public void method_5448() {
        main.clear();
        offHand = class_1799.field_8037;
    }
}
