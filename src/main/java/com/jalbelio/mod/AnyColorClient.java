/*
 * Client-side setup that makes colour-carrying blocks render in their stored colour and attaches
 * custom renderers. One tint lambda is shared by every listed block. It reads the colour from the
 * block's AnyColorBlockEntity, so the colour written there at placement is what reaches rendering.
 * Block entity renderers are registered for the slope, pyramid, prism and both sign entity types,
 * and one GUI element renderer is added for shape icons.
 */
package com.jalbelio.mod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;
import net.minecraft.class_2586;
import net.minecraft.class_322;
import net.minecraft.class_5616;

public class AnyColorClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Block color provider that applies the chosen color to the AnyColor blocks registered below
        class_322 colorProvider = (state, world, pos, tintIndex) -> {
            // Only tint index 0 is coloured. Other indexes, and calls that come without a world or
            // a position, get white, which leaves the texture unchanged.
            if (tintIndex != 0 || world == null || pos == null) {
                return 0xFFFFFF; // white = no tint effect
            }
            class_2586 be = world.method_8321(pos);
            // A position whose entity is missing or of another type falls through to white below
            // instead of failing.
            if (be instanceof AnyColorBlockEntity anyBE) {
                return anyBE.getColor();
            }
            return 0xFFFFFF;
        };

        // Register for every AnyColor block that keeps its colour in AnyColorBlockEntity
        ColorProviderRegistry.BLOCK.register(
            colorProvider,
            AnyColor.ANY_COLOR_BLOCK,
            AnyColor.ANY_COLOR_SLAB,
            AnyColor.ANY_COLOR_STAIRS,
            AnyColor.ANY_COLOR_FENCE_GATE,
            AnyColor.ANY_COLOR_VERTICAL_SLAB,
            AnyColor.ANY_COLOR_FENCE,
            AnyColor.ANY_COLOR_WALL,
            AnyColor.ANY_COLOR_VERTICAL_STAIRS,
            AnyColor.ANY_COLOR_QUARTER_BLOCK,
            AnyColor.ANY_COLOR_CARPET,
            AnyColor.ANY_COLOR_BUTTON,
            AnyColor.ANY_COLOR_PRESSURE_PLATE,
            AnyColor.ANY_COLOR_TRAPDOOR,
            AnyColor.ANY_COLOR_BARS,
            AnyColor.ANY_COLOR_DOOR,
            AnyColor.ANY_COLOR_LEAVES,
            AnyColor.ANY_COLOR_GLASS,
            AnyColor.ANY_COLOR_GLASS_PANE,
            AnyColor.ANY_COLOR_TALL_GRASS,
            AnyColor.ANY_COLOR_SHORT_GRASS,
            AnyColor.ANY_COLOR_VINE
        );

        // Block entity renderers, where the game looks for them
        class_5616.method_32144(AnyColor.ANY_COLOR_SLOPE_BLOCK_ENTITY, AnyColorSlopeRenderer::new);
        class_5616.method_32144(AnyColor.ANY_COLOR_PYRAMID_BLOCK_ENTITY, AnyColorPyramidRenderer::new);
        class_5616.method_32144(AnyColor.ANY_COLOR_PRISM_BLOCK_ENTITY, AnyColorPrismRenderer::new);
        class_5616.method_32144(AnyColor.ANY_COLOR_SIGN_BLOCK_ENTITY, AnyColorSignRenderer::new);
        // Standing and hanging signs share one renderer class.
        class_5616.method_32144(AnyColor.ANY_COLOR_HANGING_SIGN_BLOCK_ENTITY, AnyColorSignRenderer::new);

        // Draws the shape icons DrawContextMixin queues in GUIs
        SpecialGuiElementRegistry.register(context -> new AnyColorShapeGuiRenderer(context.vertexConsumers()));
    }
}
