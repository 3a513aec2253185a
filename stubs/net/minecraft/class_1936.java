package net.minecraft;

import org.jetbrains.annotations.Nullable;

/**
 * Stand-in for Minecraft 1.21.1's WorldAccess (class_1936).
 */
public interface class_1936 extends class_1922 {
    void method_8396(@Nullable class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);
}
