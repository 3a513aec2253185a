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

/**
 * Bee that runs HologramWorkGoal in place of the default bee goals when it is flagged as a hive
 * bee and has a hive position. Any other redstone bee can be caught with an empty jar.
 */
public class RedstoneBeeEntity extends class_4466 {
    
    // Resource hive management
    private boolean isHiveBee = false;
    /**
     * Stays null until it is set or loaded. HologramWorkGoal only starts while this is non-null.
     */
    private class_2338 resourceHivePos = null;
    /**
     * Set while the bee sits inside the hive. method_5810, method_30948 and method_5863 all return
     * false while it is true. It is never written to NBT, so a reload starts with it false.
     */
    private boolean hiddenInHive = false;
    
    public RedstoneBeeEntity(class_1299<? extends RedstoneBeeEntity> entityType, class_1937 world) {
        super(entityType, world);
    }
    
    // Getter and setter for hive bee status
    public void setHiveBee(boolean isHiveBee) {
        this.isHiveBee = isHiveBee;
    }
    
    public boolean isHiveBee() {
        return isHiveBee;
    }
    
    /**
     * Passing null stops HologramWorkGoal from starting again.
     */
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
     * Goes through the BeeAccessor mixin so the goal can set the nectar flag from outside the
     * parent class.
     */
    public void updateNectarTexture(boolean hasNectar) {
        ((BeeAccessor) this).invokeSetHasNectar(hasNectar);
    }
    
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
    
    @Override
    public boolean method_5931() {
        // Hive bees always return false here, whatever the parent would answer.
        if (isHiveBee) {
            return false;
        }
        return super.method_5931();
    }
    
    @Override
    protected void method_5959() {
        // super runs first so the two clears below also remove the goals it registered. With the
        // order reversed, the default goals would compete with HologramWorkGoal.
        super.method_5959();
        
        // Clear default goals to avoid conflicts
        this.field_6201.method_35113(goal -> true);
        this.field_6185.method_35113(goal -> true);
        
        // Add our own AI goals
        this.field_6201.method_6277(0, new class_1347(this));
        this.field_6201.method_6277(1, new HologramWorkGoal(this));
        this.field_6201.method_6277(2, new class_1395(this, 1.0));
    }
    
    @Override
    public class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        
        if (stack.method_31574(Resourcebees.EMPTY_BEE_JAR)) {
            // Hive bees cannot be caught, and the jar is left untouched.
            if (isHiveBee) {
                return class_1269.field_5814;
            }
            
            // Stack changes, sounds and removal happen only on the server. The client only returns
            // the result below.
            if (!this.method_37908().field_9236) {
                if (!player.method_7337()) {
                    stack.method_7934(1);
                }
                
                class_1799 filledJar = new class_1799(Resourcebees.REDSTONE_BEE_JAR_1);
                // If the last empty jar was just used, the filled jar takes its slot. Otherwise it
                // goes into the inventory, and is dropped at the player if that fails. In creative
                // the stack never shrinks, so the filled jar always goes to the inventory.
                if (stack.method_7960()) {
                    player.method_6122(hand, filledJar);
                } else if (!player.method_31548().method_7394(filledJar)) {
                    player.method_7328(filledJar, false);
                }
                
                this.method_5783(class_3417.field_14779, 1.0F, 1.0F);
                this.method_5783(class_3417.field_20603, 1.0F, 1.0F);
                
                // Removal comes last, so both sounds play from the bee's position while it still
                // exists.
                this.method_31472();
            }
            
            return class_1269.method_29236(this.method_37908().field_9236);
        }
        
