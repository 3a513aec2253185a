package net.minecraft;

import java.util.OptionalInt;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.21.1's PlayerEntity (class_1657): a player in a world with an
 * inventory and hands, creative or not, who drops stacks as item entities, opens menus and acts:
 * interact (right-click on an entity) and useOn (right-click on a block face).
 */
public class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661(this);
    private boolean creative;
    private int screenHandlerSyncId;
    /** The menu open on this side; the stand-in's player starts with none. */
    public class_1703 currentScreenHandler;
    /** The client a server player's menus are shown on: the stand-in's open-screen packet. */
    public class_310 client;

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1661 method_31548() { return inventory; }

    public boolean method_7337() { return creative; }

    public void setCreative(boolean creative) { this.creative = creative; }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.MAIN_HAND ? inventory.main.get(inventory.selectedSlot) : inventory.offHand;
    }

    public void method_6122(class_1268 hand, class_1799 stack) {
        if (hand == class_1268.MAIN_HAND) {
            inventory.main.set(inventory.selectedSlot, stack);
        } else {
            inventory.offHand = stack;
        }
    }

    @Nullable
    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        if (stack.method_7960()) {
            return null;
        }
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23318() + 1.32, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }

    /** Makes the factory's menu this player's open menu and shows it on the player's client. */
    public OptionalInt method_17355(@Nullable class_3908 factory) {
        if (factory == null) {
            return OptionalInt.empty();
        }
        screenHandlerSyncId = screenHandlerSyncId % 100 + 1;
        class_1703 menu = factory.createMenu(screenHandlerSyncId, inventory, this);
        if (menu == null) {
            return OptionalInt.empty();
        }
        currentScreenHandler = menu;
        if (client != null) {
            class_3929.open(menu.getType(), client, screenHandlerSyncId, factory.method_5476());
        }
        return OptionalInt.of(screenHandlerSyncId);
    }

    /** Right-click on an entity with the stack in hand. */
    public class_1269 interact(class_1297 entity, class_1268 hand) {
        return entity instanceof class_1308 mob ? mob.method_5992(this, hand) : class_1269.field_5812;
    }

    /** Right-click on a block face: the block answers first, then the stack in hand. */
    public class_1269 useOn(class_1268 hand, class_2338 pos, class_2350 side) {
        class_1937 world = method_37908();
        class_2680 state = world.method_8320(pos);
        class_3965 hit = new class_3965(pos, side);
        class_1269 result = state.getBlock().method_55766(state, world, pos, this, hit);
        class_1799 stack = method_5998(hand);
        if (result != class_1269.field_5812 || stack.method_7960()) {
            return result;
        }
        return stack.getItem().method_7884(new class_1838(world, this, hand, stack, hit));
    }
}
