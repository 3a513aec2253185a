/*
 * Checks the mod's client side: each bee kind's renderer and its two textures, the creative tab's
 * contents and order, the order in which the hive screen draws, and the release sound's entry in
 * sounds.json. Touching Game first runs its static initializer, which starts the mod before any
 * test looks something up. The renderer and openHiveScreen helpers build a fresh renderer or
 * client on every call, so the tests share no client state.
 */
package com.cyrotec.resourcebees;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cyrotec.resourcebees.mixin.BeeAccessor;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_3929;
import net.minecraft.class_4466;
import net.minecraft.class_4505;
import net.minecraft.class_5617;
import net.minecraft.class_638;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

class ClientTest {
    /**
     * Calling Game.kinds() forces Game's class initialization, which starts the mod, so the
     * registry lookups below see its registrations; the returned stream is discarded.
     */
    @BeforeAll
    static void load() {
        Game.kinds();
    }

    /**
     * Looks up the renderer factory registered for the kind's entity type and builds a new
     * renderer from a fresh context; the cast throws if a kind is bound to a renderer of another
     * type.
     */
    private static class_4505 renderer(Game.Kind kind) {
        return (class_4505) EntityRendererRegistry.get(kind.type()).create(new class_5617.class_5618());
    }

    /** The client, its player in a client world, showing the hive menu's screen. */
    private static ResourceHiveScreen openHiveScreen(int width, int height) {
        class_310 client = new class_310(new class_1657(new class_638()), width, height);
        // Opens the mod's menu type on that client with sync id 1 and a title from the hive
        // block's translation key; the assertion below requires the client to have shown it as a
        // ResourceHiveScreen.
        class_3929.open(Resourcebees.RESOURCE_HIVE_MENU, client, 1, class_2561.method_43471("block.resourcebees.resource_hive"));
        return assertInstanceOf(ResourceHiveScreen.class, client.currentScreen);
    }

    @Test
    void clientSetupBindsTheHiveMenuToItsScreenAndEachBeeToItsOwnRenderer() {
        // A set merges kinds that share a renderer class, so a size of 9, the number of entries in
        // Game.KINDS, means no two kinds share one.
        Set<Class<?>> renderers = Game.kinds().map(kind -> renderer(kind).getClass()).collect(Collectors.toSet());
        assertEquals(9, renderers.size());
        assertInstanceOf(ResourceHiveMenu.class, openHiveScreen(400, 300).getScreenHandler());
    }

    @ParameterizedTest
    @MethodSource("com.cyrotec.resourcebees.Game#kinds")
    void eachBeeShowsItsOwnTextureAndItsNectarTexture(Game.Kind kind) {
        class_4505 renderer = renderer(kind);
        // The first texture is read before the nectar flag is set through the mixin accessor, so
        // the two lookups differ only by that flag.
        class_4466 bee = kind.type().method_5883(new class_3218());
        class_2960 plain = renderer.method_22129(bee);
        ((BeeAccessor) bee).invokeSetHasNectar(true);
        class_2960 nectar = renderer.method_22129(bee);
        assertEquals("resourcebees:textures/entity/" + kind.name() + "_bee.png", plain.toString());
        assertEquals("resourcebees:textures/entity/" + kind.name() + "_bee_nectar.png", nectar.toString());
        for (class_2960 texture : List.of(plain, nectar)) {
            // The identifier's path is resolved under /assets/resourcebees/ on the test classpath,
            // so a texture name with no file behind it fails here, with the identifier as the
            // message.
            assertNotNull(ClientTest.class.getResource("/assets/resourcebees/" + texture.getPath()), texture.toString());
        }
    }

    @Test
    void creativeTabIsNamedShowsAnEmptyJarAndListsItsTwentyEntriesInOrder() {
        // Expected order is the empty jar and the hive item, then each kind's jar followed by its
        // egg in Game.KINDS order: 2 + 9 × 2 = 20 items.
        List<class_1792> expected = new ArrayList<>(List.of(Resourcebees.EMPTY_BEE_JAR, Resourcebees.RESOURCE_HIVE_ITEM));
        Game.kinds().forEach(kind -> {
            expected.add(kind.jar());
            expected.add(kind.egg());
        });
        assertEquals("Resource Bees", Resourcebees.BEE_TAB.getDisplayName().getString());
        assertTrue(Resourcebees.BEE_TAB.getIcon().method_31574(Resourcebees.EMPTY_BEE_JAR));
        assertEquals(expected, Resourcebees.BEE_TAB.getDisplayStacks().stream().map(class_1799::getItem).toList());
    }

    @Test
    void hiveScreenDrawsItsPanelCentredThenSlotsAndTitleThenTheTooltip() {
        ResourceHiveScreen screen = openHiveScreen(401, 300);
        // The odd width makes the integer division round down: left = 225 / 2 = 112 and top = 134
        // / 2 = 67.
        int left = (401 - 176) / 2, top = (300 - 166) / 2;
        screen.getScreenHandler().field_7761.get(3).method_7673(new class_1799(class_1802.field_8713));
        class_332 context = new class_332();
        // The mouse sits four pixels inside offset (98, 20), here (214, 91); the last drawn entry
        // is expected to be a tooltip, and the stack put into menu slot 3 above is there for it to
        // show.
        screen.method_25394(context, left + 98 + 4, top + 20 + 4, 0.0F);

        List<String> kinds = context.getDrawn().stream().map(class_332.Drawn::kind).toList();
        // Only one fill, then the panel texture, then the item may open the list, so a second
        // background pass would push the texture out of second place.
        assertEquals(List.of("fill", "texture", "item"), kinds.subList(0, 3), "the background is drawn once");
        class_332.Drawn panel = context.getDrawn().get(kinds.indexOf("texture"));
        assertEquals(new class_332.Drawn("texture", "resourcebees:textures/gui/resource_hive.png", left, top, 176, 166), panel);
        assertTrue(kinds.indexOf("texture") < kinds.indexOf("item"));
        assertTrue(kinds.indexOf("item") < kinds.indexOf("text"));
        assertEquals("tooltip", kinds.get(kinds.size() - 1));
        assertTrue(context.getDrawn().contains(new class_332.Drawn("text", "Resource Hive", left + 8, top + 6, 0, 0)));
    }

    @Test
    void soundsJsonGivesTheReleaseEventASound() throws IOException {
        class_2960 id = Resourcebees.BEE_RELEASE_ID;
        try (InputStream in = ClientTest.class.getResourceAsStream("/assets/" + id.getNamespace() + "/sounds.json")) {
            JsonObject sounds = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            // The entry is keyed by the identifier's path alone, because the file already sits in
            // the namespace's folder; a missing entry or file makes this line or the parse above
            // throw instead of failing the assertion.
            assertFalse(sounds.getAsJsonObject(id.getPath()).getAsJsonArray("sounds").isEmpty());
        }
    }
}
