/*
 * Draws a bee with one of two emerald bee textures: method_22129 returns the nectar texture while
 * the bee's method_21784 is true and the plain one otherwise, leaving all other drawing to
 * class_4505.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_2960;
import net.minecraft.class_4466;
import net.minecraft.class_4505;
import net.minecraft.class_5617;

public class EmeraldBeeRenderer extends class_4505 {
    private static final class_2960 TEXTURE = class_2960.method_60654("resourcebees:textures/entity/emerald_bee.png");
    private static final class_2960 NECTAR_TEXTURE = class_2960.method_60654("resourcebees:textures/entity/emerald_bee_nectar.png");

    public EmeraldBeeRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_22129(class_4466 entity) {
        return entity.method_21784() ? NECTAR_TEXTURE : TEXTURE;
    }
}
