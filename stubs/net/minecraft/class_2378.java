package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Minecraft 1.21.1's Registry (class_2378): ids and the values registered under
 * them, in registration order. An id can be registered once.
 */
public class class_2378<T> {
    private final String name;
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(String name) {
        this.name = name;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        if (registry.values.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + registry.name);
        }
        registry.values.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return values.get(id); }

    public class_2960 getId(T value) { return ids.get(value); }

    public Set<class_2960> getIds() { return values.keySet(); }

    public String getName() { return name; }
}
