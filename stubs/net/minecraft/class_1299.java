package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's EntityType (class_1299): builds its entities through its
 * factory.
 */
public class class_1299<T extends class_1297> {
    private final class_4049<T> factory;
    private final class_1311 spawnGroup;
    private final float width;
    private final float height;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
    }

    public T method_5883(class_1937 world) {
        return factory.create(this, world);
    }

    public class_1311 getSpawnGroup() { return spawnGroup; }

    public float getWidth() { return width; }

    public float getHeight() { return height; }

    @Override
    public String toString() { return String.valueOf(class_7923.field_41177.getId(this)); }

    /** Stand-in for EntityType.EntityFactory (class_4049). */
    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    /** Stand-in for EntityType.Builder (class_1300). */
    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F;
        private float height = 1.8F;
        private int maxTrackingRange = 5;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) {
            this.factory = factory;
            this.spawnGroup = spawnGroup;
        }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Only the client tracks entities, so the range is kept but not used here. */
        public class_1300<T> method_27299(int maxTrackingRange) {
            this.maxTrackingRange = maxTrackingRange;
            return this;
        }

        public class_1299<T> method_5905(String id) {
            return new class_1299<>(factory, spawnGroup, width, height);
        }
    }
}
