package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.21.1's MobEntity (class_1308): its goals, made by method_5959 when the
 * mob is made on the server, its navigation and its position target. Each tick runs the goals,
 * in full every other tick as in the game, then moves along the navigation.
 */
public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private class_2338 positionTarget;
    private int positionTargetRange = -1;
    private int aiTicks;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        if (world != null && !world.field_9236) {
            method_5959();
        }
    }

    protected void method_5959() {
    }

    public class_1408 method_5942() { return navigation; }

    public void method_18408(class_2338 target, int range) {
        this.positionTarget = target;
        this.positionTargetRange = range;
    }

    @Nullable
    public class_2338 getPositionTarget() { return positionTarget; }

    public int getPositionTargetRange() { return positionTargetRange; }

    public boolean method_5931() { return true; }

    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        return class_1269.field_5812;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        boolean full = aiTicks++ % 2 == 0;
        field_6185.tick(full);
        field_6201.tick(full);
        navigation.tick();
    }
}
