package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's SpawnLocation (class_9168).
 */
public interface class_9168 {
}
