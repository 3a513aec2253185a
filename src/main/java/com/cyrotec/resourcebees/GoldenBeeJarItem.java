/*
 * Releases a bee from a filled jar: used on a block on the server side, it creates a
 * Resourcebees.GOLDEN_BEE entity in the space beside the clicked face, spawns it, plays the
 * release sound and, unless the player is in creative mode, swaps one filled jar for an empty one.
 * The bee keeps its field defaults, so it starts unbound with no hive position.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public class GoldenBeeJarItem extends class_1792 {
    public GoldenBeeJarItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        if (!(level instanceof class_3218 serverLevel)) {
            return class_1269.field_5812;
        }
        class_1657 player = context.method_8036();
        class_2338 clickPos = context.method_8037();
        class_2350 face = context.method_8038();
        // Clicking the top of the block at (4, 64, 9) gives spawnPos (4, 65, 9), and the bee is
        // placed at (4.5, 65, 9.5), centred on that block's floor.
        class_2338 spawnPos = clickPos.method_10093(face);
        class_1799 itemStack = context.method_8041();

        GoldenBeeEntity bee = Resourcebees.GOLDEN_BEE.method_5883(serverLevel);
        if (bee != null) {
            bee.method_5808(
                    spawnPos.method_10263() + 0.5D,
                    spawnPos.method_10264(),
                    spawnPos.method_10260() + 0.5D,
                    0.0F,
                    0.0F
            );
            level.method_8649(bee);
            level.method_8396(null, spawnPos, Resourcebees.BEE_RELEASE_SOUND, class_3419.field_15254, 0.3F, 1.0F);
            // A null player, or one in creative mode, keeps the filled jar; otherwise the empty
            // jar replaces an emptied stack or goes to the inventory, falling to the ground if
            // there is no room.
            if (player != null && !player.method_7337()) {
                itemStack.method_7934(1);
                class_1799 emptyJar = new class_1799(Resourcebees.EMPTY_BEE_JAR);
                if (itemStack.method_7960()) {
                    player.method_6122(context.method_20287(), emptyJar);
                } else if (!player.method_31548().method_7394(emptyJar)) {
                    player.method_7328(emptyJar, false);
                }
            }
        }
        return class_1269.method_29236(level.field_9236);
    }
}
