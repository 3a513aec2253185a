package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Stand-in for Minecraft 1.21.1's ItemGroup (class_1761): a creative tab whose entries collector
 * runs when its display stacks are asked for.
 */
public class class_1761 {
    private final class_2561 displayName;
    private final Supplier<class_1799> iconSupplier;
    private final class_7914 entryCollector;

    private class_1761(class_2561 displayName, Supplier<class_1799> iconSupplier, class_7914 entryCollector) {
        this.displayName = displayName;
        this.iconSupplier = iconSupplier;
        this.entryCollector = entryCollector;
    }

    public class_2561 getDisplayName() { return displayName; }

    /**
     * Calls the supplier on every call, whereas Minecraft keeps the first icon it gets.
     */
    public class_1799 getIcon() { return iconSupplier.get(); }

    /**
     * Runs the entry collector anew on every call, whereas Minecraft returns the stacks gathered
     * at its last entries update.
     */
    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        entryCollector.accept(new class_8128(), stacks::add);
        return stacks;
    }

    /** Stand-in for ItemGroup.Builder (class_7913). */
    public static class class_7913 {
        private class_2561 displayName;
        private Supplier<class_1799> iconSupplier = () -> class_1799.field_8037;
        private class_7914 entryCollector = (context, entries) -> { };

        public class_7913 method_47320(Supplier<class_1799> iconSupplier) {
            this.iconSupplier = iconSupplier;
            return this;
        }

        public class_7913 method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public class_7913 method_47317(class_7914 entryCollector) {
            this.entryCollector = entryCollector;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(displayName, iconSupplier, entryCollector);
        }
    }

    /** Stand-in for ItemGroup.EntryCollector (class_7914). */
    @FunctionalInterface
    public interface class_7914 {
        void accept(class_8128 displayContext, class_7704 entries);
    }

    /** Stand-in for ItemGroup.Entries (class_7704). */
    @FunctionalInterface
    public interface class_7704 {
        void add(class_1799 stack);

        default void method_45421(class_1935 item) {
            add(new class_1799(item));
        }
    }

    /** Stand-in for ItemGroup.DisplayContext (class_8128). */
    public static final class class_8128 {
    }
}
