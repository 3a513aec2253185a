/*
 * Builds biome predicates that test a tag or membership among the given keys.
 */
package net.fabricmc.fabric.api.biome.v1;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.class_1959;
import net.minecraft.class_5321;
import net.minecraft.class_6862;

/**
 * Stand-in for Fabric API's BiomeSelectors: picks biomes by tag or by key.
 */
public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> tag(class_6862<class_1959> tag) {
        return context -> context.hasTag(tag);
    }

    @SafeVarargs
    public static Predicate<BiomeSelectionContext> includeByKey(class_5321<class_1959>... keys) {
        Set<class_5321<class_1959>> set = Set.of(keys);
        return context -> set.contains(context.getBiomeKey());
    }
}
