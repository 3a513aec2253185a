/*
 * Starts the mod and supplies the fixtures the other tests share: the nine bee kinds with their
 * items, ores, loot and production intervals, a fixed hive position, and helpers for the player,
 * hive placement, ticking and entity lookup. The callers create the worlds and pass them in, so
 * the helpers hold no world state of their own.
 */
package com.cyrotec.resourcebees;

import java.util.List;
import java.util.stream.Stream;

import net.fabricmc.loader.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_3218;
import net.minecraft.class_4466;
import net.minecraft.class_7225;

/**
 * Starts the mod once through the launcher, as the game does, and sets up the worlds the tests
 * play in.
 */
final class Game {
    /**
     * An empty anonymous implementation, passed to the hive's NBT save and load calls where they
     * ask for registry lookups.
     */
    static final class_7225.class_7874 REGISTRIES = new class_7225.class_7874() { };

    static {
        // The block comes before KINDS in textual order, so the launcher has run before KINDS
        // reads the mod's static fields.
        Launcher.start(false);
    }

    /** A bee kind, in the code's order, with its ores, its loot and its production interval. */
    record Kind(String name, class_1299<? extends class_4466> type, class_1792 jar, class_1792 egg,
                class_2248 ore, class_2248 deepslateOre, class_1792 loot, int interval) {
        /**
         * Returning the bare name makes parameterized runs show, for example, "iron".
         */
        @Override
        public String toString() { return name; }
    }

    /**
     * Order matters, because the creative tab test expects jars and eggs in this order. Each
     * interval is the number of ticks in which one jar of the kind yields one loot item, as
     * HiveTest checks. The netherite kind names the same block for both ores.
     */
    static final List<Kind> KINDS = List.of(
            new Kind("iron", Resourcebees.IRON_BEE, Resourcebees.IRON_BEE_JAR_1, Resourcebees.IRON_BEE_SPAWN_EGG,
                    class_2246.field_10212, class_2246.field_29027, class_1802.field_8620, 600),
            new Kind("golden", Resourcebees.GOLDEN_BEE, Resourcebees.GOLDEN_BEE_JAR_1, Resourcebees.GOLDEN_BEE_SPAWN_EGG,
                    class_2246.field_10571, class_2246.field_29026, class_1802.field_8695, 1200),
            new Kind("coal", Resourcebees.COAL_BEE, Resourcebees.COAL_BEE_JAR_1, Resourcebees.COAL_BEE_SPAWN_EGG,
                    class_2246.field_10418, class_2246.field_29219, class_1802.field_8713, 200),
            new Kind("redstone", Resourcebees.REDSTONE_BEE, Resourcebees.REDSTONE_BEE_JAR_1, Resourcebees.REDSTONE_BEE_SPAWN_EGG,
                    class_2246.field_10080, class_2246.field_29030, class_1802.field_8725, 900),
            new Kind("diamond", Resourcebees.DIAMOND_BEE, Resourcebees.DIAMOND_BEE_JAR_1, Resourcebees.DIAMOND_BEE_SPAWN_EGG,
                    class_2246.field_10442, class_2246.field_29029, class_1802.field_8477, 3600),
            new Kind("emerald", Resourcebees.EMERALD_BEE, Resourcebees.EMERALD_BEE_JAR_1, Resourcebees.EMERALD_BEE_SPAWN_EGG,
                    class_2246.field_10013, class_2246.field_29220, class_1802.field_8687, 3600),
            new Kind("copper", Resourcebees.COPPER_BEE, Resourcebees.COPPER_BEE_JAR_1, Resourcebees.COPPER_BEE_SPAWN_EGG,
                    class_2246.field_27120, class_2246.field_29221, class_1802.field_33401, 600),
            new Kind("lapis", Resourcebees.LAPIS_BEE, Resourcebees.LAPIS_BEE_JAR_1, Resourcebees.LAPIS_BEE_SPAWN_EGG,
                    class_2246.field_10090, class_2246.field_29028, class_1802.field_8759, 900),
            new Kind("netherite", Resourcebees.NETHERITE_BEE, Resourcebees.NETHERITE_BEE_JAR_1, Resourcebees.NETHERITE_BEE_SPAWN_EGG,
                    class_2246.field_22109, class_2246.field_22109, class_1802.field_22021, 6000));

    static final class_2338 HIVE_POS = new class_2338(0, 64, 0);

    private Game() {
    }

    static Stream<Kind> kinds() {
        return KINDS.stream();
    }

    /** A player standing near the hive position with the stack in the main hand. */
    static class_1657 player(class_1937 world, class_1799 inHand) {
        class_1657 player = new class_1657(world);
        // This puts the player at the hive block's height and three blocks from its centre along
        // z.
        player.method_5814(0.5, 64, 3.5);
        player.method_6122(class_1268.MAIN_HAND, inHand);
        return player;
    }

    /** Stone under HIVE_POS, and a player places the hive on its top face. */
    static ResourceHiveBlockEntity placeHive(class_3218 world) {
        // The block below gives the hive a face to be placed against; using the item on its top
        // face (field_11036) should put the hive at HIVE_POS.
        class_2338 below = HIVE_POS.method_10069(0, -1, 0);
        world.method_8501(below, class_2246.field_10340.method_9564());
        player(world, new class_1799(Resourcebees.RESOURCE_HIVE_ITEM)).useOn(class_1268.MAIN_HAND, below, class_2350.field_11036);
        // If placement failed, the lookup yields null, or a different block entity and the cast
        // throws.
        return (ResourceHiveBlockEntity) world.method_8321(HIVE_POS);
    }

    /**
     * Each iteration advances the world one tick, so a count of zero or less does nothing.
     */
    static void tick(class_1937 world, int ticks) {
        for (int i = 0; i < ticks; i++) {
            world.tick();
        }
    }

    /**
     * isInstance also matches subclasses; Stream.toList returns an unmodifiable list.
     */
    static <T> List<T> entities(class_1937 world, Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }
}
