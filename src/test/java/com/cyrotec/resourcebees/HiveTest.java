/*
 * Tests ResourceHiveBlockEntity in a server world: opening its menu and screen, turning nearby ore
 * into loot on a timer, keeping bound bees matched to the jars, dropping contents when replaced,
 * slot access by side, and saving and loading. Each test starts from a fresh world with the hive
 * at Game.HIVE_POS. The tests put stacks straight into hive slots, place ore at offsets from the
 * hive and advance time with world ticks. The coal timer is read back from a fresh save under
 * "CoalTimer".
 */
package com.cyrotec.resourcebees;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class HiveTest {
    private final class_2338 pos = Game.HIVE_POS;
    private class_3218 world;
    private ResourceHiveBlockEntity hive;

    @BeforeEach
    void placeHive() {
        world = new class_3218();
        hive = Game.placeHive(world);
    }

    private void put(int x, int y, int z, net.minecraft.class_2248 block) {
        world.method_8501(pos.method_10069(x, y, z), block.method_9564());
    }

    private int coalTimer() {
        return hive.createNbt(Game.REGISTRIES).method_10550("CoalTimer");
    }

    /**
     * A bee counts only if it is flagged as a hive bee and bound to exactly this position, which
     * leaves out wild bees and bees bound elsewhere.
     */
    private List<IronBeeEntity> boundIronBees() {
        return Game.entities(world, IronBeeEntity.class).stream()
                .filter(bee -> bee.isHiveBee() && pos.equals(bee.getResourceHivePos())).toList();
    }

    @Test
    void rightClickOnTheServerOpensTheHivesMenuAndTheClientShowsItsScreen() {
        class_1657 player = Game.player(world, class_1799.field_8037);
        class_310 client = new class_310(new class_1657(new class_638()), 400, 300);
        // Linking the server player to a client lets one use-on call open both the server menu and
        // the client screen.
        player.client = client;

        assertEquals(class_1269.CONSUME, player.useOn(class_1268.MAIN_HAND, pos, class_2350.field_11036));
        ResourceHiveMenu menu = assertInstanceOf(ResourceHiveMenu.class, player.currentScreenHandler);
        assertEquals(48, menu.field_7761.size());
        for (int i = 0; i < 12; i++) {
            assertSame(hive, menu.field_7761.get(i).inventory);
            assertEquals(i, menu.field_7761.get(i).getIndex());
        }
        assertSame(player.method_31548(), menu.field_7761.get(12).inventory);
        assertTrue(menu.method_7597(player));
        ResourceHiveScreen screen = assertInstanceOf(ResourceHiveScreen.class, client.currentScreen);
        assertEquals("Resource Hive", screen.getTitle().getString());

        // Replacing the hive block with field_10124 should make method_7597 refuse the same
        // player.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        assertFalse(menu.method_7597(player), "a menu on a broken hive can no longer be used");
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void eachJarTurnsItsOreIntoItsLootAtItsRate(Game.Kind kind) {
        hive.method_5447(0, new class_1799(kind.jar()));
        // (-6, -1, 6) is a corner of the search range: six blocks out in x and z and one below.
        put(-6, -1, 6, kind.deepslateOre());
        // Nothing is produced one tick short of the interval and one item appears on the next, so
        // production fires when the count reaches the interval, e.g. 200 ticks for coal.
        Game.tick(world, kind.interval() - 1);
        assertTrue(hive.method_5438(3).method_7960());
        world.tick();
        assertTrue(hive.method_5438(3).method_31574(kind.loot()));
        assertEquals(1, hive.method_5438(3).method_7947());
    }

    @Test
    void twoJarsHalveTheIntervalAndLootStacksInTheFirstLootSlot() {
        hive.method_5447(0, new class_1799(Resourcebees.COAL_BEE_JAR_1));
        hive.method_5447(2, new class_1799(Resourcebees.COAL_BEE_JAR_1));
        put(6, 5, -6, class_2246.field_10418);
        // (6, 5, -6) is the opposite corner, five blocks up. With coal's 200-tick interval, two
        // jars produce every 100 ticks: nothing after 99, then two items after 200 in all, merged
        // in loot slot 3.
        Game.tick(world, 99);
        assertTrue(hive.method_5438(3).method_7960());
        Game.tick(world, 101);
        assertEquals(2, hive.method_5438(3).method_7947());
        assertTrue(hive.method_5438(4).method_7960());
    }

    @Test
    void withoutOreInRangeOrWithoutAJarTheTimerStaysAtZero() {
        hive.method_5447(0, new class_1799(Resourcebees.COAL_BEE_JAR_1));
        // Each block lies just outside the range: seven out in x, two below, six above.
        put(7, 0, 0, class_2246.field_10418);
        put(0, -2, 0, class_2246.field_10418);
        put(0, 6, 0, class_2246.field_10418);
        Game.tick(world, 250);
        assertEquals(0, coalTimer());
        assertTrue(hive.method_5438(3).method_7960());

        put(1, 0, 0, class_2246.field_10418);
        Game.tick(world, 50);
        assertEquals(50, coalTimer());
        hive.method_5441(0);
        world.tick();
        assertEquals(0, coalTimer(), "taking the jar out loses the progress");
    }

    @Test
    void withEveryLootSlotFullTheItemIsLostAndTheTimerRestarts() {
        hive.method_5447(0, new class_1799(Resourcebees.COAL_BEE_JAR_1));
        for (int slot = 3; slot < 12; slot++) {
            hive.method_5447(slot, new class_1799(class_1802.field_8713, 64));
        }
        put(1, 0, 0, class_2246.field_10418);
        Game.tick(world, 200);
        // On the 200th tick the timer goes back to 0 even though the item had no room, and
        // counting restarts on the next tick.
        assertEquals(0, coalTimer());
        for (int slot = 3; slot < 12; slot++) {
            assertEquals(64, hive.method_5438(slot).method_7947());
        }
        world.tick();
        assertEquals(1, coalTimer());
    }

    @Test
    void hiveKeepsOneBoundBeePerJarOfItsKindAndDiscardsTheSurplus() {
        IronBeeEntity wild = Resourcebees.IRON_BEE.method_5883(world);
        wild.method_5814(2.5, 65, 2.5);
        world.method_8649(wild);
        hive.method_5447(0, new class_1799(Resourcebees.IRON_BEE_JAR_1));
        hive.method_5447(1, new class_1799(Resourcebees.IRON_BEE_JAR_1));
        // One tick spawns one bound bee per iron jar; each is targeted at the hive with range 6
        // and placed one block up, at y 65.
        world.tick();
        List<IronBeeEntity> bees = boundIronBees();
        assertEquals(2, bees.size(), "the wild bee is not counted");
        for (IronBeeEntity bee : bees) {
            assertEquals(pos, bee.getPositionTarget());
            assertEquals(6, bee.getPositionTargetRange());
            assertTrue(Math.abs(bee.method_23318() - 65) < 1, "spawned on top of the hive");
        }
        assertTrue(Game.entities(world, CoalBeeEntity.class).isEmpty());

        // Twenty more ticks spawn no extras; removing one jar cuts the bound count to one on the
        // next tick, while the wild bee stays.
        Game.tick(world, 20);
        assertEquals(2, boundIronBees().size());
        hive.method_5441(1);
        world.tick();
        assertEquals(1, boundIronBees().size());
        assertFalse(wild.method_31481());
    }

    @Test
    void replacingTheHiveDropsItsItemsAndDiscardsOnlyItsOwnBees() {
        hive.method_5447(0, new class_1799(Resourcebees.IRON_BEE_JAR_1));
        hive.method_5447(7, new class_1799(class_1802.field_8713, 5));
        world.tick();
        IronBeeEntity bee = boundIronBees().get(0);
        // The NBT binds this second bee to a hive at (3, 64, 0), so it is a hive bee but not one
        // of this hive's.
        class_2487 otherHive = new class_2487();
        otherHive.method_10556("IsHiveBee", true);
        otherHive.method_10569("HiveX", 3);
        otherHive.method_10569("HiveY", 64);
        otherHive.method_10569("HiveZ", 0);
        IronBeeEntity stranger = Resourcebees.IRON_BEE.method_5883(world);
        stranger.readNbt(otherHive);
        stranger.method_5814(1.5, 65, 0.5);
        world.method_8649(stranger);

        world.method_8501(pos, class_2246.field_10124.method_9564());

        assertNull(world.method_8321(pos));
        assertTrue(bee.method_31481());
        assertFalse(stranger.method_31481());
        List<class_1799> drops = Game.entities(world, class_1542.class).stream().map(class_1542::getStack).toList();
        // The two drops come in slot order: the jar from slot 0, then the five items from slot 7.
        assertEquals(2, drops.size());
        assertTrue(drops.get(0).method_31574(Resourcebees.IRON_BEE_JAR_1));
        assertTrue(drops.get(1).method_31574(class_1802.field_8713));
        assertEquals(5, drops.get(1).method_7947());
    }

    @Test
    void topAndSidesInsertFilledJarsIntoJarSlotsAndTheBottomReachesOnlyLoot() {
        for (class_2350 side : class_2350.values()) {
            // The bottom face (field_11033) exposes only loot slots 3-11, and every other face
            // only jar slots 0-2.
            int[] expected = side == class_2350.field_11033 ? new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11} : new int[] {0, 1, 2};
            assertArrayEquals(expected, hive.method_5494(side), side.name());
        }
        Game.kinds().forEach(kind -> assertTrue(hive.method_5492(2, new class_1799(kind.jar()), class_2350.field_11036)));
        // From outside, only filled jars go in: the empty jar is refused, as are a non-jar stack
        // and anything entering a loot slot from below.
        assertFalse(hive.method_5492(0, new class_1799(Resourcebees.EMPTY_BEE_JAR), class_2350.field_11036));
        assertFalse(hive.method_5492(0, new class_1799(class_1802.field_8713), class_2350.field_11043));
        assertFalse(hive.method_5492(3, new class_1799(Resourcebees.IRON_BEE_JAR_1), class_2350.field_11033));
        for (int slot = 0; slot < 3; slot++) {
            // From below, jar slots refuse extraction and loot slots allow it, shown here with
            // slot 11.
            assertFalse(hive.method_5493(slot, new class_1799(Resourcebees.IRON_BEE_JAR_1), class_2350.field_11033));
        }
        assertTrue(hive.method_5493(11, new class_1799(class_1802.field_8713), class_2350.field_11033));
    }

    @Test
    void itemsAndAPartElapsedTimerSurviveSavingAndMissingKeysReadAsEmpty() {
        hive.method_5447(0, new class_1799(Resourcebees.COAL_BEE_JAR_1));
        hive.method_5447(9, new class_1799(class_1802.field_8477, 3));
        put(1, 0, 0, class_2246.field_10418);
        Game.tick(world, 120);
        class_2487 saved = hive.createNbt(Game.REGISTRIES);
        // After 120 of coal's 200 ticks the save catches the timer mid-count.
        assertEquals(120, saved.method_10550("CoalTimer"));

        ResourceHiveBlockEntity loaded = new ResourceHiveBlockEntity(pos, Resourcebees.RESOURCE_HIVE.method_9564());
        loaded.read(saved, Game.REGISTRIES);
        // Saving the loaded copy must give an equal compound, so every written key survives the
        // round trip.
        assertEquals(saved, loaded.createNbt(Game.REGISTRIES));
        assertTrue(loaded.method_5438(0).method_31574(Resourcebees.COAL_BEE_JAR_1));
        assertEquals(3, loaded.method_5438(9).method_7947());

        // Reading an empty compound into the filled block entity clears its slots and its timer,
        // so loading replaces state rather than merging into it.
        loaded.read(new class_2487(), Game.REGISTRIES);
        assertTrue(loaded.method_5442());
        assertEquals(0, loaded.createNbt(Game.REGISTRIES).method_10550("CoalTimer"));
    }
}
