package net.minecraft;

/**
 * Stand-in for Minecraft 1.21.1's RegistryWrapper (class_7225). Its WrapperLookup (class_7874)
 * is handed to NBT reads and writes; the stand-in's NBT needs nothing from it.
 */
public interface class_7225<T> {
    interface class_7874 {
    }
}
