package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's SpawnReason (class_3730).
 */
public enum class_3730 {
    NATURAL
}
