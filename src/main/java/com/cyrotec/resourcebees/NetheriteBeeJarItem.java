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

/**
 * Filled jar that releases a NetheriteBeeEntity next to the clicked face and gives back an empty jar.
 */
public class NetheriteBeeJarItem extends class_1792 {
    
    public NetheriteBeeJarItem(class_1792.class_1793 settings) {
        super(settings);
    }
    
    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        
        // Only a server world spawns the bee. Elsewhere the call ends here with field_5812 and
        // nothing is used.
        if (!(world instanceof class_3218)) {
            return class_1269.field_5812;
        }
        
        // Get the player from context
        class_1657 player = context.method_8036();
        
        // Spawn the bee
        class_2338 spawnPos = context.method_8037().method_10093(context.method_8038());
        class_1799 stack = context.method_8041();
        
        // The released bee keeps isHiveBee false, so it can be caught again.
        NetheriteBeeEntity netheriteBee = Resourcebees.NETHERITE_BEE.method_5883(world);
        
        // If creation fails, no sound plays and the jar is kept.
        if (netheriteBee != null) {
            // Position the bee at the spawn position
            netheriteBee.method_5808(spawnPos.method_10263() + 0.5, spawnPos.method_10264(), spawnPos.method_10260() + 0.5, 0.0F, 0.0F);
            world.method_8649(netheriteBee);
            
            // Play sound
            world.method_8396(
                null, // Play to all nearby players
                spawnPos,
                Resourcebees.BEE_RELEASE_SOUND,
                class_3419.field_15254,
                0.3F,
                1.0F
            );
            
            // Consume the jar (unless in creative)
            if (player != null && !player.method_7337()) {
                stack.method_7934(1);
                
                // Give back empty jar
                class_1799 emptyJar = new class_1799(Resourcebees.EMPTY_BEE_JAR);
                if (stack.method_7960()) {
                    player.method_6122(context.method_20287(), emptyJar);
                } else if (!player.method_31548().method_7394(emptyJar)) {
                    player.method_7328(emptyJar, false);
                }
            }
        }
        
        return class_1269.method_29236(world.field_9236);
    }
}
