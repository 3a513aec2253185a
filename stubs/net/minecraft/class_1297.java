package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Entity (class_1297): its type, world, position,
 * invisibility, invulnerability and removed state, its sounds and its custom NBT.
 */
public abstract class class_1297 {
    private final class_1299<?> type;
    private final class_1937 world;
    private final class_5819 random = class_5819.create();
    private double x, y, z;
    private boolean invisible;
    private boolean invulnerable;
    private boolean removed;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1299<?> getType() { return type; }

    public class_1937 method_37908() { return world; }

    public class_5819 method_59922() { return random; }

    /** Moves the entity; the stand-in keeps no rotation. */
    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        method_5814(x, y, z);
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public class_2338 method_24515() { return class_2338.ofFloored(x, y, z); }

    /** Entities here move only along their navigation, so there is no velocity to set. */
    public void method_18800(double x, double y, double z) {
    }

    public void method_5648(boolean invisible) { this.invisible = invisible; }

    public boolean method_5767() { return invisible; }

    public void method_5684(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean isInvulnerable() { return invulnerable; }

    public boolean method_5810() { return false; }

    public boolean method_30948() { return false; }

    public boolean method_5863() { return false; }

    public void method_31472() { removed = true; }

    public boolean method_31481() { return removed; }

    public boolean method_5805() { return !removed; }

    public void method_5783(class_3414 sound, float volume, float pitch) {
        world.playSound(null, x, y, z, sound, class_3419.field_15254, volume, pitch);
    }

    public void method_5773() {
    }

    protected void method_5652(class_2487 nbt) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    /** Writes the entity's data; a removed entity is not saved. */
    public boolean method_5662(class_2487 nbt) {
        if (removed) {
            return false;
        }
        method_5652(nbt);
        return true;
    }

    public void readNbt(class_2487 nbt) {
        method_5749(nbt);
    }
}
