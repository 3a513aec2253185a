/*
 * Defines a bee bound to a hive that loops on its own: it scans around the hive for one of two
 * block types, flies over the first it finds and hovers until it gains the nectar look, returns,
 * hides in place at the hive for 200 ticks and scans again. The inner goal owns the loop's state
 * and flips the entity's hidden flag, which the push, collision and hit overrides consult. Hive
 * binding and position survive saving; the goal's mode and counters restart from its start method.
 * An unbound bee can be taken with an empty jar.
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

public class IronBeeEntity extends class_4466 {
    private boolean isHiveBee = false;
    /**
     * Hive position the loop circles; while it is null the goal neither starts nor acts in its
     * tick.
     */
    private class_2338 resourceHivePos = null;
    /**
     * Not saved; the goal sets it for hiding and clears it in start, in stop and on release.
     */
    private boolean hiddenInHive = false;

    public IronBeeEntity(class_1299<? extends IronBeeEntity> entityType, class_1937 level) {
        super(entityType, level);
    }

    public void setHiveBee(boolean hiveBee) {
        this.isHiveBee = hiveBee;
    }
    public boolean isHiveBee() { return this.isHiveBee; }

    public void setResourceHivePos(class_2338 pos) {
        this.resourceHivePos = pos;
    }
    public class_2338 getResourceHivePos() {
        return this.resourceHivePos;
    }

    public void setHiddenInHive(boolean hidden) {
        this.hiddenInHive = hidden;
    }

    public void updateNectarTexture(boolean hasNectar) {
        BeeAccessor accessor = (BeeAccessor) this;
        accessor.invokeSetHasNectar(hasNectar);
    }

    @Override
    public boolean method_5810() {
        // A hidden bee can't be pushed even where the base class would allow it.
        return !this.hiddenInHive && super.method_5810();
    }

    @Override
    public boolean method_30948() {
        return !this.hiddenInHive;
    }

    @Override
    public boolean method_5863() {
        return !this.hiddenInHive;
    }

    @Override
    public boolean method_5931() {
        // Bound bees always give false here; others keep the base answer.
        if (this.isHiveBee) {
            return false;
        }
        return super.method_5931();
    }

    @Override
    protected void method_5959() {
        super.method_5959();

        // Runs after super.method_5959 so the base goals are removed too; the accept-all predicate
        // empties both selectors, leaving only the goals added below and no targeting.
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);

        // Lower priority numbers go first when goals compete for a control flag, so the work goal
        // outranks class_1395.
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HologramWorkGoal(this));
        this.field_6201.method_6277(2, new class_1395(this, 1.0));
    }

    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        if (itemStack.method_31574(Resourcebees.EMPTY_BEE_JAR)) {
            // Returns field_5814 before any change, so a bound bee stays in place and the jar is
            // untouched.
            if (this.isHiveBee) {
                return class_1269.field_5814;
            }
            // Only the server swaps items and removes the bee; both sides return method_29236 of
            // the client flag.
            if (!this.method_37908().field_9236) {
                if (!player.method_7337()) {
                    itemStack.method_7934(1);
                }
                class_1799 fullJar = new class_1799(Resourcebees.IRON_BEE_JAR_1);
                // An emptied hand takes the full jar directly; otherwise it goes to the inventory,
                // or is dropped when there is no room.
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
        // All three keys must be present; otherwise the position is null and the work goal stays
        // off. A missing IsHiveBee reads as false.
        if (compound.method_10545("HiveX") && compound.method_10545("HiveY") && compound.method_10545("HiveZ")) {
            this.resourceHivePos = new class_2338(
                    compound.method_10550("HiveX"),
                    compound.method_10550("HiveY"),
                    compound.method_10550("HiveZ")
            );
        } else {
            this.resourceHivePos = null;
        }
    }

    /**
     * Tick order: hidden stay first, then wandering, then flying to the block or hive and
     * hovering; each mode returns before the next is reached.
     */
    class HologramWorkGoal extends class_1352 {
        private final IronBeeEntity bee;
        private class_2338 targetOre = null;
        private boolean returningToHive = false;
        private boolean isInsideHive = false;
        private boolean isWandering = false;
        private int hoverTicks = 0;
        private int hiddenTicks = 0;
        private int wanderTicks = 0;

        public HologramWorkGoal(IronBeeEntity bee) {
            this.bee = bee;
            // Holding field_18405 keeps lower-priority goals that need the same flag from running
            // together with the loop.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }

        @Override
        public boolean method_6264() {
            return bee.isHiveBee() && bee.getResourceHivePos() != null;
        }

        @Override
        public void method_6269() {
            this.returningToHive = false;
            this.isInsideHive = false;
            this.isWandering = false;
            bee.method_5648(false);
            bee.method_5684(false);
            bee.setHiddenInHive(false);
            // No block in range means the loop opens in wander mode.
            this.targetOre = findFirstOre(bee.getResourceHivePos());
            if (this.targetOre == null) {
                this.isWandering = true;
                this.wanderTicks = 0;
            }
            this.hoverTicks = 0;
            bee.updateNectarTexture(false);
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
            bee.method_5648(false);
            bee.method_5684(false);
            bee.setHiddenInHive(false);
        }

        @Override
        public void method_6268() {
            // Ticks between the selector's checks still come once the hive is cleared; the goal
            // stops at the next check.
            if (bee.getResourceHivePos() == null) return;
            // Each hidden tick re-pins the bee to the hive block's centre, e.g. a hive at (10, 70,
            // -4) puts it at (10.5, 70.5, -3.5), and zeroes its velocity.
            if (this.isInsideHive) {
                hiddenTicks++;
                bee.method_5684(true);
                bee.setHiddenInHive(true);
                class_2338 hivePos = bee.getResourceHivePos();
                bee.method_5814(hivePos.method_10263() + 0.5, hivePos.method_10264() + 0.5, hivePos.method_10260() + 0.5);
                bee.method_18800(0, 0, 0);
                // On release the bee turns visible and vulnerable again and rescans;
                // returningToHive is cleared so a found block becomes the next destination.
                if (hiddenTicks >= 200) {
                    this.isInsideHive = false;
                    this.hiddenTicks = 0;
                    bee.method_5648(false);
                    bee.method_5684(false);
                    bee.setHiddenInHive(false);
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
            if (this.isWandering) {
                wanderTicks++;
                // A rescan hit at tick 20, 40 and so on ends wandering at once, skipping the move
                // step on that tick.
                if (wanderTicks % 20 == 0) {
                    this.targetOre = findFirstOre(bee.getResourceHivePos());
                    if (this.targetOre != null) {
                        this.isWandering = false;
                        this.returningToHive = false;
                        return;
                    }
                }
                // Random draws land in [0, 1), so each new point lies within 6 blocks of the hive
                // on x and z and from 0 to under 5 above it.
                if (wanderTicks % 40 == 0 || bee.method_5942().method_6357()) {
                    class_2338 hivePos = bee.getResourceHivePos();
                    bee.method_5942().method_6337(
                            hivePos.method_10263() + (bee.method_59922().method_43058() * 12 - 6),
                            hivePos.method_10264() + (bee.method_59922().method_43058() * 5),
                            hivePos.method_10260() + (bee.method_59922().method_43058() * 12 - 6),
                            1.0
                    );
                }
                // At 300 ticks, 15 seconds at 20 ticks per second, the bee gives up wandering and
                // heads home through the flying branch below.
                if (wanderTicks >= 300) {
                    this.isWandering = false;
                    this.returningToHive = true;
                }
                return;
            }
            class_2338 currentTarget = returningToHive ? bee.getResourceHivePos() : targetOre;
            if (currentTarget == null) {
                return;
            }
            double squaredDistance = bee.method_24515().method_10262(currentTarget);
            // Slower homeward speed; the block's aim point is 1.2 above it, the hive's aim point
            // its centre.
            double speed = returningToHive ? 0.48D : 1.2D;
            bee.method_5942().method_6337(
                    currentTarget.method_10263() + 0.5D,
                    currentTarget.method_10264() + (returningToHive ? 0.5D : 1.2D),
                    currentTarget.method_10260() + 0.5D,
                    speed
            );
            // Whole-block distance: a bee standing one block above its target scores 1 and counts
            // as arrived; the limits 3.0 and 2.5 both accept sums up to 2.
            if (squaredDistance < (returningToHive ? 2.5D : 3.0D)) {
                bee.method_5942().method_6340();
                hoverTicks++;
                if (!returningToHive) {
                    if (hoverTicks == 10) {
                        bee.method_5783(class_3417.field_20607, 1.0F, 1.0F);
                    }
                    // 60 in-range ticks at the block give the nectar look and switch to the return
                    // leg with the count back at zero.
                    if (hoverTicks >= 60) {
                        bee.updateNectarTexture(true);
                        returningToHive = true;
                        hoverTicks = 0;
                    }
                } else {
                    // 40 ticks at the hive end the trip: nectar look off, bee invisible, and the
                    // next tick begins the hidden stay.
                    if (hoverTicks >= 40) {
                        bee.updateNectarTexture(false);
                        hoverTicks = 0;
                        isInsideHive = true;
                        hiddenTicks = 0;
                        bee.method_5648(true);
                        bee.setHiddenInHive(true);
                    }
                }
            }
        }

        /**
         * Checks up to 1183 positions, 13 across x and z and 7 in y from one below to five above
         * the hive, returning the first that holds either tested block; scan order makes the
         * lowest x, then y, then z win.
         */
        private class_2338 findFirstOre(class_2338 center) {
            class_1937 level = bee.method_37908();
            for (int x = -6; x <= 6; x++) {
                for (int y = -1; y <= 5; y++) {
                    for (int z = -6; z <= 6; z++) {
                        class_2338 checkPos = center.method_10069(x, y, z);
                        if (level.method_8320(checkPos).method_27852(class_2246.field_10212) ||
                                level.method_8320(checkPos).method_27852(class_2246.field_29027)) {
                            return checkPos;
                        }
                    }
                }
            }
            return null;
        }
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return super.method_21771(world, mate);
    }
}
