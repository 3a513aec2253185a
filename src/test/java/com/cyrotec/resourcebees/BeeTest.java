/*
 * Drives the resource bees through a server world. The tests cover catching free bees with an
 * empty jar, releasing bees from filled jars and spawn eggs, the hive bee's ore, nectar and hiding
 * cycle, saving and loading the hive binding, and the natural spawn rules. Most tests run once per
 * bee kind listed by Game#kinds. Entities and played sounds are read back from the world to check
 * each outcome, so every test needs a world that starts empty.
 */
package com.cyrotec.resourcebees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_1959;
import net.minecraft.class_1972;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3730;
import net.minecraft.class_3965;
import net.minecraft.class_4466;
import net.minecraft.class_5321;
import net.minecraft.class_5819;
import net.minecraft.class_638;
import net.minecraft.class_6862;
import net.minecraft.class_6908;
import net.minecraft.class_9169;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class BeeTest {
    /**
     * JUnit builds a new test instance for each invocation by default, so every test, and every
     * kind of a parameterized test, gets its own empty server world. The entity counts and sound
     * lists below depend on this.
     */
    private final class_3218 world = new class_3218();

    /** A free bee of the kind, made the way the game makes it, a few blocks from the player. */
    private static class_4466 bee(class_1937 world, Game.Kind kind) {
        class_4466 bee = kind.type().method_5883(world);
        bee.method_5814(0.5, 64, 6.5);
        world.method_8649(bee);
        return bee;
    }

    /**
     * Matches on entity type alone, so dropped items and bees of other kinds are left out. A
     * caught bee drops out of this list once it has been removed from the world.
     */
    private static List<class_1297> beesOf(class_1937 world, Game.Kind kind) {
        return world.getEntities().stream().filter(entity -> entity.getType() == kind.type()).toList();
    }

    /**
     * The assertion fails the test if the save call reports false, so callers always compare NBT
     * that was actually written.
     */
    private static class_2487 saved(class_4466 bee) {
        class_2487 nbt = new class_2487();
        assertTrue(bee.method_5662(nbt));
        return nbt;
    }

    /**
     * Writes the IsHiveBee, HiveX, HiveY and HiveZ keys that the bee's NBT reading expects. This
     * binds the bee to Game.HIVE_POS without a hive block being placed. All three position keys
     * are written because a partial set loads as no hive.
     */
    private static void bindToHive(class_4466 bee) {
        class_2487 nbt = new class_2487();
        nbt.method_10556("IsHiveBee", true);
        nbt.method_10569("HiveX", Game.HIVE_POS.method_10263());
        nbt.method_10569("HiveY", Game.HIVE_POS.method_10264());
        nbt.method_10569("HiveZ", Game.HIVE_POS.method_10260());
        bee.readNbt(nbt);
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void anEmptyJarCatchesAFreeBee(Game.Kind kind) {
        // Two jars are used here so that one is left after the catch. The hand slot then isn't
        // empty, and the filled jar must go into the inventory, landing in slot 1.
        class_1657 player = Game.player(world, new class_1799(Resourcebees.EMPTY_BEE_JAR, 2));
        class_4466 bee = bee(world, kind);

        // The expected CONSUME is the server-side result of method_29236, since field_9236 is
        // false in a server world.
        assertEquals(class_1269.CONSUME, player.interact(bee, class_1268.MAIN_HAND));

        assertEquals(1, player.method_5998(class_1268.MAIN_HAND).method_7947());
        assertTrue(player.method_31548().method_5438(1).method_31574(kind.jar()), "the filled jar goes to the inventory");
        assertTrue(bee.method_31481());
        assertTrue(beesOf(world, kind).isEmpty());
        // The two sounds come in the order they are played, and both play before the bee is
        // removed.
        assertEquals(List.of(class_3417.field_14779, class_3417.field_20603),
                world.getPlayedSounds().stream().map(class_1937.PlayedSound::sound).toList());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void theFilledJarTakesTheLastJarsHandElseIsDroppedAndCreativeKeepsItsJar(Game.Kind kind) {
        // With a single jar the stack shrinks from 1 to 0, so the filled jar replaces it in the
        // hand instead of going to the inventory.
        class_1657 lastJar = Game.player(world, new class_1799(Resourcebees.EMPTY_BEE_JAR));
        lastJar.interact(bee(world, kind), class_1268.MAIN_HAND);
        assertTrue(lastJar.method_5998(class_1268.MAIN_HAND).method_31574(kind.jar()));

        class_1657 full = Game.player(world, new class_1799(Resourcebees.EMPTY_BEE_JAR, 2));
        // Slots 1 to 35 are filled with full stacks of coal, and slot 0 keeps one jar after the
        // catch. The inventory insert then fails and the filled jar is dropped as an item entity.
        for (int slot = 1; slot < 36; slot++) {
            full.method_31548().method_5447(slot, new class_1799(class_1802.field_8713, 64));
        }
        full.interact(bee(world, kind), class_1268.MAIN_HAND);
        // This is the first item entity in this world, because the earlier catch in this test put
        // its jar in the hand and dropped nothing.
        class_1542 dropped = assertInstanceOf(class_1542.class, Game.entities(world, class_1542.class).get(0));
        assertTrue(dropped.getStack().method_31574(kind.jar()), "with a full inventory the jar is dropped");

        // In creative the stack never shrinks. The empty jar stays in the hand and the filled jar
        // goes to slot 1, yet the bee is still removed.
        class_1657 creative = Game.player(world, new class_1799(Resourcebees.EMPTY_BEE_JAR));
        creative.setCreative(true);
        class_4466 bee = bee(world, kind);
        creative.interact(bee, class_1268.MAIN_HAND);
        assertTrue(creative.method_5998(class_1268.MAIN_HAND).method_31574(Resourcebees.EMPTY_BEE_JAR));
        assertTrue(creative.method_31548().method_5438(1).method_31574(kind.jar()));
        assertTrue(bee.method_31481());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void hiveBeesTheClientAndOtherItemsCatchNothing(Game.Kind kind) {
        class_1657 player = Game.player(world, new class_1799(Resourcebees.EMPTY_BEE_JAR, 2));
        class_4466 hiveBee = bee(world, kind);
        bindToHive(hiveBee);
        // A hive bee refuses the jar with field_5814 before any stack change. The check at the
        // count of 2 further down confirms that its jar was untouched.
        assertEquals(class_1269.field_5814, player.interact(hiveBee, class_1268.MAIN_HAND));
        assertFalse(hiveBee.method_31481());

        class_1657 holdingCoal = Game.player(world, new class_1799(class_1802.field_8713));
        class_4466 bee = bee(world, kind);
        // Coal isn't an empty jar, so the call falls through to the parent interaction, which
        // answers field_5812 here.
        assertEquals(class_1269.field_5812, holdingCoal.interact(bee, class_1268.MAIN_HAND));
        assertFalse(bee.method_31481());
        assertEquals(2, player.method_5998(class_1268.MAIN_HAND).method_7947());
        // Neither the refused hive bee nor the coal interaction plays a sound.
        assertTrue(world.getPlayedSounds().isEmpty());

        // In a client world field_9236 is true, so the catch skips the stack change, the sounds
        // and the removal. The count stays at 2 and slot 1 stays empty.
        class_638 client = new class_638();
        class_1657 onClient = Game.player(client, new class_1799(Resourcebees.EMPTY_BEE_JAR, 2));
        class_4466 seen = bee(client, kind);
        onClient.interact(seen, class_1268.MAIN_HAND);
        assertFalse(seen.method_31481());
        assertEquals(2, onClient.method_5998(class_1268.MAIN_HAND).method_7947());
        assertTrue(onClient.method_31548().method_5438(1).method_7960());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void aFilledJarReleasesItsBeeBesideTheClickedFace(Game.Kind kind) {
        class_2338 clicked = new class_2338(2, 63, 2);
        class_1657 player = Game.player(world, new class_1799(kind.jar()));

        // The east face moves the spawn block from (2, 63, 2) to (3, 63, 2). The bee is then
        // placed at x + 0.5 and z + 0.5 with y unchanged, giving (3.5, 63.0, 2.5). The sound is
        // expected at that block's centre, (3.5, 63.5, 2.5).
        player.useOn(class_1268.MAIN_HAND, clicked, class_2350.field_11034);

        class_1297 bee = beesOf(world, kind).get(0);
        assertEquals(List.of(3.5, 63.0, 2.5), List.of(bee.method_23317(), bee.method_23318(), bee.method_23321()));
        class_1937.PlayedSound sound = world.getPlayedSounds().get(0);
        assertSame(Resourcebees.BEE_RELEASE_SOUND, sound.sound());
        assertEquals(List.of(3.5, 63.5, 2.5), List.of(sound.x(), sound.y(), sound.z()));
        // The single filled jar shrinks to empty, so the empty jar takes its place in the hand.
        assertTrue(player.method_5998(class_1268.MAIN_HAND).method_31574(Resourcebees.EMPTY_BEE_JAR));
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void creativeNoPlayerAndTheClientKeepTheJar(Game.Kind kind) {
        class_2338 clicked = new class_2338(2, 63, 2);
        class_1657 creative = Game.player(world, new class_1799(kind.jar()));
        creative.setCreative(true);
        creative.useOn(class_1268.MAIN_HAND, clicked, class_2350.field_11036);
        assertTrue(creative.method_5998(class_1268.MAIN_HAND).method_31574(kind.jar()));

        // A context with a null player still spawns a bee, but nothing shrinks and no empty jar is
        // handed out. The stack stays a filled jar, and this bee and the creative one make two.
        class_1799 dispensed = new class_1799(kind.jar());
        kind.jar().method_7884(new class_1838(world, null, class_1268.MAIN_HAND, dispensed,
                new class_3965(clicked, class_2350.field_11036)));
        assertTrue(dispensed.method_31574(kind.jar()));
        assertEquals(2, beesOf(world, kind).size());

        class_638 client = new class_638();
        class_1657 onClient = Game.player(client, new class_1799(kind.jar()));
        // The client world returns field_5812 before the bee is created, so the client has no bees
        // and the jar stays whole.
        assertEquals(class_1269.field_5812, onClient.useOn(class_1268.MAIN_HAND, clicked, class_2350.field_11036));
        assertTrue(beesOf(client, kind).isEmpty());
        assertTrue(onClient.method_5998(class_1268.MAIN_HAND).method_31574(kind.jar()));
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void eachSpawnEggSpawnsABeeOfItsKind(Game.Kind kind) {
        Game.player(world, new class_1799(kind.egg())).useOn(class_1268.MAIN_HAND, new class_2338(2, 63, 2), class_2350.field_11036);

        List<class_1297> bees = beesOf(world, kind);
        assertEquals(1, bees.size());
        // The spawned bee is compared with a freshly created entity of the same type, so each kind
        // is checked against whatever class its type builds.
        assertSame(kind.type().method_5883(world).getClass(), bees.get(0).getClass());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void aHiveBeeFetchesNectarFromOreAndHidesInTheHiveFor200Ticks(Game.Kind kind) {
        ResourceHiveBlockEntity hive = Game.placeHive(world);
        // The ore sits 4 blocks east of the hive at the same height. That is within the search box
        // of 6 blocks on each side and from 1 below to 5 above.
        class_2338 ore = Game.HIVE_POS.method_10069(4, 0, 0);
        world.method_8501(ore, kind.ore().method_9564());
        hive.method_5447(0, new class_1799(kind.jar()));
        Game.tick(world, 1);
        class_4466 bee = (class_4466) beesOf(world, kind).get(0);

        boolean hadNectar = false;
        int hiddenAt = -1;
        // Hiding needs 60 in-range ticks at the ore, then the flight back, then 40 in-range ticks
        // at the hive. The cap of 1000 ticks ends the loop if the bee never hides.
        for (int tick = 1; tick < 1000 && hiddenAt < 0; tick++) {
            Game.tick(world, 1);
            hadNectar |= bee.method_21784();
            if (bee.method_5767()) {
                hiddenAt = tick;
            }
        }
        assertTrue(hadNectar, "the bee got nectar at the ore");
        // The buzz plays at the tenth in-range tick near the ore. The bee hovers within range of
        // the ore then, so the sound lands within 3 blocks of the ore's x.
        assertTrue(world.getPlayedSounds().stream().anyMatch(sound -> sound.sound() == class_3417.field_20607
                && Math.abs(sound.x() - (ore.method_10263() + 0.5)) < 3), "the bee buzzed at the ore");
        assertTrue(hiddenAt > 0, "the bee went into the hive");
        // Nectar is cleared on the same tick that the bee enters the hive.
        assertFalse(bee.method_21784());

        // The entering tick sets hiddenTicks to 0. The next 199 ticks count it from 1 to 199 while
        // keeping the bee hidden, and the tick after reaches 200 and lets it out.
        for (int tick = 0; tick < 199; tick++) {
            Game.tick(world, 1);
            assertTrue(bee.method_5767() && bee.isInvulnerable(), "hidden at tick " + tick);
            assertFalse(bee.method_5810() || bee.method_30948() || bee.method_5863());
        }
        Game.tick(world, 1);
        assertFalse(bee.method_5767() || bee.isInvulnerable(), "out again after 200 ticks");
        assertTrue(bee.method_30948() && bee.method_5863());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void aHiddenBeeThatLosesItsHiveComesOut(Game.Kind kind) {
        ResourceHiveBlockEntity hive = Game.placeHive(world);
        world.method_8501(Game.HIVE_POS.method_10069(4, 0, 0), kind.ore().method_9564());
        hive.method_5447(0, new class_1799(kind.jar()));
        Game.tick(world, 1);
        class_4466 bee = (class_4466) beesOf(world, kind).get(0);
        for (int tick = 1; tick < 1000 && !bee.method_5767(); tick++) {
            Game.tick(world, 1);
        }
        assertTrue(bee.method_5767(), "the bee went into the hive");

        // IsHiveBee is kept but there are no hive keys, so reading this NBT sets the hive position
        // to null. The goal's tick then returns early, and at the next check the goal stops and
        // un-hides the bee.
        class_2487 noHive = new class_2487();
        noHive.method_10556("IsHiveBee", true);
        bee.readNbt(noHive);
        Game.tick(world, 2); // the goals are checked in full every other tick
        assertFalse(bee.method_5767() || bee.isInvulnerable());
        assertTrue(bee.method_30948() && bee.method_5863());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void withNoOreAHiveBeeWandersAndHeadsHomeAfter300Ticks(Game.Kind kind) {
        ResourceHiveBlockEntity hive = Game.placeHive(world);
        hive.method_5447(0, new class_1799(kind.jar()));
        Game.tick(world, 1);
        class_4466 bee = (class_4466) beesOf(world, kind).get(0);

        int hiddenAt = -1;
        // Wandering lasts 300 ticks before the return. With at least 40 in-range ticks at the
        // hive, the earliest hide is near tick 340, and the bound of 500 leaves time for the
        // slower flight home.
        for (int tick = 2; tick <= 600 && hiddenAt < 0; tick++) { // the bee ran its first tick when spawned
            Game.tick(world, 1);
            if (bee.method_5767()) {
                hiddenAt = tick;
            }
        }
        assertTrue(hiddenAt >= 340 && hiddenAt < 500, "went home after wandering 300 ticks, hid at " + hiddenAt);
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void aBeeKeepsItsHiveThroughSaveAndLoad(Game.Kind kind) {
        class_4466 hiveBee = bee(world, kind);
        bindToHive(hiveBee);
        class_2487 nbt = saved(hiveBee);
        assertTrue(nbt.method_10577("IsHiveBee"));

        class_4466 loaded = kind.type().method_5883(world);
        loaded.readNbt(nbt);
        // A round trip through NBT must reproduce the same NBT, hive keys included.
        assertEquals(nbt, saved(loaded));

        // Without HiveZ the whole position is dropped on load, but IsHiveBee still reads true.
        nbt.remove("HiveZ");
        loaded.readNbt(nbt);
        class_2487 resaved = saved(loaded);
        assertTrue(resaved.method_10577("IsHiveBee"));
        assertFalse(resaved.method_10545("HiveX") || resaved.method_10545("HiveY"), "a partial hive position is dropped");
    }

    /**
     * Each entry has either a biome key or a biome tag, with the other null. toString returns the
     * kind so that parameterized runs are named after it.
     */
    record Spawn(String kind, class_5321<class_1959> key, class_6862<class_1959> tag, int weight, int maxGroupSize) {
        @Override
        public String toString() { return kind; }
    }

    static List<Spawn> spawns() {
        return List.of(
                new Spawn("coal", null, class_6908.field_36515, 15, 2),
                new Spawn("iron", null, class_6908.field_36512, 12, 2),
                new Spawn("copper", class_1972.field_9412, null, 12, 2),
                new Spawn("golden", null, class_6908.field_36513, 8, 1),
                new Spawn("redstone", class_1972.field_38748, null, 8, 1),
                new Spawn("lapis", class_1972.field_9453, null, 6, 1),
                new Spawn("emerald", null, class_6908.field_36512, 4, 1),
                new Spawn("diamond", class_1972.field_35118, null, 2, 1));
    }

    @ParameterizedTest
    @MethodSource("spawns")
    void eightKindsSpawnNaturallyInTheirBiomesOnGrass(Spawn spawn) {
        Game.Kind kind = Game.KINDS.stream().filter(k -> k.name().equals(spawn.kind())).findFirst().orElseThrow();
        // Entries given by tag are looked up under a biome key named "other", so only the tag can
        // make them match.
        class_5321<class_1959> biome = spawn.key() != null ? spawn.key() : class_5321.of("other");
        Set<class_6862<class_1959>> tags = spawn.tag() != null ? Set.of(spawn.tag()) : Set.of();

        List<BiomeModifications.SpawnEntry> entries = BiomeModifications.spawnsFor(biome, tags).stream()
                .filter(entry -> entry.entityType() == kind.type()).toList();
        assertEquals(1, entries.size());
        BiomeModifications.SpawnEntry entry = entries.get(0);
        // Every kind uses the same spawn group and a minimum group size of 1. Only the weight and
        // the maximum group size differ.
        assertEquals(List.of(class_1311.field_6294, spawn.weight(), 1, spawn.maxGroupSize()),
                List.of(entry.spawnGroup(), entry.weight(), entry.minGroupSize(), entry.maxGroupSize()));

        class_1317.Entry restriction = class_1317.get(kind.type());
        assertSame(class_9169.field_48745, restriction.location());
        assertSame(class_2902.class_2903.field_13203, restriction.heightmapType());
        class_2338 pos = new class_2338(5, 64, 5);
        // Stone under the spawn position must refuse a natural spawn and grass must allow it, both
        // at the same position and with the same restriction.
        world.method_8501(pos.method_10069(0, -1, 0), class_2246.field_10340.method_9564());
        assertFalse(class_1317.canSpawn(kind.type(), world, class_3730.NATURAL, pos, class_5819.create()));
        world.method_8501(pos.method_10069(0, -1, 0), class_2246.field_10219.method_9564());
        assertTrue(class_1317.canSpawn(kind.type(), world, class_3730.NATURAL, pos, class_5819.create()));
    }

    @Test
    void netheriteBeesNeverSpawnNaturally() {
        // Every listed biome is checked with all six tags at once, so no biome and tag pairing of
        // these may add a netherite bee.
        Set<class_6862<class_1959>> allTags = Set.of(class_6908.field_36510, class_6908.field_36512, class_6908.field_36513,
                class_6908.field_36515, class_6908.field_36517, class_6908.field_37392);
        for (class_5321<class_1959> biome : List.of(class_1972.field_9412, class_1972.field_9417, class_1972.field_9424,
                class_1972.field_9440, class_1972.field_9453, class_1972.field_9462, class_1972.field_9471,
                class_1972.field_9475, class_1972.field_35117, class_1972.field_35118, class_1972.field_38748)) {
            assertTrue(BiomeModifications.spawnsFor(biome, allTags).stream()
                    .noneMatch(entry -> entry.entityType() == Resourcebees.NETHERITE_BEE));
        }
        // A netherite bee also has no spawn restriction registered, unlike the eight kinds above.
        assertNull(class_1317.get(Resourcebees.NETHERITE_BEE));
    }
}
