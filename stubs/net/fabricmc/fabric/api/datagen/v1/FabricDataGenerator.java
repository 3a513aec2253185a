package net.fabricmc.fabric.api.datagen.v1;

/**
 * Stand-in for Fabric API's FabricDataGenerator, handed to the fabric-datagen entrypoints. The mod
 * adds no providers to it, so there is nothing for it to generate.
 */
public final class FabricDataGenerator {
}
