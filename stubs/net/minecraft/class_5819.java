package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's Random (class_5819).
 */
@FunctionalInterface
public interface class_5819 {
    double method_43058();

    static class_5819 create() {
        return new java.util.Random()::nextDouble;
    }
}
