package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Biome (class_1959); biomes are named here by their keys alone.
 */
public final class class_1959 {
    private class_1959() {
    }
}
