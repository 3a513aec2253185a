/*
 * Lets a player release a LapisBeeEntity by using the jar on a block. In a class_3218 level the
 * bee comes from Resourcebees.LAPIS_BEE, is placed one block out from the clicked face and spawned
 * with BEE_RELEASE_SOUND. A player for whom method_7337 is false then trades one jar for an
 * EMPTY_BEE_JAR.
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

public class LapisBeeJarItem extends class_1792 {
    public LapisBeeJarItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // Levels that are not class_3218 return class_1269.field_5812 without creating a bee.
        if (!(level instanceof class_3218 serverLevel)) {
            return class_1269.field_5812;
        }
        class_1657 player = context.method_8036();
        class_2338 spawnPos = context.method_8037().method_10093(context.method_8038());
        class_1799 itemStack = context.method_8041();
        LapisBeeEntity bee = Resourcebees.LAPIS_BEE.method_5883(serverLevel);
        // If method_5883 yields null, nothing is spawned or exchanged, and the same result is
        // still returned.
        if (bee != null) {
            // The spawn point is the block centre on x and z: spawnPos (0, 70, 5) becomes (0.5,
            // 70, 5.5).
            bee.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0.0F, 0.0F);
            level.method_8649(bee);
            level.method_8396(null, spawnPos, Resourcebees.BEE_RELEASE_SOUND, class_3419.field_15254, 0.3F, 1.0F);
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
