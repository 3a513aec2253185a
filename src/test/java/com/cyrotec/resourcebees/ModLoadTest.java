/*
 * Checks the mod's registrations in two ways. The first test reads the game registries in this JVM
 * and expects the same objects the mod holds, under the mod's namespace. The second starts
 * Launcher with --datagen in a separate JVM. It expects exit code 0, the mod's startup line, the
 * data generator line and the registered tab id in the output.
 */
package com.cyrotec.resourcebees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.Launcher;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

class ModLoadTest {
    /**
     * Joins MOD_ID and path with a colon, so "main_tab" becomes MOD_ID:main_tab.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60654(Resourcebees.MOD_ID + ":" + path);
    }

    @Test
    void loadingRegistersEveryIdAndEachBeeHasDefaultAttributes() {
        // These two ids are shared by all kinds. The loop adds a jar id ending in _1 and a spawn
        // egg id for each kind, so n kinds give 2 + 2n item ids to check.
        List<String> items = new ArrayList<>(List.of("empty_bee_jar", "resource_hive"));
        for (Game.Kind kind : Game.KINDS) {
            // assertSame rather than assertEquals: the registry must give back the very entity
            // type the kind holds.
            assertSame(kind.type(), class_7923.field_41177.method_10223(id(kind.name() + "_bee")));
            // A living entity whose type has no default attributes throws when built, so every bee
            // type must have them.
            assertNotNull(FabricDefaultAttributeRegistry.get(kind.type()), kind.name());
            items.add(kind.name() + "_bee_jar_1");
            items.add(kind.name() + "_bee_spawn_egg");
        }
        for (String item : items) {
            // The item id is the failure message, so a missing registration is named.
            assertNotNull(class_7923.field_41178.method_10223(id(item)), item);
        }
        // The hive block and its block entity type both use the id resource_hive, each in its own
        // registry.
        assertSame(Resourcebees.RESOURCE_HIVE, class_7923.field_41175.method_10223(id("resource_hive")));
        assertSame(Resourcebees.RESOURCE_HIVE_BE, class_7923.field_41181.method_10223(id("resource_hive")));
        assertSame(Resourcebees.RESOURCE_HIVE_MENU, class_7923.field_41187.method_10223(id("resource_hive_menu")));
        assertSame(Resourcebees.BEE_RELEASE_SOUND, class_7923.field_41172.method_10223(id("bee_release")));
        assertSame(Resourcebees.BEE_TAB, class_7923.field_44687.method_10223(id("main_tab")));
    }

    @Test
    void datagenRunLoadsTheModRunsItsGeneratorAndEndsCleanly() throws Exception {
        // Uses this JVM's own java binary and classpath, so the child sees the same classes and
        // fabric.mod.json, while its registrations and output stay apart from this JVM's.
        Process process = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), Launcher.class.getName(), "--datagen")
                .redirectErrorStream(true).start();
        // Reading everything before waitFor keeps the child from blocking on a full pipe; since
        // stderr is merged in, one stream holds all the output.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The whole output is the failure message, so a crash shows its stack trace.
        assertEquals(0, process.waitFor(), output);
        assertTrue(output.contains("Resource Bees is loading!"), output);
        assertTrue(output.contains("Running data generator " + ResourcebeesDataGenerator.class.getName()), output);
        // Launcher's main prints each of the mod's ids as "<registry name> <id>" after the
        // entrypoints run, so this shows the tab was registered in that run.
        assertTrue(output.contains("item_group resourcebees:main_tab"), output);
    }
}
