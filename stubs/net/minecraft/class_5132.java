package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Minecraft 1.21.1's DefaultAttributeContainer (class_5132): base attribute values
 * by name.
 */
public final class class_5132 {
    /**
     * Keyed by plain attribute names, not by registered attribute entries as in Minecraft.
     */
    private final Map<String, Double> values;

    private class_5132(Map<String, Double> values) {
        this.values = Map.copyOf(values);
    }

    public double getValue(String name) {
        Double value = values.get(name);
        if (value == null) {
            throw new IllegalArgumentException("Can't find attribute " + name);
        }
        return value;
    }

    /** Stand-in for DefaultAttributeContainer.Builder (class_5133). */
    public static final class class_5133 {
        private final Map<String, Double> values = new HashMap<>();

        public class_5133 add(String name, double value) {
            values.put(name, value);
            return this;
        }

        public class_5132 build() {
            return new class_5132(values);
        }
    }
}
