package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.21.1's NbtCompound (class_2487): named values, kept as they are put.
 * Missing keys read as false, 0, "" and an empty list, as in the game.
 */
public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10556(String key, boolean value) { entries.put(key, value); }

    /**
     * Only a value put with method_10556 reads true; Minecraft stores booleans as bytes and reads
     * any nonzero number under the key as true.
     */
    public boolean method_10577(String key) { return entries.get(key) instanceof Boolean value && value; }

    public void method_10569(String key, int value) { entries.put(key, value); }

    /**
     * A boolean stored under the key reads 0 here, where Minecraft gives its byte, 0 or 1.
     */
    public int method_10550(String key) { return entries.get(key) instanceof Integer value ? value : 0; }

    public boolean method_10545(String key) { return entries.containsKey(key); }

    public void putString(String key, String value) { entries.put(key, value); }

    public String getString(String key) { return entries.get(key) instanceof String value ? value : ""; }

    public void putList(String key, List<class_2487> value) { entries.put(key, List.copyOf(value)); }

    @SuppressWarnings("unchecked")
    public List<class_2487> getList(String key) {
        return entries.get(key) instanceof List<?> value ? (List<class_2487>) value : List.of();
    }

    public void remove(String key) { entries.remove(key); }

    @Override
    public boolean equals(Object o) { return o instanceof class_2487 other && entries.equals(other.entries); }

    @Override
    public int hashCode() { return entries.hashCode(); }

    @Override
    public String toString() { return entries.toString(); }
}
