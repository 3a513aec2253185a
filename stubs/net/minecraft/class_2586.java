package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BlockEntity (class_2586): its type, world and position, and its
 * NBT, which the host writes and reads back through createNbt and read.
 */
public abstract class class_2586 {
    private final class_2591<?> type;
    protected class_1937 field_11863;
    protected final class_2338 field_11867;
    private boolean removed;

    public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
        this.type = type;
        this.field_11867 = pos;
    }

    public class_2591<?> getType() { return type; }

    public class_1937 getWorld() { return field_11863; }

    public void setWorld(class_1937 world) { this.field_11863 = world; }

    public class_2338 method_11016() { return field_11867; }

    /** The game saves the chunk later; the stand-in keeps no chunks, so there is nothing to mark. */
    public void method_5431() {
    }

    public boolean isRemoved() { return removed; }

    public void markRemoved() { removed = true; }

    protected void method_11007(class_2487 nbt, class_7225.class_7874 registries) {
    }

    protected void method_11014(class_2487 nbt, class_7225.class_7874 registries) {
    }

    public class_2487 createNbt(class_7225.class_7874 registries) {
        class_2487 nbt = new class_2487();
        method_11007(nbt, registries);
        return nbt;
    }

    public void read(class_2487 nbt, class_7225.class_7874 registries) {
        method_11014(nbt, registries);
    }
}
