package com.cyrotec.resourcebees;

import net.minecraft.class_1264;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * The hive block. It holds a ResourceHiveBlockEntity, ticks it, opens its menu on use, and when it
 * is replaced drops the hive's items and removes the hive's bees.
 */
public class ResourceHiveBlock extends class_2248 implements class_2343 {

    public ResourceHiveBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new ResourceHiveBlockEntity(pos, state);
    }

    /**
     * Only RESOURCE_HIVE_BE gets a ticker. ResourceHiveBlockEntity.tick itself does nothing on the
     * client.
     */
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return type == Resourcebees.RESOURCE_HIVE_BE ? (level, pos, blockState, blockEntity) -> ((ResourceHiveBlockEntity) blockEntity).tick() : null;
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The menu is opened by the server only. Both sides return the same method_29236 result.
        if (!world.field_9236 && world.method_8321(pos) instanceof ResourceHiveBlockEntity hive) {
            player.method_17355(hive);
        }
        return class_1269.method_29236(world.field_9236);
    }

    @Override
    protected void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Runs before super, which removes the block entity; a change to another state of this
        // block keeps everything.
        if (!newState.method_27852(this) && world.method_8321(pos) instanceof ResourceHiveBlockEntity hive) {
            class_1264.method_5451(world, pos, hive);
            hive.removeHolograms();
        }
        super.method_9536(state, world, pos, newState, moved);
    }
}
