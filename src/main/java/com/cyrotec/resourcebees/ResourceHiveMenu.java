/*
 * Lays out the hive's interface: 3 jar slots, a 3x3 grid of output-only slots, then the player's
 * 27 main slots and 9 hotbar slots, giving menu indices 0-2, 3-11, 12-38 and 39-47. When called
 * without a container, the short constructor supplies a fresh 12-slot one, so indices match the
 * hive's either way. method_7601 routes shift-clicks by these index ranges, so changing the slot
 * order means changing those bounds too. Whether a player may use the menu is left to the
 * container.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_1263;
import net.minecraft.class_1277;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class ResourceHiveMenu extends class_1703 {
    private final class_1263 container;

    public ResourceHiveMenu(int syncId, class_1661 playerInventory) {
        this(syncId, playerInventory, new class_1277(12));
    }

    public ResourceHiveMenu(int syncId, class_1661 playerInventory, class_1263 container) {
        super(Resourcebees.RESOURCE_HIVE_MENU, syncId);
        this.container = container;
        method_17359(container, 12);
        container.method_5435(playerInventory.field_7546);

        // Machine Slots (0-2) - vertical list on the left
        for (int i = 0; i < 3; i++) {
            // Unlike the hive's automated insertion check, this slot also accepts EMPTY_BEE_JAR,
            // so a player can place empty jars by hand. The three slots sit at y 20, 38 and 56.
            this.method_7621(new class_1735(container, i, 26, 20 + i * 18) {
                @Override
                public boolean method_7680(class_1799 stack) {
                    return stack.method_31574(Resourcebees.IRON_BEE_JAR_1) || stack.method_31574(Resourcebees.GOLDEN_BEE_JAR_1) || stack.method_31574(Resourcebees.COAL_BEE_JAR_1) || stack.method_31574(Resourcebees.REDSTONE_BEE_JAR_1) || stack.method_31574(Resourcebees.DIAMOND_BEE_JAR_1) || stack.method_31574(Resourcebees.EMERALD_BEE_JAR_1) || stack.method_31574(Resourcebees.COPPER_BEE_JAR_1) || stack.method_31574(Resourcebees.LAPIS_BEE_JAR_1) || stack.method_31574(Resourcebees.NETHERITE_BEE_JAR_1) || stack.method_31574(Resourcebees.EMPTY_BEE_JAR);
                }
            });
        }

        // Loot Slots (3-11) - 3x3 grid
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 3; ++j) {
                // Row i, column j maps to container slot 3 + j + i*3. Example: i = 1, j = 2 gives
                // slot 8 at x 134, y 38.
                this.method_7621(new class_1735(container, 3 + j + i * 3, 98 + j * 18, 20 + i * 18) {
                    @Override
                    public boolean method_7680(class_1799 stack) {
                        // Players can only take items out of the output slots; the hive fills them
                        // itself.
                        return false; // Only output
                    }
                });
            }
        }

        // Player Inventory
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 9; ++j) {
                // Player inventory indices 9-35 become menu slots 12-38.
                this.method_7621(new class_1735(playerInventory, j + i * 9 + 9, 8 + j * 18, 84 + i * 18));
            }
        }

        // Player Hotbar
        for (int i = 0; i < 9; ++i) {
            // Hotbar indices 0-8 become menu slots 39-47 on a single row at y 142.
            this.method_7621(new class_1735(playerInventory, i, 8 + i * 18, 142));
        }
    }

    /**
     * Shift-click handling. Hive slots 0-11 move to the player slots 12-47, filled from the end.
     * From the player side, jar items go to slots 0-2, other main-inventory items go to the
     * hotbar, and other hotbar items go to the main inventory. If nothing could be merged, it
     * returns an empty stack; otherwise it returns a copy of the stack as it was before the move.
     */
    @Override
    public class_1799 method_7601(class_1657 player, int index) {
        class_1799 newStack = class_1799.field_8037;
        class_1735 slot = this.field_7761.get(index);
        if (slot != null && slot.method_7681()) {
            class_1799 originalStack = slot.method_7677();
            newStack = originalStack.method_7972();
            if (index < 12) {
                if (!this.method_7616(originalStack, 12, 48, true)) {
                    return class_1799.field_8037;
                }
            } else {
                if (originalStack.method_31574(Resourcebees.IRON_BEE_JAR_1) || originalStack.method_31574(Resourcebees.GOLDEN_BEE_JAR_1) || originalStack.method_31574(Resourcebees.COAL_BEE_JAR_1) || originalStack.method_31574(Resourcebees.REDSTONE_BEE_JAR_1) || originalStack.method_31574(Resourcebees.DIAMOND_BEE_JAR_1) || originalStack.method_31574(Resourcebees.EMERALD_BEE_JAR_1) || originalStack.method_31574(Resourcebees.COPPER_BEE_JAR_1) || originalStack.method_31574(Resourcebees.LAPIS_BEE_JAR_1) || originalStack.method_31574(Resourcebees.NETHERITE_BEE_JAR_1) || originalStack.method_31574(Resourcebees.EMPTY_BEE_JAR)) {
                    if (!this.method_7616(originalStack, 0, 3, false)) {
                        return class_1799.field_8037;
                    }
                } else if (index < 39) {
                    if (!this.method_7616(originalStack, 39, 48, false)) {
                        return class_1799.field_8037;
                    }
                } else if (index >= 39 && index < 48) {
                    if (!this.method_7616(originalStack, 12, 39, false)) {
                        return class_1799.field_8037;
                    }
                }
            }

            if (originalStack.method_7960()) {
                slot.method_7673(class_1799.field_8037);
            } else {
                slot.method_7668();
            }

            // An unchanged count means nothing moved, so it reports an empty result instead of the
            // copy.
            if (originalStack.method_7947() == newStack.method_7947()) {
                return class_1799.field_8037;
            }
            slot.method_7667(player, originalStack);
        }
        return newStack;
    }

    @Override
    public boolean method_7597(class_1657 player) {
        // Validity is entirely up to the container, which for the hive is
        // ResourceHiveBlockEntity.method_5443.
        return this.container.method_5443(player);
    }
}
