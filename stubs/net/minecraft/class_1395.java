package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's FlyGoal (class_1395), the game's random flight. The stand-in's
 * never starts, so the mod's own goals alone move a bee.
 */
public class class_1395 extends class_1352 {
    public class_1395(class_1314 mob, double speed) {
    }

    @Override
    public boolean method_6264() { return false; }
}
