package net.minecraft;

import java.util.EnumSet;

/**
 * Stand-in for Minecraft 1.21.1's Goal (class_1352): a goal runs from start while it may continue,
 * which by default is while it could start, and is ticked every other tick unless method_38846
 * holds. Its controls matter to no goal selector here.
 */
public abstract class class_1352 {
    public abstract boolean method_6264();

    public boolean shouldContinue() { return method_6264(); }

    public void method_6269() {
    }

    public void method_6270() {
    }

    public boolean method_38846() { return false; }

    public void method_6268() {
    }

    public void method_6265(EnumSet<class_4134> controls) {
    }

    /** Stand-in for Goal.Control (class_4134). */
    public enum class_4134 {
        field_18405 // move
    }
}
