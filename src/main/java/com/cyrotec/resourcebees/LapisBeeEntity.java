/*
 * A bee entity that, once marked as a hive bee with a stored hive position, gives up its usual
 * goals for HologramWorkGoal. That goal searches around the hive for a target block, hovers there,
 * returns, hides at the hive, then searches again, wandering nearby when nothing is found. The
 * goal drives the entity through setHiddenInHive and updateNectarTexture. Other bees can be
 * scooped into a LAPIS_BEE_JAR_1 with an empty jar, and hive membership and position survive
 * saving.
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

public class LapisBeeEntity extends class_4466 {
    /**
     * Saved as IsHiveBee. When true it blocks jarring and method_5931 and lets the work goal
     * start.
     */
    private boolean isHiveBee = false;
    /**
     * Null means no hive, so the work goal neither starts nor acts, and no HiveX, HiveY or HiveZ
     * keys are written.
     */
    private class_2338 resourceHivePos = null;
    /**
     * Not written by method_5652, so it reads false again after loading.
     */
    private boolean hiddenInHive = false;

    public LapisBeeEntity(class_1299<? extends LapisBeeEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public void setHiveBee(boolean hiveBee) {
        this.isHiveBee = hiveBee;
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
     * The work goal sets this true after hovering at a target block, and false on start and when
     * hiding.
     */
    public void updateNectarTexture(boolean hasNectar) {
        ((BeeAccessor) this).invokeSetHasNectar(hasNectar);
    }

    /**
     * While hiddenInHive is true, these three checks all answer false.
     */
    @Override
    public boolean method_5810() {
        return !hiddenInHive && super.method_5810();
    }

    public boolean method_30948() {
        return !hiddenInHive;
    }

    public boolean method_5863() {
        return !hiddenInHive;
    }

    @Override
    public boolean method_5931() {
        if (isHiveBee) {
            return false;
        }
        return super.method_5931();
    }

    @Override
    protected void method_5959() {
        // super runs first so that the two always-true method_35113 calls also strip the goals it
        // registered. Afterwards field_6185 stays empty and field_6201 holds only the three goals
        // below.
        super.method_5959();
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);
        
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HologramWorkGoal(this));
        this.field_6201.method_6277(2, new class_1395(this, 1.0));
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        if (itemStack.method_31574(Resourcebees.EMPTY_BEE_JAR)) {
            // A hive bee gets class_1269.field_5814, and both jar and bee are left untouched.
            if (this.isHiveBee) {
                return class_1269.field_5814;
            }
            if (!this.method_37908().field_9236) {
                if (!player.method_7337()) {
                    itemStack.method_7934(1);
                }
                // From three jars the stack drops to two and the full jar goes to the inventory,
                // or is dropped if method_7394 returns false. From one jar, the full jar replaces
                // the emptied stack. When method_7337 is true nothing is spent.
                class_1799 fullJar = new class_1799(Resourcebees.LAPIS_BEE_JAR_1);
                if (itemStack.method_7960()) {
                    player.method_6122(hand, fullJar);
                } else if (!player.method_31548().method_7394(fullJar)) {
                    player.method_7328(fullJar, false);
                }
                this.method_5783(class_3417.field_14779, 1.0F, 1.0F);
                this.method_5783(class_3417.field_20603, 1.0F, 1.0F);
                this.method_31472();
            }
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        return super.method_5992(player, hand);
    }

    @Override
    public void method_5652(class_2487 compound) {
        super.method_5652(compound);
        compound.method_10556("IsHiveBee", this.isHiveBee);
        // Coordinates are written only for a set position, and method_5749 needs all three keys,
        // so a null position loads as null again.
        if (this.resourceHivePos != null) {
            compound.method_10569("HiveX", this.resourceHivePos.method_10263());
            compound.method_10569("HiveY", this.resourceHivePos.method_10264());
            compound.method_10569("HiveZ", this.resourceHivePos.method_10260());
        }
    }

    @Override
    public void method_5749(class_2487 compound) {
        super.method_5749(compound);
        this.isHiveBee = compound.method_10577("IsHiveBee");
        if (compound.method_10545("HiveX") && compound.method_10545("HiveY") && compound.method_10545("HiveZ")) {
            this.resourceHivePos = new class_2338(compound.method_10550("HiveX"), compound.method_10550("HiveY"), compound.method_10550("HiveZ"));
        } else {
            this.resourceHivePos = null;
        }
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 level, class_1296 mate) {
        return super.method_21771(level, mate);
    }

    /**
     * The hive routine, run at priority 1. A cycle is: fly to the target block, hover 60 ticks,
     * fly back, spend 40 ticks within reach of the hive, hide 200 ticks, then search again.
     */
    class HologramWorkGoal extends class_1352 {
        private final LapisBeeEntity bee;
        private class_2338 targetOre = null;
        private boolean returningToHive = false;
        private boolean isInsideHive = false;
        private boolean isWandering = false;
        /**
         * Counts ticks within reach of the destination, up to 60 at a target block and 40 at the
         * hive, and goes back to 0 at each switch between the two.
         */
        private int hoverTicks = 0;
        private int hiddenTicks = 0;
        private int wanderTicks = 0;

        public HologramWorkGoal(LapisBeeEntity bee) {
            this.bee = bee;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            return this.bee.isHiveBee() && this.bee.getResourceHivePos() != null;
        }

        @Override
        public void method_6269() {
            this.returningToHive = false;
            this.isInsideHive = false;
            this.isWandering = false;
            this.bee.method_5648(false);
            this.bee.method_5684(false);
            this.bee.setHiddenInHive(false);
            // An immediate search picks the first phase: travel if a block is found, otherwise
            // wander starting from tick 0.
            this.targetOre = findFirstOre(bee.getResourceHivePos());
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
            // Resting inside the hive: pinned to the hive centre until the timer runs out
            if (isInsideHive) {
                // The bee sits at the hive block's centre, so a hive at (4, 70, 8) gives (4.5,
                // 70.5, 8.5), with zero velocity. method_5684 and the hidden flag are re-applied
                // on each tick.
                this.hiddenTicks++;
                this.bee.method_5684(true);
                this.bee.setHiddenInHive(true);
                class_2338 hivePos = this.bee.getResourceHivePos();
                this.bee.method_5814(hivePos.method_10263() + 0.5, hivePos.method_10264() + 0.5, hivePos.method_10260() + 0.5);
                this.bee.method_18800(0.0, 0.0, 0.0);
                // After 200 ticks a new search picks travel or wandering.
                if (this.hiddenTicks >= 200) {
                    this.isInsideHive = false;
                    this.hiddenTicks = 0;
                    this.bee.method_5648(false);
                    this.bee.method_5684(false);
                    this.bee.setHiddenInHive(false);
                    this.targetOre = findFirstOre(bee.getResourceHivePos());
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

            // No ore nearby: roam around the hive and look again periodically
            if (isWandering) {
                this.wanderTicks++;
                // Searches at wanderTicks 20, 40, 60 and so on. A hit switches to travel at once.
                if (this.wanderTicks % 20 == 0) {
                    this.targetOre = findFirstOre(bee.getResourceHivePos());
                    if (this.targetOre != null) {
                        this.isWandering = false;
                        this.returningToHive = false;
                        return;
                    }
                }
                if (this.wanderTicks % 40 == 0 || this.bee.method_5942().method_6357()) {
                    class_2338 hivePos = this.bee.getResourceHivePos();
                    // Each random draw r becomes r*12-6 on x and z and r*5 on y, so a draw of 0.25
                    // gives -3 and a draw of 0.4 gives +2 above the hive.
                    this.bee.method_5942().method_6337(hivePos.method_10263() + (this.bee.method_59922().method_43058() * 12.0 - 6.0), hivePos.method_10264() + this.bee.method_59922().method_43058() * 5.0, hivePos.method_10260() + (this.bee.method_59922().method_43058() * 12.0 - 6.0), 1.0);
                }
                // At tick 300 the search above has already run first. targetOre stays null, which
                // the hive leg does not use.
                if (this.wanderTicks >= 300) {
                    this.isWandering = false;
                    this.returningToHive = true;
                }
                return;
            }

            // The destination is re-issued on every tick: the hive centre plus 0.5 at speed 0.48,
            // or 1.2 above the target block at speed 1.2.
            class_2338 currentTarget = this.returningToHive ? this.bee.getResourceHivePos() : this.targetOre;
            if (currentTarget == null) { return; }
            // As a squared distance, a one-block offset on two axes gives 2, within both limits.
            // An offset on all three axes gives 3, within neither.
            double squaredDistance = this.bee.method_24515().method_10262(currentTarget);
            double speed = this.returningToHive ? 0.48 : 1.2;
            this.bee.method_5942().method_6337(currentTarget.method_10263() + 0.5, currentTarget.method_10264() + (this.returningToHive ? 0.5 : 1.2), currentTarget.method_10260() + 0.5, speed);

            if (squaredDistance < (this.returningToHive ? 2.5 : 3.0)) {
                this.bee.method_5942().method_6340();
                this.hoverTicks++;
                if (!this.returningToHive) {
                    // A sound plays at hover tick 10. At tick 60 the nectar texture turns on and
                    // the bee heads home.
                    if (this.hoverTicks == 10) {
                        this.bee.method_5783(class_3417.field_20607, 1.0F, 1.0F);
                    }
                    if (this.hoverTicks >= 60) {
                        this.bee.updateNectarTexture(true);
                        this.returningToHive = true;
                        this.hoverTicks = 0;
                    }
                } else {
                    // After 40 ticks at the hive the nectar texture clears, and hiding starts on
                    // the next tick.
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
         * Scans 13 × 7 × 13 = 1183 offsets, x outermost and z innermost, and returns the first
         * that holds either of two class_2246 blocks. Of matches at (-2, 3, 0) and (1, -1, -6),
         * the first wins because its x is lower. Null means no match.
         */
        private class_2338 findFirstOre(class_2338 center) {
            class_1937 level = this.bee.method_37908();
            for (int x = -6; x <= 6; x++) {
                for (int y = -1; y <= 5; y++) {
                    for (int z = -6; z <= 6; z++) {
                        class_2338 checkPos = center.method_10069(x, y, z);
                        if (level.method_8320(checkPos).method_27852(class_2246.field_10090) || level.method_8320(checkPos).method_27852(class_2246.field_29028)) {
                            return checkPos;
                        }
                    }
                }
            }
            return null;
        }
    }
}
