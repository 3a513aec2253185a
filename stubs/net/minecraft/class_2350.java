package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Direction (class_2350): the six sides of a block.
 */
public enum class_2350 {
    field_11033(0, -1, 0), // down
    field_11036(0, 1, 0), // up
    field_11043(0, 0, -1), // north
    field_11035(0, 0, 1), // south
    field_11039(-1, 0, 0), // west
    field_11034(1, 0, 0); // east

    final int offsetX;
    final int offsetY;
    final int offsetZ;

    class_2350(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }
}
