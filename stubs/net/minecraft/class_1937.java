package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.21.1's World (class_1937): a block state per position (air elsewhere),
 * the block entities of the blocks that hold one, the entities, and the sounds played. Each tick
 * runs every block entity through its block's ticker, then ticks every entity; discarded entities
 * drop out.
 */
public abstract class class_1937 implements class_1936 {
    public final boolean field_9236;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new LinkedHashMap<>();
    private final List<class_1297> entities = new ArrayList<>();
    private final List<PlayedSound> sounds = new ArrayList<>();

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    /** A sound played at a point; except is the player it was not sent to. */
    public record PlayedSound(@Nullable class_1657 except, class_3414 sound, class_3419 category, double x, double y, double z) {
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    /**
     * Sets the state, tells the old block it was replaced, and creates the block entity of a block
     * that holds one.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) {
            return false;
        }
        blocks.put(pos, state);
        old.getBlock().method_9536(old, this, pos, state, false);
        if (state.getBlock() instanceof class_2343 provider && !blockEntities.containsKey(pos)) {
            class_2586 blockEntity = provider.method_10123(pos, state);
            if (blockEntity != null) {
                blockEntity.setWorld(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    public void removeBlockEntity(class_2338 pos) {
        class_2586 blockEntity = blockEntities.remove(pos);
        if (blockEntity != null) {
            blockEntity.markRemoved();
        }
    }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    /** The entities of that class, not discarded, whose position lies in the box. */
    public <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (entityClass.isInstance(entity) && !entity.method_31481()
                    && box.method_1008(entity.method_23317(), entity.method_23318(), entity.method_23321())
                    && predicate.test(entityClass.cast(entity))) {
                found.add(entityClass.cast(entity));
            }
        }
        return found;
    }

    /** Every entity not discarded. */
    public List<class_1297> getEntities() {
        return entities.stream().filter(entity -> !entity.method_31481()).toList();
    }

    @Override
    public void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        playSound(except, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, sound, category, volume, pitch);
    }

    public void playSound(@Nullable class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new PlayedSound(except, sound, category, x, y, z));
    }

    public List<PlayedSound> getPlayedSounds() {
        return sounds;
    }

    public void tick() {
        for (class_2586 blockEntity : List.copyOf(blockEntities.values())) {
            class_2680 state = method_8320(blockEntity.method_11016());
            if (!blockEntity.isRemoved() && state.getBlock() instanceof class_2343 provider) {
                tickBlockEntity(provider, state, blockEntity);
            }
        }
        for (class_1297 entity : List.copyOf(entities)) {
            if (!entity.method_31481()) {
                entity.method_5773();
            }
        }
        entities.removeIf(class_1297::method_31481);
    }

    @SuppressWarnings("unchecked")
    private <T extends class_2586> void tickBlockEntity(class_2343 provider, class_2680 state, T blockEntity) {
        class_5558<T> ticker = provider.method_31645(this, state, (class_2591<T>) blockEntity.getType());
        if (ticker != null) {
            ticker.tick(this, blockEntity.method_11016(), state, blockEntity);
        }
    }
}
