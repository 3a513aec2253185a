package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Block (class_2248). Each block has one state.
 */
public class class_2248 extends class_4970 {
    private final class_2680 defaultState = new class_2680(this);

    public class_2248(class_2251 settings) {
        super(settings);
    }

    public final class_2680 method_9564() { return defaultState; }
}
