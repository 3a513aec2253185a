/*
 * Tests ResourceHiveMenu's shift-click routing and its slot-by-slot insertion checks. Each test
 * gets a fresh world with a hive placed through Game, a player beside it, and a menu created from
 * the hive with sync id 1. The tests put stacks straight into the player's main list and the hive,
 * then move them with shiftClick using the menu numbering given below.
 */
package com.cyrotec.resourcebees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_3218;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Menu slots: 0-11 the hive, 12-38 the player's slots 9-35, 39-47 the hotbar (player slots 0-8). */
class HiveMenuTest {
    private ResourceHiveBlockEntity hive;
    private class_1661 inventory;
    private ResourceHiveMenu menu;
    private class_1657 player;

    @BeforeEach
    void openMenu() {
        class_3218 world = new class_3218();
        hive = Game.placeHive(world);
        player = Game.player(world, class_1799.field_8037);
        inventory = player.method_31548();
        menu = (ResourceHiveMenu) hive.createMenu(1, inventory, player);
    }

    @Test
    void shiftClickedJarsGoToTheJarSlotsWhileTheyHaveRoom() {
        // Player slot 9 is menu slot 12 and hotbar slot 4 is menu slot 39 + 4 = 43, the two slots
        // shift-clicked below.
        inventory.main.set(9, new class_1799(Resourcebees.LAPIS_BEE_JAR_1));
        inventory.main.set(4, new class_1799(Resourcebees.EMPTY_BEE_JAR, 16));
        menu.shiftClick(12, player);
        menu.shiftClick(43, player);
        assertTrue(hive.method_5438(0).method_31574(Resourcebees.LAPIS_BEE_JAR_1));
        assertEquals(16, hive.method_5438(1).method_7947());
        assertTrue(inventory.main.get(9).method_7960());
        assertTrue(inventory.main.get(4).method_7960());

        // Jar slots 0-2 now hold a lapis jar, sixteen empty jars and a coal jar, so the iron jar
        // from player slot 20 (menu slot 12 + 11 = 23) has nowhere to go.
        hive.method_5447(2, new class_1799(Resourcebees.COAL_BEE_JAR_1));
        inventory.main.set(20, new class_1799(Resourcebees.IRON_BEE_JAR_1));
        menu.shiftClick(23, player);
        assertTrue(inventory.main.get(20).method_31574(Resourcebees.IRON_BEE_JAR_1), "with slots 0-2 full a jar stays put");
    }

    @Test
    void shiftClickedHiveStacksGoToThePlayerFromTheHotbarEnd() {
        hive.method_5447(5, new class_1799(class_1802.field_8713, 10));
        inventory.main.set(8, new class_1799(class_1802.field_8713, 60));
        // Of the 10 items, 4 fill player slot 8 from 60 to 64 and the other 6 go to slot 7, so
        // merging works down from the last hotbar slot.
        menu.shiftClick(5, player);
        assertEquals(64, inventory.main.get(8).method_7947());
        assertEquals(6, inventory.main.get(7).method_7947());
        assertTrue(hive.method_5438(5).method_7960());
    }

    @Test
    void otherItemsMoveFromTheInventoryToTheHotbarAndBack() {
        inventory.main.set(30, new class_1799(class_1802.field_8477, 3));
        // Player slot 30 is menu slot 33. From the main inventory the stack moves to hotbar slot
        // 0, and shift-clicking menu slot 39 sends it back to the first main slot, 9.
        menu.shiftClick(33, player);
        assertEquals(3, inventory.main.get(0).method_7947());
        assertTrue(inventory.main.get(30).method_7960());
        menu.shiftClick(39, player);
        assertEquals(3, inventory.main.get(9).method_7947());
        assertTrue(inventory.main.get(0).method_7960());
    }

    @Test
    void lootSlotsTakeNothingByHandAndJarSlotsTakeOnlyJars() {
        // Loot slots 3-11 refuse any stack placed by hand, jars included.
        for (int slot = 3; slot < 12; slot++) {
            assertFalse(menu.field_7761.get(slot).method_7680(new class_1799(class_1802.field_8713)));
            assertFalse(menu.field_7761.get(slot).method_7680(new class_1799(Resourcebees.IRON_BEE_JAR_1)));
        }
        Game.kinds().forEach(kind -> assertTrue(menu.field_7761.get(0).method_7680(new class_1799(kind.jar()))));
        assertTrue(menu.field_7761.get(1).method_7680(new class_1799(Resourcebees.EMPTY_BEE_JAR)));
        assertFalse(menu.field_7761.get(2).method_7680(new class_1799(class_1802.field_8713)));
    }
}
