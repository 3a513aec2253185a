/*
 * Client-side setup. It pairs the shared hive menu type with ResourceHiveScreen, so opening that
 * menu shows the screen, and it gives each of the nine bee entity types from Resourcebees its own
 * renderer. It only reads static fields of Resourcebees.
 */
package com.cyrotec.resourcebees;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_3929;

public class ResourcebeesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // ResourceHiveScreen::new fits this factory because its constructor takes the menu, the
        // player inventory and the title, in that order.
        class_3929.method_17542(
                Resourcebees.RESOURCE_HIVE_MENU,
                ResourceHiveScreen::new
        );

        EntityRendererRegistry.register(
                Resourcebees.IRON_BEE,
                IronBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.GOLDEN_BEE,
                GoldenBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.COAL_BEE,
                CoalBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.REDSTONE_BEE,
                RedstoneBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.DIAMOND_BEE,
                DiamondBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.EMERALD_BEE,
                EmeraldBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.COPPER_BEE,
                CopperBeeRenderer::new
        );

        EntityRendererRegistry.register(
                Resourcebees.LAPIS_BEE,
                LapisBeeRenderer::new
        );

        // Nine renderer entries, one for each bee entity type that Resourcebees registers,
        // including netherite.
        EntityRendererRegistry.register(
                Resourcebees.NETHERITE_BEE,
                NetheriteBeeRenderer::new
        );
    }
}
