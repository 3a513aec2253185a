package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's BlockState (class_2680): the state of a block in the world.
 */
public final class class_2680 {
    private final class_2248 block;

    class_2680(class_2248 block) {
        this.block = block;
    }

    public class_2248 getBlock() { return block; }

    public boolean method_27852(class_2248 block) { return this.block == block; }
}
