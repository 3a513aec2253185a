package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Inventory (class_1263), with Clearable's clear (method_5448).
 */
public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    default int method_5444() { return 64; }

    void method_5431();

    boolean method_5443(class_1657 player);

    default void method_5435(class_1657 player) {
    }

    void method_5448();

    /**
     * True while the block entity is still the one in its world at its position and the player is
     * within reach of it: the block reach of 4.5 plus the 4 that containers allow.
     */
    static boolean method_49105(class_2586 blockEntity, class_1657 player) {
        class_1937 world = blockEntity.getWorld();
        class_2338 pos = blockEntity.method_11016();
        if (world == null || world.method_8321(pos) != blockEntity) {
            return false;
        }
        double dx = player.method_23317() - (pos.method_10263() + 0.5);
        double dy = player.method_23318() - (pos.method_10264() + 0.5);
        double dz = player.method_23321() - (pos.method_10260() + 0.5);
        return dx * dx + dy * dy + dz * dz <= 8.5 * 8.5;
    }
}
