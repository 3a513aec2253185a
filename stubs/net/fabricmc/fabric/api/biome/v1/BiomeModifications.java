package net.fabricmc.fabric.api.biome.v1;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

/**
 * Stand-in for Fabric API's BiomeModifications: keeps each spawn entry, and says which entries a
 * biome, by its key and tags, gets.
 */
public final class BiomeModifications {
    private static final List<SpawnEntry> SPAWNS = new ArrayList<>();

    public record SpawnEntry(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
    }

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectionContext> selector, class_1311 spawnGroup, class_1299<?> entityType, int weight, int minGroupSize, int maxGroupSize) {
        SPAWNS.add(new SpawnEntry(selector, spawnGroup, entityType, weight, minGroupSize, maxGroupSize));
    }

    /**
     * Fabric API has no such query and applies each spawn to matching biomes itself; this stub
     * only stores entries and filters them here.
     */
    public static List<SpawnEntry> spawnsFor(class_5321<class_1959> biome, Set<class_6862<class_1959>> tags) {
        BiomeSelectionContext context = new BiomeSelectionContext() {
            @Override
            public class_5321<class_1959> getBiomeKey() { return biome; }

            @Override
            public boolean hasTag(class_6862<class_1959> tag) { return tags.contains(tag); }
        };
        return SPAWNS.stream().filter(entry -> entry.selector().test(context)).toList();
    }
}
