package net.minecraft;

import com.cyrotec.resourcebees.mixin.BeeAccessor;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.21.1's BeeEntity (class_4466): a bee with a nectar flag. No mixin
 * runtime runs here, so this class stands for BeeEntity as Fabric leaves it after applying
 * resourcebees.mixins.json: it implements BeeAccessor, whose invoker calls the private
 * method_21805.
 */
public class class_4466 extends class_1429 implements BeeAccessor {
    private boolean hasNectar;

    public class_4466(class_1299<? extends class_4466> type, class_1937 world) {
        super(type, world);
    }

    /** The bee's base attributes; flying_speed is the step its navigation takes at speed 1. */
    public static class_5132.class_5133 method_26880() {
        return new class_5132.class_5133().add("max_health", 10.0).add("flying_speed", 0.6);
    }

    /** The base bee's own goal, which a subclass may clear. */
    @Override
    protected void method_5959() {
        field_6201.method_6277(8, new class_1395(this, 1.0));
    }

    public boolean method_21784() { return hasNectar; }

    private void method_21805(boolean hasNectar) { this.hasNectar = hasNectar; }

    @Override
    public void invokeSetHasNectar(boolean bl) { method_21805(bl); }

    @Nullable
    public class_4466 method_21771(class_3218 world, class_1296 entity) {
        return (class_4466) getType().method_5883(world);
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return method_21771(world, entity);
    }
}
