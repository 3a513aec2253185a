/*
 * Runs a hive that holds a 12-slot inventory: slots 0-2 take filled bee jars and slots 3-11
 * collect produced items. On each server call to tick(), it counts the jars by kind and has
 * manageBees spawn or remove bee entities tagged with this hive's position until each kind's bee
 * count equals its jar count. For every kind that has at least one jar and a matching block within
 * the scan area, a per-kind timer advances and, on reaching its threshold divided by the jar
 * count, insertLoot adds one item. The items and all nine timers are written and read under named
 * keys, so production progress survives a reload, and ResourceHiveMenu shows the same 12 slots.
 */
package com.cyrotec.resourcebees;

import java.util.List;

import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1278;
import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3908;
import net.minecraft.class_4466;
import net.minecraft.class_7225;

import org.jetbrains.annotations.Nullable;

/**
 * Also acts as its own sided inventory through the overridden slot methods, and as the menu
 * provider through createMenu.
 */
public class ResourceHiveBlockEntity extends class_2586 implements class_3908, class_1278 {
    /**
     * Slots 0-2 are jar input and 3-11 are loot output; method_5494, method_5492, method_5493,
     * insertLoot and the menu all depend on this split.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(12, class_1799.field_8037);
    /**
     * One tick counter per bee kind. It counts up only while that kind can produce, goes back to 0
     * after each output or whenever the condition fails, and is saved with the items.
     */
    private int ironTimer = 0;
    private int goldTimer = 0;
    private int coalTimer = 0;
    private int redstoneTimer = 0;
    private int diamondTimer = 0;
    private int emeraldTimer = 0;
    private int copperTimer = 0;
    private int lapisTimer = 0;
    private int netheriteTimer = 0;

    public ResourceHiveBlockEntity(class_2338 pos, class_2680 state) {
        super(Resourcebees.RESOURCE_HIVE_BE, pos, state);
    }

    /**
     * Does nothing off a class_3218 level. It calls method_31472 only on bees that report
     * isHiveBee and whose stored hive position equals this block's, so wild bees and other hives'
     * bees in the same box stay.
     */
    public void removeHolograms() {
        if (this.field_11863 instanceof class_3218 serverLevel) {
            // Built exactly as in tick, so this method and manageBees look at the same region
            // around the hive.
            class_238 box = new class_238(this.method_11016()).method_1014(8.0D);
            
            List<IronBeeEntity> ironBees = serverLevel.method_8390(IronBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : ironBees) bee.method_31472();
            
            List<GoldenBeeEntity> goldBees = serverLevel.method_8390(GoldenBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : goldBees) bee.method_31472();
            
            List<CoalBeeEntity> coalBees = serverLevel.method_8390(CoalBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : coalBees) bee.method_31472();
            
            List<RedstoneBeeEntity> redstoneBees = serverLevel.method_8390(RedstoneBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : redstoneBees) bee.method_31472();
            
            List<DiamondBeeEntity> diamondBees = serverLevel.method_8390(DiamondBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : diamondBees) bee.method_31472();
            
            List<EmeraldBeeEntity> emeraldBees = serverLevel.method_8390(EmeraldBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : emeraldBees) bee.method_31472();
            
            List<CopperBeeEntity> copperBees = serverLevel.method_8390(CopperBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : copperBees) bee.method_31472();

            List<LapisBeeEntity> lapisBees = serverLevel.method_8390(LapisBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : lapisBees) bee.method_31472();

            List<NetheriteBeeEntity> netheriteBees = serverLevel.method_8390(NetheriteBeeEntity.class, box, bee -> bee.isHiveBee() && this.method_11016().equals(bee.getResourceHivePos()));
            for (var bee : netheriteBees) bee.method_31472();
        }
    }

