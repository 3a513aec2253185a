/*
 * Chooses the redstone bee's skin: the nectar texture while method_21784 is true, the plain one
 * otherwise; everything else is inherited from class_4505.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_2960;
import net.minecraft.class_4466;
import net.minecraft.class_4505;
import net.minecraft.class_5617;

public class RedstoneBeeRenderer extends class_4505 {
    private static final class_2960 TEXTURE = class_2960.method_60654("resourcebees:textures/entity/redstone_bee.png");
    private static final class_2960 NECTAR_TEXTURE = class_2960.method_60654("resourcebees:textures/entity/redstone_bee_nectar.png");
    
    public RedstoneBeeRenderer(class_5617.class_5618 context) {
        super(context);
    }
    
    @Override
    public class_2960 method_22129(class_4466 beeEntity) {
        // Nothing is cached here, so a change in method_21784 shows on the next call.
        return beeEntity.method_21784() ? NECTAR_TEXTURE : TEXTURE;
    }
}
