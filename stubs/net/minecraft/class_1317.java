package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.21.1's SpawnRestriction (class_1317): each entity type's spawn
 * location, heightmap and predicate, registered once.
 */
public final class class_1317 {
    private static final Map<class_1299<?>, Entry> RESTRICTIONS = new HashMap<>();

    public record Entry(class_9168 location, class_2902.class_2903 heightmapType, class_4306<?> predicate) {
    }

    private class_1317() {
    }

    public static <T extends class_1308> void method_20637(class_1299<T> type, class_9168 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
        if (RESTRICTIONS.putIfAbsent(type, new Entry(location, heightmapType, predicate)) != null) {
            throw new IllegalStateException("Duplicate registration for type " + type);
        }
    }

    public static Entry get(class_1299<?> type) { return RESTRICTIONS.get(type); }

    /** Whether the type's predicate lets it spawn at pos; a type with none may always spawn. */
    @SuppressWarnings("unchecked")
    public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random) {
        Entry entry = RESTRICTIONS.get(type);
        return entry == null || ((class_4306<T>) entry.predicate()).test(type, world, reason, pos, random);
    }

    /** Stand-in for SpawnRestriction.SpawnPredicate (class_4306). */
    @FunctionalInterface
    public interface class_4306<T extends class_1297> {
        boolean test(class_1299<T> type, class_5425 world, class_3730 reason, class_2338 pos, class_5819 random);
    }
}
