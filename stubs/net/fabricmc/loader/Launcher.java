package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * Stand-in for Fabric Loader starting the game with the mod: reads fabric.mod.json from the
 * classpath, runs each main entrypoint, then each client entrypoint, then, given --datagen, each
 * fabric-datagen entrypoint, and prints the ids the mod registered, registry by registry.
 */
public final class Launcher {
    private Launcher() {
    }

    public static void main(String[] args) {
        String modId = start(Arrays.asList(args).contains("--datagen"));
        for (class_2378<?> registry : List.of(class_7923.field_41172, class_7923.field_41175, class_7923.field_41177,
                class_7923.field_41178, class_7923.field_41181, class_7923.field_41187, class_7923.field_44687)) {
            for (class_2960 id : registry.getIds()) {
                if (id.getNamespace().equals(modId)) {
                    System.out.println(registry.getName() + " " + id);
                }
            }
        }
    }

    /** Starts the mod and answers its id. */
    public static String start(boolean datagen) {
        JsonObject mod = readModJson();
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        entrypoints(entrypoints, "main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        // Unlike Fabric Loader, which runs client entrypoints only in a client environment, this
        // stub always runs them after the main ones.
        entrypoints(entrypoints, "client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // Fabric API starts data generation from a system property, not from a --datagen argument
        // as here.
        if (datagen) {
            for (DataGeneratorEntrypoint entrypoint : entrypoints(entrypoints, "fabric-datagen", DataGeneratorEntrypoint.class)) {
                System.out.println("Running data generator " + entrypoint.getClass().getName());
                entrypoint.onInitializeDataGenerator(new FabricDataGenerator());
            }
        }
        return mod.get("id").getAsString();
    }

    private static JsonObject readModJson() {
        try (InputStream in = Launcher.class.getResourceAsStream("/fabric.mod.json")) {
            if (in == null) {
                throw new IllegalStateException("No fabric.mod.json on the classpath");
            }
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** An entrypoint is a class name, or an object whose value is one. */
    private static <T> List<T> entrypoints(JsonObject entrypoints, String key, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (entrypoints == null || !entrypoints.has(key)) {
            return found;
        }
        for (JsonElement entry : entrypoints.getAsJsonArray(key)) {
            // The stub takes only a plain class name. It ignores an entry's adapter and does not
            // resolve the Class::member references that Fabric Loader accepts.
            String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
            try {
                found.add(Class.forName(className).asSubclass(type).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create entrypoint " + className, e);
            }
        }
        return found;
    }
}