        return super.method_5992(player, hand);
    }
    
    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        nbt.method_10556("IsHiveBee", this.isHiveBee);
        
        // The hive is saved as three int keys, and only when it is set. Absent keys mean no hive
        // on load.
        if (this.resourceHivePos != null) {
            nbt.method_10569("HiveX", this.resourceHivePos.method_10263());
            nbt.method_10569("HiveY", this.resourceHivePos.method_10264());
            nbt.method_10569("HiveZ", this.resourceHivePos.method_10260());
        }
    }
    
    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // A missing key reads as false, so older saves load as ordinary bees.
        this.isHiveBee = nbt.method_10577("IsHiveBee");
        
        // All three keys are needed. A partial set clears the position instead of keeping a stale
        // one.
        if (nbt.method_10545("HiveX") && nbt.method_10545("HiveY") && nbt.method_10545("HiveZ")) {
            this.resourceHivePos = new class_2338(
                nbt.method_10550("HiveX"),
                nbt.method_10550("HiveY"),
                nbt.method_10550("HiveZ")
            );
        } else {
            this.resourceHivePos = null;
        }
    }
    
    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 entity) {
        return super.method_21771(world, entity);
    }
    
    /**
     * Hologram-style work goal for hive bees
     * Bee hovers around ore then returns to the hive and hides there for a while
     */
    class HologramWorkGoal extends class_1352 {
        private final RedstoneBeeEntity bee;
        private class_2338 targetOre = null;
        private boolean returningToHive = false;
        private boolean isInsideHive = false;
        private boolean isWandering = false;
        private int hoverTicks = 0;
        private int hiddenTicks = 0;
        private int wanderTicks = 0;
        
        public HologramWorkGoal(RedstoneBeeEntity bee) {
            this.bee = bee;
            // Claims only field_18405, so goals that use other controls can run alongside.
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405));
        }
        
        @Override
        public boolean method_6264() {
            // Both conditions must hold. Bees without a hive position never enter this goal.
            return bee.isHiveBee() && bee.getResourceHivePos() != null;
        }
        
        @Override
        public void method_6269() {
            // Resets every mode and restores visibility and physics, as method_6270 does when the
            // goal stops.
            this.returningToHive = false;
            this.isInsideHive = false;
            this.isWandering = false;
            
            // Ensure bee is visible and has physics
            bee.method_5648(false);
            bee.method_5684(false);
            bee.setHiddenInHive(false);
            
            // Searches around the hive, not around the bee. If nothing is found, the bee wanders.
            this.targetOre = findFirstOre(bee.getResourceHivePos());
            
            if (this.targetOre == null) {
                this.isWandering = true;
                this.wanderTicks = 0;
            }
            
            this.hoverTicks = 0;
            // Start with no nectar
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
            if (isInsideHive) {
                // Just stay hidden inside the hive for a while, then reappear
                this.hiddenTicks++;
                
                // Keep bee hidden and frozen
                bee.method_5684(true);
                // The bee is pinned to the hive block's centre and its velocity zeroed every tick,
                // so it cannot drift while frozen. 200 ticks is 10 seconds.
                bee.setHiddenInHive(true);
                class_2338 hivePos = bee.getResourceHivePos();
                bee.method_5814(hivePos.method_10263() + 0.5, hivePos.method_10264() + 0.5, hivePos.method_10260() + 0.5);
                bee.method_18800(0, 0, 0);
                
                if (this.hiddenTicks >= 200) {
                    // Bee reappears outside
                    this.isInsideHive = false;
                    this.hiddenTicks = 0;
                    bee.method_5648(false);
                    bee.method_5684(false);
                    bee.setHiddenInHive(false);
                    
                    // A fresh search on leaving the hive picks up ore placed or mined while the
                    // bee was hidden.
                    this.targetOre = findFirstOre(bee.getResourceHivePos());
                    if (targetOre == null) {
                        this.isWandering = true;
                        this.wanderTicks = 0;
                    } else {
                        this.isWandering = false;
                    }
                    returningToHive = false;
                }
                return;
            }
            
            if (isWandering) {
                this.wanderTicks++;
                
                // Search for ores every 20 ticks
                if (this.wanderTicks % 20 == 0) {
                    this.targetOre = findFirstOre(bee.getResourceHivePos());
                    if (targetOre != null) {
                        this.isWandering = false;
                        this.returningToHive = false;
                        return;
                    }
                }
                
                // Wander randomly around the hive
                if (this.wanderTicks % 40 == 0 || bee.method_5942().method_6357()) {
                    class_2338 hivePos = bee.getResourceHivePos();
                    bee.method_5942().method_6337(
                        hivePos.method_10263() + (bee.method_59922().method_43058() * 12 - 6),
                        hivePos.method_10264() + (bee.method_59922().method_43058() * 5),
                        hivePos.method_10260() + (bee.method_59922().method_43058() * 12 - 6),
                        1.0
                    );
                }
                
                // After 15 seconds of wandering, return to hive
                if (this.wanderTicks >= 300) {
                    this.isWandering = false;
                    this.returningToHive = true;
                }
                return;
            }
            
            class_2338 currentTarget = returningToHive ? bee.getResourceHivePos() : targetOre;
            // With no ore and not returning, the tick does nothing.
            if (currentTarget == null) return;
            
            // Measured from the bee's block position to the target block, not to the offset point
            // it steers toward.
            double squaredDistance = bee.method_24515().method_10262(currentTarget);
            
            // Slower when returning to the hive
            double hoverSpeed = returningToHive ? 0.48 : 1.2;
            // Steering is reissued every tick, and method_6340 below stops it again once the bee
            // is in range. The stop must come after this call.
            bee.method_5942().method_6337(
                currentTarget.method_10263() + 0.5,
                currentTarget.method_10264() + (returningToHive ? 0.5 : 1.2),
                currentTarget.method_10260() + 0.5,
                hoverSpeed
            );
            
            // The hive threshold is tighter than the ore threshold. hoverTicks counts only ticks
            // inside range, and leaving range does not reset it.
            if (squaredDistance < (returningToHive ? 2.5 : 3.0)) {
                bee.method_5942().method_6340();
                this.hoverTicks++;
                
                if (!returningToHive) {
                    // Near ore - play sound after 0.5 seconds
                    if (this.hoverTicks == 10) {
                        bee.method_5783(class_3417.field_20607, 1.0F, 1.0F);
                    }
                    
                    // After 3 seconds total, show nectar and return to hive
                    if (this.hoverTicks >= 60) {
                        // Nectar stays visible until the bee enters the hive.
                        bee.updateNectarTexture(true); // Show nectar
                        returningToHive = true;
                        this.hoverTicks = 0;
                    }
                } else {
                    // Near hive - hide after 2 seconds and reappear 10 seconds later
                    if (this.hoverTicks >= 40) {
                        bee.updateNectarTexture(false); // Back to no nectar
                        this.hoverTicks = 0;
                        
                        // Enter hive and hide
                        this.isInsideHive = true;
                        this.hiddenTicks = 0;
                        bee.method_5648(true); // Make bee invisible
                        bee.setHiddenInHive(true); // Bee cannot collide or be interacted with
                    }
                }
            }
        }
        
        /**
         * Returns the first match in scan order (x, then y, then z, starting from the negative
         * corner), not the closest. It scans 13 × 7 × 13 = 1183 blocks around center and accepts
         * either redstone block.
         */
        private class_2338 findFirstOre(class_2338 center) {
            class_1937 world = bee.method_37908();
            int radius = 6; // 6 blocks radius
            
            for (int x = -radius; x <= radius; x++) {
                // The y range is uneven: 1 below up to 5 above.
                for (int y = -1; y <= 5; y++) { // Check from 1 below to 5 above
                    for (int z = -radius; z <= radius; z++) {
                        class_2338 checkPos = center.method_10069(x, y, z);
                        
                        // Check for both regular redstone ore and deepslate redstone ore
                        if (world.method_8320(checkPos).method_27852(class_2246.field_10080) ||
                            world.method_8320(checkPos).method_27852(class_2246.field_29030)) {
                            return checkPos;
                        }
                    }
                }
            }
            
            return null; // No ores found within radius
        }
    }
}
