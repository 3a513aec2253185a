package com.mojang.datafixers.types;

/**
 * Stand-in for DataFixerUpper's Type, which BlockEntityType.Builder's build takes (the mod passes
 * null).
 */
public abstract class Type<A> {
}
