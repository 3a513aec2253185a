/*
 * Drives a bee that, once flagged as a hive bee and given a hive position, works in a loop around
 * that hive. It finds a matching block near the hive, hovers over it to take on nectar, flies
 * back, hides inside the hive for a while and starts again, and it wanders when nothing matches.
 * The entity holds the hive flag, the hive position and a hidden flag; the inner goal sets the
 * hidden flag and the nectar state, and the entity's overrides read the hidden flag. An empty jar
 * item captures a free bee but is refused by a hive bee. The hive flag and position survive
 * saving; the hidden flag does not.
 */
package com.cyrotec.resourcebees;

import com.cyrotec.resourcebees.mixin.BeeAccessor;

import java.util.EnumSet;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1296;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1395;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_4466;

import org.jetbrains.annotations.Nullable;

public class DiamondBeeEntity extends class_4466 {

    /**
     * True binds the bee to a hive. It is needed for the work goal to start, it blocks jar capture
     * and it makes method_5931 answer false. Saved under IsHiveBee.
     */
    private boolean isHiveBee = false;
    /**
     * Block position the work loop circles; null keeps the work goal from starting. Saved as three
     * separate ints and restored only when all three are present.
     */
    private class_2338 resourceHivePos = null;
    /**
     * Set by the work goal while the bee sits inside its hive, and read by the three overrides
     * below. Not saved; the goal clears it on start and on stop.
     */
    private boolean hiddenInHive = false;

    public DiamondBeeEntity(class_1299<? extends DiamondBeeEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public void setHiveBee(boolean isHiveBee) {
        this.isHiveBee = isHiveBee;
    }

    public boolean isHiveBee() {
        return this.isHiveBee;
    }

    public void setResourceHivePos(class_2338 pos) {
        this.resourceHivePos = pos;
    }

    public class_2338 getResourceHivePos() {
        return this.resourceHivePos;
    }

    public void setHiddenInHive(boolean hidden) {
        this.hiddenInHive = hidden;
    }

    /**
     * Sets the base bee's nectar state through the mixin accessor; the renderer picks its texture
     * from that state, so this switches the visible skin.
     */
    public void updateNectarTexture(boolean hasNectar) {
        ((BeeAccessor) this).invokeSetHasNectar(hasNectar);
    }

    /**
     * All three checks answer false while the bee is hidden; this first one also needs the base
     * check to pass when the bee is not hidden.
     */
    @Override
    public boolean method_5810() {
        return !hiddenInHive && super.method_5810();
    }

    @Override
    public boolean method_30948() {
        return !hiddenInHive;
    }

    @Override
    public boolean method_5863() {
        return !hiddenInHive;
    }

    /**
     * Hive bees always answer false here; other bees keep the base behaviour.
     */
    @Override
    public boolean method_5931() {
        if (isHiveBee)
            return false;
        return super.method_5931();
    }

    /**
     * Clearing both selectors with an always-true predicate drops every goal the base class
     * registered, leaving only the three added here. Lower numbers take precedence in the goal
     * selector, so the work goal at 1 outranks the goal at 2.
     */
    @Override
    protected void method_5959() {
        super.method_5959();
        this.field_6201.method_35113(g -> true);
        this.field_6185.method_35113(g -> true);
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HologramWorkGoal(this));
        this.field_6201.method_6277(2, new class_1395(this, 1.0D));
    }

