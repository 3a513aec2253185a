package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BlockSoundGroup (class_2498).
 */
public final class class_2498 {
    public static final class_2498 field_11547 = new class_2498(); // wood
}
