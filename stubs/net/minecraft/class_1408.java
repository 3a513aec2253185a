package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's EntityNavigation (class_1408): flies the mob straight toward its
 * target, a step a tick of speed times its flying_speed, and is idle with no target.
 */
public class class_1408 {
    private final class_1308 mob;
    private double targetX, targetY, targetZ, speed;
    private boolean moving;

    public class_1408(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.targetX = x;
        this.targetY = y;
        this.targetZ = z;
        this.speed = speed;
        this.moving = true;
        return true;
    }

    public void method_6340() { moving = false; }

    public boolean method_6357() { return !moving; }

    public void tick() {
        if (!moving) {
            return;
        }
        double dx = targetX - mob.method_23317(), dy = targetY - mob.method_23318(), dz = targetZ - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
        double step = speed * mob.getAttributeValue("flying_speed");
        if (distance <= step) {
            mob.method_5814(targetX, targetY, targetZ);
            moving = false;
        } else {
            mob.method_5814(mob.method_23317() + dx / distance * step, mob.method_23318() + dy / distance * step, mob.method_23321() + dz / distance * step);
        }
    }
}