    /**
     * With an empty jar in hand, a hive bee refuses capture and a free bee is swapped for a full
     * jar. Any other item goes to the base interaction.
     */
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);

        if (itemStack.method_31574(Resourcebees.EMPTY_BEE_JAR)) {
            // never allowed to be picked up while a hive bee
            if (isHiveBee) {
                return class_1269.field_5814;
            }

            // Only the server changes inventories and removes the entity; the client only returns
            // the result matching its side.
            if (!this.method_37908().field_9236) {
                if (!player.method_7337()) {
                    itemStack.method_7934(1);
                }
                // Example in survival holding three empty jars: the stack drops to two, so the
                // full jar goes into the inventory, or is dropped at the player if it does not
                // fit. Holding one jar, the emptied hand receives the full jar directly. In
                // creative the stack is not shrunk, so the inventory path is taken.
                class_1799 fullJar = new class_1799(Resourcebees.DIAMOND_BEE_JAR_1);
                if (itemStack.method_7960()) {
                    player.method_6122(hand, fullJar);
                } else if (!player.method_31548().method_7394(fullJar)) {
                    player.method_7328(fullJar, false);
                }
                this.method_5783(class_3417.field_14779, 1.0F, 1.0F);
                this.method_5783(class_3417.field_20603, 1.0F, 1.0F);
                // The bee is removed only after the jar is handed out and both sounds have played
                // at its position.
                this.method_31472();
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }

        return super.method_5992(player, hand);
    }

    /**
     * Hive coordinates are written only when a position is set, so a bee without a hive saves just
     * the flag.
     */
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("IsHiveBee", this.isHiveBee);
        if (this.resourceHivePos != null) {
            nbt.method_10569("HiveX", this.resourceHivePos.method_10263());
            nbt.method_10569("HiveY", this.resourceHivePos.method_10264());
            nbt.method_10569("HiveZ", this.resourceHivePos.method_10260());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing IsHiveBee key reads as false.
        this.isHiveBee = nbt.method_10577("IsHiveBee");
        // If any of the three keys is missing, the position becomes null, and the work goal then
        // cannot start.
        if (nbt.method_10545("HiveX") && nbt.method_10545("HiveY") && nbt.method_10545("HiveZ")) {
            this.resourceHivePos = new class_2338(nbt.method_10550("HiveX"), nbt.method_10550("HiveY"), nbt.method_10550("HiveZ"));
        } else {
            this.resourceHivePos = null;
        }
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return super.method_21771(world, mate);
    }

    /**
     * Work loop as a state machine over isInsideHive, isWandering and returningToHive. Hidden
     * leads after 200 ticks to a rescan, then to wandering or a flight to the block. Wandering
     * ends when a block is found or after 300 ticks, then returns to the hive. Hovering 60 ticks
     * at the block also turns the bee back, and hovering 40 ticks at the hive hides it.
     */
    class HologramWorkGoal extends class_1352 {
        private final DiamondBeeEntity bee;
        /**
         * First match from findFirstOre; null while wandering or when nothing in range matches.
         */
        private class_2338 targetOre = null;
        private boolean returningToHive = false;
        private boolean isInsideHive = false;
        private boolean isWandering = false;
        /**
         * Counts only ticks spent within arrival range. It is zeroed on start and at each phase
         * change, not when the bee drifts out of range, so hover time can add up over several
         * approaches.
         */
        private int hoverTicks = 0;
        private int hiddenTicks = 0;
        private int wanderTicks = 0;

        public HologramWorkGoal(DiamondBeeEntity bee) {
            this.bee = bee;
            // Claims the move control, so lower-priority goals that need the same control do not
            // steer the bee while this one runs.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        /**
         * A bee released from a jar item keeps its hive flag false, so this answers false for it.
         */
        @Override
        public boolean method_6264() {
            return this.bee.isHiveBee() && this.bee.getResourceHivePos() != null;
        }

        /**
         * Each start clears hidden state left from an earlier run and scans once. With no match
         * the bee goes straight to wandering; otherwise it heads for the block showing no nectar.
         */
        @Override
        public void method_6269() {
            this.returningToHive = false;
            this.isInsideHive = false;
            this.isWandering = false;
            this.bee.method_5648(false);
            this.bee.method_5684(false);
            this.bee.setHiddenInHive(false);

            this.targetOre = findFirstOre(this.bee.getResourceHivePos());
            if (this.targetOre == null) {
                this.isWandering = true;
                this.wanderTicks = 0;
            }

            this.hoverTicks = 0;
            this.bee.updateNectarTexture(false);
        }

        @Override
        public boolean method_38846() {
            // The hover, hidden and wander counts are game ticks, so the goal ticks every tick.
            return true;
        }

        @Override
        public void method_6270() {
            // A goal stopped while the bee was hidden, as when its hive is cleared, lets it out.
            this.isInsideHive = false;
            this.bee.method_5648(false);
            this.bee.method_5684(false);
            this.bee.setHiddenInHive(false);
        }

        @Override
        public void method_6268() {
            // Ticks between the selector's checks still come once the hive is cleared; the goal
            // stops at the next check.
            if (this.bee.getResourceHivePos() == null) return;
            // While hidden, the bee is pinned to the hive block's centre and its velocity is
            // zeroed every tick, so nothing moves it. Example: a hive at (4,70,-8) holds the bee
            // at (4.5,70.5,-7.5).
            if (this.isInsideHive) {
                hiddenTicks++;
                this.bee.method_5684(true);
                this.bee.setHiddenInHive(true);
                class_2338 hivePos = this.bee.getResourceHivePos();
                this.bee.method_5814(hivePos.method_10263() + 0.5, hivePos.method_10264() + 0.5, hivePos.method_10260() + 0.5);
                this.bee.method_18800(0, 0, 0);

                // After 200 ticks (10 seconds at 20 ticks a second) the bee is released and
                // rescans around the hive. A null result sends it wandering again.
                if (hiddenTicks >= 200) {
                    this.isInsideHive = false;
                    this.hiddenTicks = 0;
                    this.bee.method_5648(false);
                    this.bee.method_5684(false);
                    this.bee.setHiddenInHive(false);

                    this.targetOre = findFirstOre(this.bee.getResourceHivePos());
                    if (this.targetOre == null) {
                        this.isWandering = true;
                        this.wanderTicks = 0;
                    } else {
                        this.isWandering = false;
                    }
                    this.returningToHive = false;
                }
                return;
            }

            // Each wandering tick does three things in order: a rescan on every 20th tick that
            // leaves at once on a hit, then a random destination, then the 300-tick timeout.
            if (this.isWandering) {
                wanderTicks++;
                // Rescan every second to see if we found an ore
                if (wanderTicks % 20 == 0) {
                    // A hit ends wandering and sends the bee toward the block on the next tick.
                    this.targetOre = findFirstOre(this.bee.getResourceHivePos());
                    if (this.targetOre != null) {
                        this.isWandering = false;
                        this.returningToHive = false; // Continue to work!
                        return;
                    }
                }

                // Wander around hive, update target every ~2 seconds or if arrived
                if (wanderTicks % 40 == 0 || this.bee.method_5942().method_6357()) {
                    // A new destination is picked every 40 ticks, or whenever navigation is idle,
                    // such as on arrival. Each random draw is in [0,1), so x and z land in
                    // [hive-6, hive+6) and y in [hive, hive+5). A draw of 0.25 gives an x offset
                    // of 0.25*12-6 = -3.
                    class_2338 hivePos = this.bee.getResourceHivePos();
                    double r = 6.0;
                    this.bee.method_5942().method_6337(
                            hivePos.method_10263() + (this.bee.method_59922().method_43058() * 2 * r - r),
                            hivePos.method_10264() + this.bee.method_59922().method_43058() * 5.0,
                            hivePos.method_10260() + (this.bee.method_59922().method_43058() * 2 * r - r),
                            1.0);
                }

                // On tick 300 the rescan above has already run, because 300 is a multiple of 20,
                // so a block found on that tick takes priority over going home.
                if (wanderTicks >= 300) { // 15 seconds
                    this.isWandering = false;
                    this.returningToHive = true;
                }
                return;
            }

            // Outside hiding and wandering, the bee flies to either the block or the hive, and the
            // path is issued again every tick. Block trips aim 1.2 above the block at speed 1.2;
            // hive trips aim at the hive's centre at 0.48.
            class_2338 currentTarget = this.returningToHive ? this.bee.getResourceHivePos() : this.targetOre;
            if (currentTarget == null)
                return;

            // Squared distance between whole block positions, so only integer offsets count. The
            // block test (< 3.0) accepts an offset like (1,1,0) = 2 but not (1,1,1) = 3, and the
            // hive test (< 2.5) likewise accepts sums up to 2.
            double squaredDistance = this.bee.method_24515().method_10262(currentTarget);
            double speed = this.returningToHive ? 0.48D : 1.2D;

            this.bee.method_5942().method_6337(currentTarget.method_10263() + 0.5,
                    currentTarget.method_10264() + (this.returningToHive ? 0.5 : 1.2),
                    currentTarget.method_10260() + 0.5, speed);

            // In range, navigation is stopped and the hover count grows by one per tick.
            if (squaredDistance < (this.returningToHive ? 2.5 : 3.0)) {
                this.bee.method_5942().method_6340();
                this.hoverTicks++;

                if (!this.returningToHive) {
                    // The sound fires once, on the 10th hover tick; at 60 ticks (3 seconds) the
                    // bee shows nectar and turns back.
                    if (hoverTicks == 10) {
                        this.bee.method_5783(class_3417.field_20607, 1.0F, 1.0F);
                    }
                    if (this.hoverTicks >= 60) {
                        this.bee.updateNectarTexture(true);
                        this.returningToHive = true;
                        this.hoverTicks = 0;
                    }
                } else {
                    // At the hive, 40 hover ticks (2 seconds) clear the nectar and switch to
                    // hidden. The hidden branch then applies its remaining flags and position each
                    // tick.
                    if (this.hoverTicks >= 40) {
                        this.bee.updateNectarTexture(false);
                        this.hoverTicks = 0;
                        this.isInsideHive = true;
                        this.hiddenTicks = 0;
                        this.bee.method_5648(true);
                        this.bee.setHiddenInHive(true);
                    }
                }
            }
        }

        /**
         * Scans a 13×7×13 box around the hive (x and z from -6 to 6, y from -1 to 5), 1183
         * positions, with x outermost, then y, then z. It returns the first position holding
         * either of the two block types, so the target is the first match in that order rather
         * than the nearest. Returns null when nothing matches.
         */
        private class_2338 findFirstOre(class_2338 center) {
            class_1937 world = this.bee.method_37908();
            for (int x = -6; x <= 6; x++) {
                for (int y = -1; y <= 5; y++) {
                    for (int z = -6; z <= 6; z++) {
                        class_2338 checkPos = center.method_10069(x, y, z);
                        if (world.method_8320(checkPos).method_27852(class_2246.field_10442) ||
                                world.method_8320(checkPos).method_27852(class_2246.field_29029)) {
                            return checkPos;
                        }
                    }
                }
            }
            return null;
        }
    }
}
