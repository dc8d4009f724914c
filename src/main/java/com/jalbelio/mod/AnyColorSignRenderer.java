/*
 * Draws a sign block entity whose board is tinted with any RGB color and textured either flat or
 * as planks. The extraction method copies the entity's text, line sizing, color and pattern into
 * an AnyColorSignRenderState. The render method then reads only that state: it orients the board,
 * submits the tinted model to the queue, and calls renderText once for the front and once for the
 * back.
 */
package com.jalbelio.mod;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10529;
import net.minecraft.class_11659;
import net.minecraft.class_11683;
import net.minecraft.class_12075;
import net.minecraft.class_12249;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2478;
import net.minecraft.class_2508;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_3532;
import net.minecraft.class_3879;
import net.minecraft.class_3902;
import net.minecraft.class_4587;
import net.minecraft.class_4608;
import net.minecraft.class_4719;
import net.minecraft.class_5481;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_8242;
import net.minecraft.class_827;
import net.minecraft.class_837;

import org.jetbrains.annotations.Nullable;

@Environment(EnvType.CLIENT)
public class AnyColorSignRenderer implements class_827<AnyColorSignBlockEntity, AnyColorSignRenderState> {
    private static final class_2960 FLAT_TEXTURE = class_2960.method_60655("apeiron", "textures/entity/signs/any_color_flat.png");
    private static final class_2960 PLANKS_TEXTURE = class_2960.method_60655("apeiron", "textures/entity/signs/any_color_planks.png");
    private static final int RENDER_DISTANCE = class_3532.method_34954(16);
    private static final class_243 TEXT_OFFSET = new class_243(0.0, 0.33333334f, 0.046666667f);
    private static final float SIGN_SCALE = 0.6666667f;
    private static final float TEXT_SCALE = 0.6666667f;
    private final class_327 textRenderer;
    private final class_3879.class_9948 standingModel;
    private final class_3879.class_9948 wallModel;

    /**
     * Both models are built once from the same wood type and differ only in the standing flag, so
     * render just picks one per block.
     */
    public AnyColorSignRenderer(class_5614.class_5615 ctx) {
        this.textRenderer = ctx.comp_4540();
        this.standingModel = class_837.method_32157(ctx.comp_4539(), class_4719.field_21676, true);
        this.wallModel = class_837.method_32157(ctx.comp_4539(), class_4719.field_21676, false);
    }

    @Override
    public AnyColorSignRenderState method_74335() {
        return new AnyColorSignRenderState();
    }

    @Override
    public void method_74331(AnyColorSignBlockEntity entity, AnyColorSignRenderState state, float tickProgress, class_243 cameraPos, @Nullable class_11683.class_11792 crumblingOverlay) {
        // The inherited extraction runs before the sign-specific copies, and render also reads
        // base state fields, such as the block state and light, that are not assigned here.
        class_827.super.method_74331(entity, state, tickProgress, cameraPos, crumblingOverlay);
        state.field_62742 = entity.method_45470();
        state.field_62741 = entity.method_45469();
        state.field_62739 = entity.method_49853();
        state.field_62740 = entity.method_49854();
        state.field_62743 = class_310.method_1551().method_33883();
        // Color and pattern are copied here so render never touches the block entity.
        state.color = entity.getColor();
        state.pattern = entity.getPattern();
    }

