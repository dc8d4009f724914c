// Stand-in for Minecraft's OrderedRenderCommandQueue (yarn: net.minecraft.client.render.command.OrderedRenderCommandQueue).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Where renderers submit what they draw; it is drawn later. The game's is an interface with one
 * implementation; this one class records each submission in order, with a copy of the matrices of
 * that moment, so a run can read it back ({@link #submitted()}). Custom geometry runs into a
 * recording consumer when read ({@link Custom#vertices()}), after the submitter has moved on.
 */
public class class_11659 {
    private final List<Submitted> submitted = new ArrayList<>();

    /** submitCustom: geometry the renderer writes itself, in the given layer. */
    public void method_73483(class_4587 matrices, class_1921 layer, class_11660 renderer) {
        submitted.add(new Custom(matrices.method_23760().copy(), layer, renderer));
    }

    /** submitModel */
    public <S> void method_73490(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer,
                                 int light, int overlay, int tintedColor, @Nullable class_1058 sprite, int outlineColor,
                                 @Nullable class_11683.class_11792 crumblingOverlay) {
        submitted.add(new Model(model, layer, tintedColor));
    }

    /** submitText */
    public void method_73478(class_4587 matrices, float x, float y, class_5481 text, boolean dropShadow,
                             class_327.class_6415 layerType, int light, int color, int backgroundColor,
                             int outlineColor) {
        submitted.add(new Text(matrices.method_23760().copy(), text, color));
    }

    /** Everything submitted so far, in order (stand-in only). */
    public List<Submitted> submitted() {
        return Collections.unmodifiableList(submitted);
    }

    /** Everything of one kind submitted so far, in order (stand-in only). */
    public <T extends Submitted> List<T> submitted(Class<T> kind) {
        List<T> result = new ArrayList<>();
        for (Submitted s : submitted) if (kind.isInstance(s)) result.add(kind.cast(s));
        return result;
    }

    /** Custom: writes its own vertices with the matrices it was submitted with. */
    @FunctionalInterface
    public interface class_11660 {
        void render(class_4587.class_4665 matricesEntry, class_4588 vertexConsumer);
    }

    /** A recorded submission (stand-in only). */
    public sealed interface Submitted permits Custom, Model, Text {
    }

    public record Custom(class_4587.class_4665 pose, class_1921 layer, class_11660 renderer) implements Submitted {
        /** Runs the geometry into a fresh recording consumer and returns what it wrote. */
        public List<class_4588.Vertex> vertices() {
            class_4588.Recorder recorder = new class_4588.Recorder();
            renderer.render(pose, recorder);
            return recorder.vertices();
        }
    }

    public record Model(class_3879<?> model, class_1921 layer, int tintedColor) implements Submitted {
    }

    public record Text(class_4587.class_4665 pose, class_5481 text, int color) implements Submitted {
    }
}
