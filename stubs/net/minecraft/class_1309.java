package net.minecraft;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

/**
 * Stand-in for Minecraft 1.21.1's LivingEntity (class_1309). As in the game, a living entity whose
 * type has no default attributes can't be made. Entities made without a type (the player) have no
 * attributes.
 */
public abstract class class_1309 extends class_1297 {
    private final class_5132 attributes;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        this.attributes = type == null ? null : FabricDefaultAttributeRegistry.get(type);
        if (type != null && attributes == null) {
            throw new IllegalStateException("No default attributes for entity type " + type);
        }
    }

    public double getAttributeValue(String name) {
        return attributes.getValue(name);
    }

    @Override
    public boolean method_5810() { return method_5805(); }

    @Override
    public boolean method_5863() { return !method_31481(); }
}