    /**
     * Scans x and z from -6 to 6 and y from -1 to 5 around the hive, which is 13*7*13 = 1183
     * positions, and stops at the first block equal to either argument. A null second block is
     * skipped, as the netherite call relies on. Returns false when there is no level. tick calls
     * it every tick for each kind with jars, so a search that finds nothing costs up to 1183
     * lookups each time.
     */
    private boolean hasOreNearby(class_2248 normal, class_2248 deepslate) {
        if (this.field_11863 == null) return false;
        class_2338 hivePos = this.method_11016();
        for (int x = -6; x <= 6; x++) {
            for (int y = -1; y <= 5; y++) {
                for (int z = -6; z <= 6; z++) {
                    class_2680 state = this.field_11863.method_8320(hivePos.method_10069(x, y, z));
                    if (state.method_27852(normal) || (deepslate != null && state.method_27852(deepslate))) return true;
                }
            }
        }
        return false;
    }

    public void tick() {
        // The cast below depends on this guard: only a non-null level whose field_9236 is false
        // gets past it.
        if (this.field_11863 == null || this.field_11863.field_9236) return;
        class_3218 serverLevel = (class_3218) this.field_11863;

        // Each slot 0-2 adds at most one to a single kind, whatever its stack size, so every count
        // ends up between 0 and 3. Example: iron, iron, coal gives ironCount 2 and coalCount 1.
        int ironCount = 0;
        int goldCount = 0;
        int coalCount = 0;
        int redstoneCount = 0;
        int diamondCount = 0;
        int emeraldCount = 0;
        int copperCount = 0;
        int lapisCount = 0;
        int netheriteCount = 0;
        for (int i = 0; i < 3; i++) {
            if (this.items.get(i).method_31574(Resourcebees.IRON_BEE_JAR_1)) ironCount++;
            else if (this.items.get(i).method_31574(Resourcebees.GOLDEN_BEE_JAR_1)) goldCount++;
            else if (this.items.get(i).method_31574(Resourcebees.COAL_BEE_JAR_1)) coalCount++;
            else if (this.items.get(i).method_31574(Resourcebees.REDSTONE_BEE_JAR_1)) redstoneCount++;
            else if (this.items.get(i).method_31574(Resourcebees.DIAMOND_BEE_JAR_1)) diamondCount++;
            else if (this.items.get(i).method_31574(Resourcebees.EMERALD_BEE_JAR_1)) emeraldCount++;
            else if (this.items.get(i).method_31574(Resourcebees.COPPER_BEE_JAR_1)) copperCount++;
            else if (this.items.get(i).method_31574(Resourcebees.LAPIS_BEE_JAR_1)) lapisCount++;
            else if (this.items.get(i).method_31574(Resourcebees.NETHERITE_BEE_JAR_1)) netheriteCount++;
        }

        class_238 box = new class_238(this.method_11016()).method_1014(8.0D);
        
        // manageBees is called even when a count is 0. That is how taking a jar out removes its
        // bees.
        manageBees(serverLevel, box, IronBeeEntity.class, ironCount, Resourcebees.IRON_BEE);
        manageBees(serverLevel, box, GoldenBeeEntity.class, goldCount, Resourcebees.GOLDEN_BEE);
        manageBees(serverLevel, box, CoalBeeEntity.class, coalCount, Resourcebees.COAL_BEE);
        manageBees(serverLevel, box, RedstoneBeeEntity.class, redstoneCount, Resourcebees.REDSTONE_BEE);
        manageBees(serverLevel, box, DiamondBeeEntity.class, diamondCount, Resourcebees.DIAMOND_BEE);
        manageBees(serverLevel, box, EmeraldBeeEntity.class, emeraldCount, Resourcebees.EMERALD_BEE);
        manageBees(serverLevel, box, CopperBeeEntity.class, copperCount, Resourcebees.COPPER_BEE);
        manageBees(serverLevel, box, LapisBeeEntity.class, lapisCount, Resourcebees.LAPIS_BEE);
        manageBees(serverLevel, box, NetheriteBeeEntity.class, netheriteCount, Resourcebees.NETHERITE_BEE);

        // Integer-divided threshold: 1 coal jar waits 200 ticks, 2 wait 100, and 3 wait 66. If the
        // jars or the nearby block go away, the else branch throws away the partial progress.
        if (coalCount > 0 && hasOreNearby(class_2246.field_10418, class_2246.field_29219)) {
            coalTimer++;
            if (coalTimer >= (200 / coalCount)) {
                // The timer resets even when insertLoot finds no room, so with full loot slots
                // that cycle produces nothing and does not retry on the next tick.
                coalTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8713))) {
                    this.method_5431();
                }
            }
        } else {
            coalTimer = 0;
        }

        if (copperCount > 0 && hasOreNearby(class_2246.field_27120, class_2246.field_29221)) {
            copperTimer++;
            // Example: 3 copper jars give 600 / 3 = 200 ticks per item.
            if (copperTimer >= (600 / copperCount)) {
                copperTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_33401))) {
                    this.method_5431();
                }
            }
        } else {
            copperTimer = 0;
        }

        if (ironCount > 0 && hasOreNearby(class_2246.field_10212, class_2246.field_29027)) {
            ironTimer++;
            if (ironTimer >= (600 / ironCount)) {
                ironTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8620))) {
                    this.method_5431();
                }
            }
        } else {
            ironTimer = 0;
        }

        if (redstoneCount > 0 && hasOreNearby(class_2246.field_10080, class_2246.field_29030)) {
            redstoneTimer++;
            // Example: 2 redstone jars give 900 / 2 = 450 ticks per item.
            if (redstoneTimer >= (900 / redstoneCount)) {
                redstoneTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8725))) {
                    this.method_5431();
                }
            }
        } else {
            redstoneTimer = 0;
        }

        if (lapisCount > 0 && hasOreNearby(class_2246.field_10090, class_2246.field_29028)) {
            lapisTimer++;
            if (lapisTimer >= (900 / lapisCount)) {
                lapisTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8759))) {
                    this.method_5431();
                }
            }
        } else {
            lapisTimer = 0;
        }

        if (goldCount > 0 && hasOreNearby(class_2246.field_10571, class_2246.field_29026)) {
            goldTimer++;
            // Example: 3 gold jars give 1200 / 3 = 400 ticks per item.
            if (goldTimer >= (1200 / goldCount)) {
                goldTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8695))) {
                    this.method_5431();
                }
            }
        } else {
            goldTimer = 0;
        }

        if (emeraldCount > 0 && hasOreNearby(class_2246.field_10013, class_2246.field_29220)) {
            emeraldTimer++;
            // Emerald and diamond share 3600, so 1 jar gives one item per 3600 ticks and 3 jars
            // one per 1200.
            if (emeraldTimer >= (3600 / emeraldCount)) {
                emeraldTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8687))) {
                    this.method_5431();
                }
            }
        } else {
            emeraldTimer = 0;
        }

        if (diamondCount > 0 && hasOreNearby(class_2246.field_10442, class_2246.field_29029)) {
            diamondTimer++;
            if (diamondTimer >= (3600 / diamondCount)) {
                diamondTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_8477))) {
                    this.method_5431();
                }
            }
        } else {
            diamondTimer = 0;
        }

        // Only one block type is checked here; the null argument turns off the second match in
        // hasOreNearby.
        if (netheriteCount > 0 && hasOreNearby(class_2246.field_22109, null)) {
            netheriteTimer++;
            // Example: 3 netherite jars give 6000 / 3 = 2000 ticks per item.
            if (netheriteTimer >= (6000 / netheriteCount)) {
                netheriteTimer = 0;
                if (insertLoot(new class_1799(class_1802.field_22021))) {
                    this.method_5431();
                }
            }
        } else {
            netheriteTimer = 0;
        }
    }

    /**
     * The predicate uses an instanceof chain because T is only known as class_4466, and the hive
     * accessors are declared separately on each bee class. A bee counts as this hive's only if it
     * is flagged and points at this position; any other class makes it return false.
     */
    private <T extends class_4466> void manageBees(class_3218 level, class_238 box, Class<T> beeClass, int targetCount, class_1299<?> type) {
        List<T> existingBees = level.method_8390(beeClass, box, bee -> {
            if (bee instanceof IronBeeEntity ib) return ib.isHiveBee() && this.method_11016().equals(ib.getResourceHivePos());
            if (bee instanceof GoldenBeeEntity gb) return gb.isHiveBee() && this.method_11016().equals(gb.getResourceHivePos());
            if (bee instanceof CoalBeeEntity cb) return cb.isHiveBee() && this.method_11016().equals(cb.getResourceHivePos());
            if (bee instanceof RedstoneBeeEntity rb) return rb.isHiveBee() && this.method_11016().equals(rb.getResourceHivePos());
            if (bee instanceof DiamondBeeEntity db) return db.isHiveBee() && this.method_11016().equals(db.getResourceHivePos());
            if (bee instanceof EmeraldBeeEntity eb) return eb.isHiveBee() && this.method_11016().equals(eb.getResourceHivePos());
            if (bee instanceof CopperBeeEntity cb) return cb.isHiveBee() && this.method_11016().equals(cb.getResourceHivePos());
            if (bee instanceof LapisBeeEntity lb) return lb.isHiveBee() && this.method_11016().equals(lb.getResourceHivePos());
            if (bee instanceof NetheriteBeeEntity nb) return nb.isHiveBee() && this.method_11016().equals(nb.getResourceHivePos());
            return false;
        });

        // Example: target 2 with 0 present spawns 2; target 0 with 3 present removes all 3; equal
        // counts do nothing.
        int currentCount = existingBees.size();
        if (currentCount < targetCount) {
            for (int i = 0; i < (targetCount - currentCount); i++) {
                // A null result is skipped without retrying. The count stays short, so the next
                // tick tries again.
                class_4466 bee = (class_4466) type.method_5883(level);
                if (bee != null) {
                    // Placed at the center of the hive block, one block higher.
                    bee.method_5808(this.field_11867.method_10263() + 0.5D, this.field_11867.method_10264() + 1.0D, this.field_11867.method_10260() + 0.5D, 0.0F, 0.0F);
                    // This tagging is what lets later queries count the bee. An untagged bee would
                    // never match, and every tick would spawn another one.
                    if (bee instanceof IronBeeEntity ib) { ib.setHiveBee(true); ib.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof GoldenBeeEntity gb) { gb.setHiveBee(true); gb.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof CoalBeeEntity cb) { cb.setHiveBee(true); cb.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof RedstoneBeeEntity rb) { rb.setHiveBee(true); rb.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof DiamondBeeEntity db) { db.setHiveBee(true); db.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof EmeraldBeeEntity eb) { eb.setHiveBee(true); eb.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof CopperBeeEntity cb) { cb.setHiveBee(true); cb.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof LapisBeeEntity lb) { lb.setHiveBee(true); lb.setResourceHivePos(this.method_11016()); }
                    else if (bee instanceof NetheriteBeeEntity nb) { nb.setHiveBee(true); nb.setResourceHivePos(this.method_11016()); }
                    // Keep the bee within 6 blocks of the hive
                    bee.method_18408(this.field_11867, 6);
                    level.method_8649(bee);
                }
            }
        } else if (currentCount > targetCount) {
            for (int i = 0; i < (currentCount - targetCount); i++) {
                // Removes the first surplus bees in the order the query returned them.
                existingBees.get(i).method_31472();
            }
        }
    }

    /**
     * Walks slots 3-11 in order and takes the first slot that is empty or holds a matching stack
     * below its max count. Example: if slot 3 is empty and slot 4 holds 10 coal, new coal starts a
     * fresh stack in slot 3. A matching slot gains exactly 1, which fits every caller since each
     * passes a one-item stack. Returns false when all nine slots are full or hold other items.
     */
    private boolean insertLoot(class_1799 loot) {
        for (int i = 3; i < 12; i++) {
            class_1799 slot = this.items.get(i);
            if (slot.method_7960()) {
                this.items.set(i, loot.method_7972());
                return true;
            } else if (class_1799.method_31577(slot, loot) && slot.method_7947() < slot.method_7914()) {
                slot.method_7933(1);
                return true;
            }
        }
        return false;
    }

    @Override
    public int[] method_5494(class_2350 side) {
        // The field_11033 side exposes only the loot slots; every other side exposes only the jar
        // slots.
        if (side == class_2350.field_11033) return new int[]{3, 4, 5, 6, 7, 8, 9, 10, 11};
        return new int[]{0, 1, 2};
    }

    @Override
    public boolean method_5492(int index, class_1799 itemStack, @Nullable class_2350 direction) {
        // Automated insertion accepts only the nine filled jar items and only into slots 0-2.
        // EMPTY_BEE_JAR is refused here, although the menu's jar slots accept it.
        return index < 3 && (itemStack.method_31574(Resourcebees.IRON_BEE_JAR_1) || itemStack.method_31574(Resourcebees.GOLDEN_BEE_JAR_1) || itemStack.method_31574(Resourcebees.COAL_BEE_JAR_1) || itemStack.method_31574(Resourcebees.REDSTONE_BEE_JAR_1) || itemStack.method_31574(Resourcebees.DIAMOND_BEE_JAR_1) || itemStack.method_31574(Resourcebees.EMERALD_BEE_JAR_1) || itemStack.method_31574(Resourcebees.COPPER_BEE_JAR_1) || itemStack.method_31574(Resourcebees.LAPIS_BEE_JAR_1) || itemStack.method_31574(Resourcebees.NETHERITE_BEE_JAR_1));
    }

    @Override
    public boolean method_5493(int index, class_1799 stack, class_2350 direction) {
        // Extraction is allowed from any loot slot on any side, and from no jar slot.
        return index >= 3;
    }

    @Override
    public int method_5439() { return items.size(); }

    @Override
    public boolean method_5442() {
        // True only when all 12 slots are empty.
        for (class_1799 stack : items) if (!stack.method_7960()) return false;
        return true;
    }

    @Override
    public class_1799 method_5438(int slot) { return items.get(slot); }

    @Override
    public class_1799 method_5434(int slot, int amount) {
        // class_1262 does the splitting on the shared list, and the entity is marked changed only
        // when something was actually removed.
        class_1799 result = class_1262.method_5430(items, slot, amount);
        if (!result.method_7960()) this.method_5431();
        return result;
    }

    @Override
    public class_1799 method_5441(int slot) { return class_1262.method_5428(items, slot); }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        items.set(slot, stack);
        // The stack is stored first and then clamped in place, so the stored object ends up at
        // most method_5444.
        if (stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        this.method_5431();
    }

    @Override
    public void method_5448() { items.clear(); }

    @Override
    public boolean method_5443(class_1657 player) {
        // Whether the player may use the hive is decided entirely by class_1263.method_49105.
        return class_1263.method_49105(this, player);
    }

    @Override
    public class_2561 method_5476() {
        // Display title taken from this translation key.
        return class_2561.method_43471("block.resourcebees.resource_hive");
    }

    @Override
    public class_1703 createMenu(int containerId, class_1661 playerInventory, class_1657 player) {
        // Passing this means the menu's slots read and write items directly, with no copy.
        return new ResourceHiveMenu(containerId, playerInventory, this);
    }

    @Override
    protected void method_11007(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11007(tag, registries);
        // The items go first through the class_1262 helper, then the nine timers under fixed keys
        // that method_11014 must read back with the same spelling.
        class_1262.method_5426(tag, items, registries);
        tag.method_10569("IronTimer", ironTimer);
        tag.method_10569("GoldTimer", goldTimer);
        tag.method_10569("CoalTimer", coalTimer);
        tag.method_10569("RedstoneTimer", redstoneTimer);
        tag.method_10569("DiamondTimer", diamondTimer);
        tag.method_10569("EmeraldTimer", emeraldTimer);
        tag.method_10569("CopperTimer", copperTimer);
        tag.method_10569("LapisTimer", lapisTimer);
        tag.method_10569("NetheriteTimer", netheriteTimer);
    }

    @Override
    protected void method_11014(class_2487 tag, class_7225.class_7874 registries) {
        super.method_11014(tag, registries);
        // Clearing first leaves slots missing from the tag empty instead of keeping stale stacks.
        items.clear();
        class_1262.method_5429(tag, items, registries);
        ironTimer = tag.method_10550("IronTimer");
        goldTimer = tag.method_10550("GoldTimer");
        coalTimer = tag.method_10550("CoalTimer");
        redstoneTimer = tag.method_10550("RedstoneTimer");
        diamondTimer = tag.method_10550("DiamondTimer");
        emeraldTimer = tag.method_10550("EmeraldTimer");
        copperTimer = tag.method_10550("CopperTimer");
        lapisTimer = tag.method_10550("LapisTimer");
        netheriteTimer = tag.method_10550("NetheriteTimer");
    }
}
