/*
 * Renders the diamond bee with the base bee renderer, swapping between a plain and a nectar
 * texture.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_2960;
import net.minecraft.class_4466;
import net.minecraft.class_4505;
import net.minecraft.class_5617;

public class DiamondBeeRenderer extends class_4505 {

    private static final class_2960 TEXTURE = class_2960.method_60654("resourcebees:textures/entity/diamond_bee.png");
    private static final class_2960 NECTAR_TEXTURE = class_2960.method_60654("resourcebees:textures/entity/diamond_bee_nectar.png");

    public DiamondBeeRenderer(class_5617.class_5618 context) {
        super(context);
    }

    /**
     * Reads the nectar state that the work goal sets through updateNectarTexture, so the skin
     * changes on reaching the block and again on entering the hive.
     */
    @Override
    public class_2960 method_22129(class_4466 entity) {
        return entity.method_21784() ? NECTAR_TEXTURE : TEXTURE;
    }
}
