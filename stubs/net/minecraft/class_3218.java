package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ServerWorld (class_3218): a world on the server side, empty
 * (air everywhere) when made.
 */
public class class_3218 extends class_1937 implements class_5425 {
    public class_3218() {
        super(false);
    }
}
