package net.minecraft.server;

/**
 * Stand-in for Minecraft 1.21.1's MinecraftServer, the target of the mod's example mixin. No
 * server runs here.
 */
public abstract class MinecraftServer {
    protected void method_3735() {
    }
}
