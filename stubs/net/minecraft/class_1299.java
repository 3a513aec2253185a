package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's EntityType (class_1299): builds its entities through its
 * factory.
 */
public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;

    private class_1299(class_4049<T> factory) {
        this.factory = factory;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41177.getId(this)); }

    /** Stand-in for EntityType.EntityFactory (class_4049). */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /**
     * Stand-in for EntityType.Builder (class_1300). Sizes and tracking range serve collision and
     * the client, neither of which runs here, and the spawn group is given again to each spawn.
     */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;

        private class_1300(class_4049<T> factory) {
            this.factory = factory;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        public class_1300<T> method_17687(float width, float height) {
            return this;
        }

        public class_1300<T> method_27299(int maxTrackingRange) {
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory);
        }
    }
}
