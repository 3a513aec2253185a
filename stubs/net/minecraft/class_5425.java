package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ServerWorldAccess (class_5425).
 */
public interface class_5425 extends class_1936 {
}
