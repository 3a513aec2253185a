package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's ActionResult (class_1269). field_5812 is the answer that lets
 * the interaction go on (the mod reads it as a pass), field_5814 a failure; method_29236 answers
 * SUCCESS on the client and CONSUME on the server.
 */
public enum class_1269 {
    field_5812,
    field_5814,
    SUCCESS,
    CONSUME;

    public static class_1269 method_29236(boolean swingHand) {
        return swingHand ? SUCCESS : CONSUME;
    }
}
