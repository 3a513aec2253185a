/*
 * Picks a golden bee texture per bee: method_22129 returns the nectar texture whenever the given
 * bee's method_21784 is true and the plain texture otherwise; the constructor only hands its
 * context to class_4505, which does the drawing.
 */
package com.cyrotec.resourcebees;

import net.minecraft.class_2960;
import net.minecraft.class_4466;
import net.minecraft.class_4505;
import net.minecraft.class_5617;

public class GoldenBeeRenderer extends class_4505 {
    private static final class_2960 TEXTURE = class_2960.method_60654("resourcebees:textures/entity/golden_bee.png");
    private static final class_2960 NECTAR_TEXTURE = class_2960.method_60654("resourcebees:textures/entity/golden_bee_nectar.png");

    public GoldenBeeRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_22129(class_4466 entity) {
        if (entity.method_21784()) {
            return NECTAR_TEXTURE;
        }
        return TEXTURE;
    }
}