    @Override
    public void method_3569(AnyColorSignRenderState state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        class_2680 blockState = state.field_62674;
        // The cast requires the block to be of this sign type; any other block throws
        // ClassCastException.
        class_2478 signBlock = (class_2478)blockState.method_26204();
        boolean standing = blockState.method_26204() instanceof class_2508;

        class_3879.class_9948 model = standing ? this.standingModel : this.wallModel;

        // Color tint
        int color = state.color;
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = color & 0xFF;
        // Any alpha in the stored value is dropped and forced opaque, so 0x3366CC and 0x803366CC
        // both give 0xFF3366CC.
        int tint = 0xFF000000 | (r << 16) | (g << 8) | b;

        // Select texture based on pattern
        boolean isPlanks = "planks".equals(state.pattern);
        // Calling equals on the literal tolerates a null pattern, which falls back to the flat
        // texture like any name other than "planks".
        class_2960 texture = isPlanks ? PLANKS_TEXTURE : FLAT_TEXTURE;
        class_1921 renderLayer = class_12249.method_75994(texture);

        matrices.method_22903();

        // The block's angle is negated and applied about the block centre, after moving there by
        // half a block on each axis.
        float rotationDegrees = -signBlock.method_49814(blockState);

        matrices.method_46416(0.5f, 0.5f, 0.5f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(rotationDegrees));

        // Wall signs are then shifted down and back toward the wall; standing signs stay centred.
        if (!standing) {
            matrices.method_46416(0.0f, -0.3125f, -0.4375f);
        }

        // The model's scale, which flips Y and Z, sits inside its own save and restore, so the
        // text transforms start from the rotated, unscaled frame.
        matrices.method_22903();
        matrices.method_22905(SIGN_SCALE, -SIGN_SCALE, -SIGN_SCALE);
        queue.method_73490(
            model,
            class_3902.field_17274,
            matrices,
            renderLayer,
            state.field_62676,
            class_4608.field_21444,
            tint,
            null,
            0,
            state.field_62677
        );
        matrices.method_22909();

        // Each call restores the stack before returning, and the outer restore below undoes the
        // centring and rotation.
        this.renderText(state, state.field_62739, matrices, queue, true);
        this.renderText(state, state.field_62740, matrices, queue, false);

        matrices.method_22909();
    }

    /**
     * Draws the four lines of one side, centring each horizontally and the block of lines
     * vertically; a null side draws nothing and leaves the stack untouched.
     */
    private void renderText(AnyColorSignRenderState state, @Nullable class_8242 signText, class_4587 matrices, class_11659 queue, boolean front) {
        if (signText == null) {
            return;
        }

        matrices.method_22903();

        // Back text is turned half a turn so it faces out of the opposite side.
        if (!front) {
            matrices.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
        }

        float textScale = 0.010416667f; // 1/96
        matrices.method_22904(TEXT_OFFSET.field_1352, TEXT_OFFSET.field_1351, TEXT_OFFSET.field_1350);
        // Y is negated so successive lines run downward.
        matrices.method_22905(textScale, -textScale, textScale);

        int textColor = class_10529.method_65822(signText);
        // With a line height of 10, lineOffset is 20 and the four lines sit at y -20, -10, 0 and
        // 10, centring them on the offset point.
        int lineOffset = 4 * state.field_62741 / 2;
        // Each line is wrapped to the stored maximum width and only the first wrapped segment is
        // kept, or an empty text if wrapping yields nothing.
        class_5481[] orderedTexts = signText.method_49868(state.field_62743, text -> {
            List<class_5481> list = this.textRenderer.method_1728(text,state.field_62742);
            return list.isEmpty() ? class_5481.field_26385 : list.get(0);
        });

        int renderColor;
        boolean glowing;
        int renderLight;
        
        // Glowing text takes its color from the sign text's color object, uses a fixed light value
        // instead of the block light, and passes textColor as the last argument only when
        // field_62744 is set; plain text uses textColor and the block light with 0 there.
        if (signText.method_49856()) {
            renderColor = signText.method_49872().method_16357();
            glowing = state.field_62744;
            renderLight = 15728880;
        } else {
            renderColor = textColor;
            glowing = false;
            renderLight = state.field_62676;
        }

        for (int line = 0; line < 4; line++) {
            class_5481 orderedText = orderedTexts[line];
            // The width is an int, so the negation and division truncate: a width of 25 gives x =
            // -12.
            float x = -this.textRenderer.method_30880(orderedText) / 2;
            queue.method_73478(
                matrices,
                x,
                line * state.field_62741 - lineOffset,
                orderedText,
                false,
                class_327.class_6415.field_33995,
                renderLight,
                renderColor,
                0,
                glowing ? textColor : 0
            );
        }

        matrices.method_22909();
    }

}
