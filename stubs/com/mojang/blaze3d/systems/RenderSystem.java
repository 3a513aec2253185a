package com.mojang.blaze3d.systems;

/**
 * Stand-in for Blaze3D's RenderSystem: no renderer runs here, so the shader colour tints nothing.
 */
public final class RenderSystem {
    private RenderSystem() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
