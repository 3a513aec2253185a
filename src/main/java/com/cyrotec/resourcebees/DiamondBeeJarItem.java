/*
 * Item that releases a bee at the clicked face on the server and, for survival players, turns the
 * used jar back into an empty one.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3419;

public class DiamondBeeJarItem extends class_1792 {

    public DiamondBeeJarItem(class_1792.class_1793 properties) {
        super(properties);
    }

    /**
     * The bee is spawned only on the server; the client returns before touching the world or the
     * stack.
     */
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (!(world instanceof class_3218)) {
            return class_1269.field_5812;
        }

        class_1657 player = context.method_8036();
        class_2338 blockpos = context.method_8037();
        // The bee appears in the block next to the clicked face, centred in x and z at the block's
        // floor. Example: clicking the top of (10,64,-3) spawns it at (10.5,65,-2.5).
        class_2338 spawnPos = blockpos.method_10093(context.method_8038());
        class_1799 itemStack = context.method_8041();

        // The new bee keeps its hive flag false, so it roams freely rather than working a hive.
        DiamondBeeEntity bee = Resourcebees.DIAMOND_BEE.method_5883(world);
        if (bee != null) {
            bee.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0.0F, 0.0F);
            world.method_8649(bee);
            world.method_8396(null, spawnPos, Resourcebees.BEE_RELEASE_SOUND, class_3419.field_15254, 0.3f, 1.0f);

            // Creative players, and uses with no player, keep the full jar. Otherwise the emptied
            // hand takes the empty jar, or it goes to the inventory, or it is dropped if the
            // inventory is full.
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

        // Reached only on the server, whether or not the entity could be created.
        return class_1269.method_29236(world.field_9236);
    }
}
