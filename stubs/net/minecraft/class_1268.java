package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Hand (class_1268).
 */
public enum class_1268 {
    MAIN_HAND,
    OFF_HAND
}
