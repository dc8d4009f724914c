/*
 * Draws the GUI icon for a shape item: method_70905 receives each AnyColorShapeGuiRenderState,
 * turns the pose to a three-quarter view, and hands the colour and pattern to the slope, pyramid
 * or prism renderer picked by the state's type string.
 */
package com.jalbelio.mod;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11239;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;

/**
 * Draws an AnyColorShapeGuiRenderState through the block renderers, turned like the held item so
 * three faces show.
 */
@Environment(EnvType.CLIENT)
public class AnyColorShapeGuiRenderer extends class_11239<AnyColorShapeGuiRenderState> {
    /**
     * Built once with a null constructor argument and reused for every icon; only their render
     * methods are called here.
     */
    private final AnyColorSlopeRenderer slopeRenderer = new AnyColorSlopeRenderer(null);
    private final AnyColorPyramidRenderer pyramidRenderer = new AnyColorPyramidRenderer(null);
    private final AnyColorPrismRenderer prismRenderer = new AnyColorPrismRenderer(null);

    public AnyColorShapeGuiRenderer(class_4597.class_4598 vertexConsumers) {
        super(vertexConsumers);
    }

    @Override
    public Class<AnyColorShapeGuiRenderState> method_70903() {
        return AnyColorShapeGuiRenderState.class;
    }

    @Override
    protected void method_70905(AnyColorShapeGuiRenderState state, class_4587 matrices) {
        // Alpha is forced opaque, as for the placed blocks.
        int argb = 0xFF000000 | (state.color() & 0xFFFFFF);
        matrices.method_22907(class_7833.field_40714.rotationDegrees(30));
        matrices.method_22907(class_7833.field_40716.rotationDegrees(225));
        // Applied to vertices before the two rotations, this centres the unit cube on the origin
        // so that it turns about its middle.
        matrices.method_46416(-0.5f, -0.5f, -0.5f);
        int overlay = class_4608.field_21444;
        switch (state.type()) {
            case "slope" -> slopeRenderer.renderSlope(matrices, field_59933, argb, state.pattern(), 0xF000F0, overlay);
            case "pyramid" -> pyramidRenderer.renderPyramid(matrices, field_59933, argb, state.pattern(), 0xF000F0, overlay);
            // Any type other than "slope" or "pyramid", including an unknown one, is drawn as a
            // prism.
            default -> prismRenderer.renderPrism(matrices, field_59933, argb, state.pattern(), 0xF000F0, overlay);
        }
    }

    @Override
    protected String method_70906() {
        return "apeiron shape";
    }
}
