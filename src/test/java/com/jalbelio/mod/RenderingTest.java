/*
 * Runs the mod's client drawing code inside a launched game. Each JUnit method gives Launcher.run
 * the name of a nested class whose main holds the scenario. Shared helpers feed one another: place
 * sets a block state in the client world at a fresh x and returns its block entity, render finds
 * the entity's renderer, extracts a render state, overwrites its light with LIGHT and submits into
 * a new queue, and shape checks that queue's single custom submission for texture, colour, light
 * and overlay. The scenarios cover renderer registration, slope, pyramid and prism geometry,
 * signs, held items, GUI icons, the item renderers and RenderHelper.renderFace.
 */
package com.jalbelio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.fabricmc.fabric.api.client.rendering.v1.SpecialGuiElementRegistry;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_11228;
import net.minecraft.class_11246;
import net.minecraft.class_11256;
import net.minecraft.class_11659;
import net.minecraft.class_11954;
import net.minecraft.class_12075;
import net.minecraft.class_1767;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2760;
import net.minecraft.class_2778;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_5599;
import net.minecraft.class_5614;
import net.minecraft.class_5616;
import net.minecraft.class_759;
import net.minecraft.class_811;
import net.minecraft.class_827;
import net.minecraft.class_8242;

import org.joml.Matrix4f;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

/** Drawing, run in the loaded mod with its mixins applied. */
class RenderingTest {
    /**
     * Each scenario class has a public static main; the class name string is what Launcher.run
     * receives.
     */
    @Test void clientStartRegistersRenderers() throws Exception { Launcher.run(Registration.class.getName()); }
    @Test void placedShapesDrawTintedWithPatternTexture() throws Exception { Launcher.run(PlacedShapes.class.getName()); }
    @Test void slopeFollowsFacingHalfAndCorner() throws Exception { Launcher.run(SlopeRules.class.getName()); }
    @Test void signDrawsTintedModelAndBothSides() throws Exception { Launcher.run(Sign.class.getName()); }
    @Test void heldShapeItemsAreTakenOverOthersLeft() throws Exception { Launcher.run(Held.class.getName()); }
    @Test void guiShapeIconsAreQueuedThenDrawn() throws Exception { Launcher.run(Gui.class.getName()); }
    @Test void keptItemRenderersAndRenderFaceDraw() throws Exception { Launcher.run(KeptRenderers.class.getName()); }

    /**
     * Every shape check expects this colour even though stacks and entities are given 0x80FF8000,
     * 0xFF8000 or 0x12FF8000: the RGB FF8000 is kept and the alpha comes out as FF in each case.
     */
    static final int TINT = 0xFFFF8000;
    /**
     * Tolerance for vertex coordinate and text-position comparisons.
     */
    static final float E = 1e-4f;
    /** A darker spot than the stand-in's full light: block light 7, sky light 3. */
    static final int LIGHT = 7 << 4 | 3 << 20;

    /**
     * Builds a new renderer map on each call, from a context made with the client's font
     * (field_1772); Registration expects exactly five entries in it.
     */
    static Map<class_2591<?>, class_827<?, ?>> renderers() {
        return class_5616.method_32146(new class_5614.class_5615(new class_5599(), class_310.method_1551().field_1772));
    }

    /**
     * Column counter shared by every place call in one launched run.
     */
    static int x;

    /** Sets the state in the client's world, each at a position of its own, and returns the block entity. */
    static <T> T place(class_2680 state, Class<T> type) {
        // Advances before use: the first call places at (4, 64, 0), the second at (8, 64, 0).
        class_2338 pos = new class_2338(x += 4, 64, 0);
        class_310.method_1551().field_1687.method_8652(pos, state, 3);
        // type.cast throws ClassCastException if the entity at pos is of another type.
        return type.cast(class_310.method_1551().field_1687.method_8321(pos));
    }

    /**
     * Extracts with a tick delta of 0 and the camera at the origin, then submits with a fresh pose
     * stack.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static class_11659 render(class_2586 be) {
        class_827 renderer = renderers().get(be.method_11017());
        class_11954 state = renderer.method_74335();
        renderer.method_74331(be, state, 0f, new class_243(0, 0, 0), null);
        // Set after extraction, so whatever extraction stored is replaced, and shape can confirm
        // that this exact light reaches every vertex.
        state.field_62676 = LIGHT;
        class_11659 queue = new class_11659();
        renderer.method_3569(state, new class_4587(), queue, new class_12075());
        return queue;
    }

    /** The one custom submission's vertices, checked for tint, texture, the state's light and overlay. */
    static List<class_4588.Vertex> shape(class_11659 queue, String texture) {
        // Exactly one submission of any kind is allowed, not just one custom one.
        assertEquals(1, queue.submitted().size());
        class_11659.Custom custom = queue.submitted(class_11659.Custom.class).get(0);
        // The texture path is built from the name given: "bricks" must give
        // apeiron:textures/block/bricks.png.
        assertEquals("apeiron:textures/block/" + texture + ".png", custom.layer().texture().toString());
        List<class_4588.Vertex> vertices = custom.vertices();
        for (class_4588.Vertex v : vertices) {
            assertEquals(TINT, v.color, v.toString());
            assertEquals(LIGHT, v.light);
            assertEquals(class_4608.field_21444, v.overlay);
        }
        return vertices;
    }

    /**
     * The colour carries alpha 0x80; drawing is expected to turn it into TINT.
     */
    static class_1799 stack(class_1792 item, String pattern) {
        class_1799 stack = new class_1799(item);
        stack.method_57379(AnyColor.COLOR_COMPONENT, 0x80FF8000);
        stack.method_57379(AnyColor.PATTERN_COMPONENT, pattern);
        return stack;
    }

    /**
     * True when at least one vertex lies within E of the point on each axis.
     */
    static boolean has(List<class_4588.Vertex> vertices, float x, float y, float z) {
        return vertices.stream().anyMatch(v -> Math.abs(v.x - x) < E && Math.abs(v.y - y) < E && Math.abs(v.z - z) < E);
    }

    public static class Registration {
        public static void main(String[] args) {
            Map<class_2591<?>, class_827<?, ?>> renderers = renderers();
            assertInstanceOf(AnyColorSlopeRenderer.class, renderers.get(AnyColor.ANY_COLOR_SLOPE_BLOCK_ENTITY));
            assertInstanceOf(AnyColorPyramidRenderer.class, renderers.get(AnyColor.ANY_COLOR_PYRAMID_BLOCK_ENTITY));
            assertInstanceOf(AnyColorPrismRenderer.class, renderers.get(AnyColor.ANY_COLOR_PRISM_BLOCK_ENTITY));
            assertInstanceOf(AnyColorSignRenderer.class, renderers.get(AnyColor.ANY_COLOR_SIGN_BLOCK_ENTITY));
            assertInstanceOf(AnyColorSignRenderer.class, renderers.get(AnyColor.ANY_COLOR_HANGING_SIGN_BLOCK_ENTITY));
            // Five entries: the two sign block-entity types share the AnyColorSignRenderer class,
            // and the slope, pyramid and prism each have their own.
            assertEquals(5, renderers.size());
            // Exactly one special GUI element renderer is registered, and it handles
            // AnyColorShapeGuiRenderState.
            var gui = SpecialGuiElementRegistry.createRenderers(new class_4597.class_4598());
            assertEquals(1, gui.size());
            assertEquals(AnyColorShapeGuiRenderState.class, gui.get(0).method_70903());
        }
    }

    public static class PlacedShapes {
        public static void main(String[] args) {
            AnyColorSlopeBlockEntity slope = place(AnyColor.ANY_COLOR_SLOPE.method_9564(), AnyColorSlopeBlockEntity.class);
            slope.setColor(0x80FF8000);
            slope.setPattern("bricks");
            List<class_4588.Vertex> vertices = shape(render(slope), "bricks");
            // The default slope must submit exactly 48 vertices.
            assertEquals(48, vertices.size());
            // Facing north: low along z=0, full height along z=1.
            assertTrue(vertices.stream().allMatch(v -> v.y <= v.z + E));
            assertTrue(has(vertices, 0, 1, 1) && has(vertices, 1, 1, 1));
            // A pattern name need not match its texture name: "stripped_wood" must draw with
            // stripped_log.
            slope.setPattern("stripped_wood");
            shape(render(slope), "stripped_log");

            // Upper half mirrored: the base at y=1, the apex stays at (0.5, 0.5, 0.5).
            AnyColorPyramidBlockEntity pyramid = place(AnyColor.ANY_COLOR_PYRAMID.method_9564()
                    .method_11657(AnyColorPyramidBlock.HALF, class_2760.field_12619), AnyColorPyramidBlockEntity.class);
            // A colour with no alpha byte still draws as TINT.
            pyramid.setColor(0xFF8000);
            pyramid.setPattern("stone");
            vertices = shape(render(pyramid), "stone");
            // Every vertex lies in the upper half, and the apex is still at the centre.
            assertTrue(vertices.stream().allMatch(v -> v.y >= 0.5f - E) && has(vertices, 0.5f, 0.5f, 0.5f));
            // Two opposite base corners at y = 1 show the base moved to the top.
            assertTrue(has(vertices, 0, 1, 0) && has(vertices, 1, 1, 1));

            // Along its facing: east and west put the ridge along z, north and south along x.
            for (class_2350 facing : new class_2350[] {class_2350.field_11034, class_2350.field_11043}) {
                AnyColorPrismBlockEntity prism = place(AnyColor.ANY_COLOR_PRISM.method_9564()
                        .method_11657(AnyColorPrismBlock.FACING, facing), AnyColorPrismBlockEntity.class);
                prism.setColor(0x12FF8000);
                prism.setPattern("chisel_3");
                vertices = shape(render(prism), "chisel_3");
                // The first facing tested is the one for which ew is true.
                boolean ew = facing == class_2350.field_11034;
                // With ew true the ridge must run from (0.5, 0.5, 0) to (0.5, 0.5, 1); for NORTH
                // from (0, 0.5, 0.5) to (1, 0.5, 0.5).
                assertTrue(has(vertices, ew ? 0.5f : 0, 0.5f, ew ? 0 : 0.5f) && has(vertices, ew ? 0.5f : 1, 0.5f, ew ? 1 : 0.5f));
            }
        }
    }

    public static class SlopeRules {
        /** Every vertex lies on or under the surface height(x, z), which it reaches at each floor corner. */
        static void check(class_2680 state, BiFunction<Float, Float, Float> height) {
            AnyColorSlopeBlockEntity slope = place(state, AnyColorSlopeBlockEntity.class);
            slope.setColor(0xFF8000);
            // No pattern is set, so the slope must draw with the white texture.
            List<class_4588.Vertex> vertices = shape(render(slope), "white");
            boolean top = state.method_11654(AnyColorSlopeBlock.HALF) == class_2760.field_12619;
            for (class_4588.Vertex v : vertices) {
                float h = height.apply(v.x, v.z);
                assertTrue(top ? v.y >= 1 - h - E : v.y <= h + E, state + " " + v);
            }
            // The float loops visit only 0 and 1, the four floor corners.
            for (float cx = 0; cx <= 1; cx++)
                for (float cz = 0; cz <= 1; cz++) {
                    float h = height.apply(cx, cz);
                    assertTrue(h == 0 || has(vertices, cx, top ? 1 - h : h, cz), state + " corner " + cx + "," + cz);
                }
        }

        /**
         * Each case changes one property of the default state. The default facing matches height
         * z, the same y <= z rule PlacedShapes checks.
         */
        public static void main(String[] args) {
            class_2680 base = AnyColor.ANY_COLOR_SLOPE.method_9564();
            check(base.method_11657(AnyColorSlopeBlock.FACING, class_2350.field_11034), (x, z) -> 1 - x);
            check(base.method_11657(AnyColorSlopeBlock.FACING, class_2350.field_11035), (x, z) -> 1 - z);
            check(base.method_11657(AnyColorSlopeBlock.FACING, class_2350.field_11039), (x, z) -> x);
            // Top half with the default facing: the same height z, mirrored, so vertices must
            // satisfy y >= 1 - z.
            check(base.method_11657(AnyColorSlopeBlock.HALF, class_2760.field_12619), (x, z) -> z);
            // With height max(x, z), corner (0, 0) has h = 0 and is skipped; the other three need
            // vertices at full height.
            check(base.method_11657(AnyColorSlopeBlock.SHAPE, class_2778.field_12712), Math::max);
            // With height min(z, 1 - x), only corner (0, 1) reaches h = 1.
            check(base.method_11657(AnyColorSlopeBlock.SHAPE, class_2778.field_12709), (x, z) -> Math.min(z, 1 - x));
        }
    }

    public static class Sign {
        public static void main(String[] args) {
            // The sign's rotation property is set to 4 before the text positions are compared.
            AnyColorSignBlockEntity sign = place(AnyColor.ANY_COLOR_SIGN.method_9564()
                    .method_11657(class_2741.field_12532, 4), AnyColorSignBlockEntity.class);
            sign.setColor(0x80336699);
            sign.setPattern("planks");
            @SuppressWarnings("unchecked")
            class_827<AnyColorSignBlockEntity, AnyColorSignRenderState> renderer =
                    (class_827<AnyColorSignBlockEntity, AnyColorSignRenderState>) renderers().get(sign.method_11017());
            // The boolean picks the side: true for the front text, false for the back.
            sign.method_49840(text("Front"), true);
            sign.method_49840(text("Back"), false);
            AnyColorSignRenderState state = renderer.method_74335();
            renderer.method_74331(sign, state, 0f, new class_243(0, 0, 0), null);
            // The render state keeps the colour exactly as set, alpha 0x80 included; only the
            // model tint below has alpha FF.
            assertEquals(0x80336699, state.color);
            class_11659 queue = new class_11659();
            renderer.method_3569(state, new class_4587(), queue, new class_12075());

            List<class_11659.Model> models = queue.submitted(class_11659.Model.class);
            assertEquals(1, models.size());
            assertEquals(0xFF336699, models.get(0).tintedColor());
            // Checks the model through its toString.
            assertEquals("oak standing sign", models.get(0).model().toString());
            // The sign texture comes from the pattern: "planks" gives
            // entity/signs/any_color_planks.png.
            assertEquals("apeiron:textures/entity/signs/any_color_planks.png", models.get(0).layer().texture().toString());

            List<class_11659.Text> texts = queue.submitted(class_11659.Text.class);
            // Eight texts: four lines per side, empty ones included, with the front at indices 0
            // to 3 and the back at 4 to 7.
            assertEquals(8, texts.size());
            assertEquals("Front", texts.get(0).text().string());
            assertEquals("Back", texts.get(4).text().string());
            assertEquals(0xFF000000, texts.get(0).color());
            // The back side is the front turned half round the sign's centre.
            Vector3f front = texts.get(0).pose().method_23761().transformPosition(new Vector3f());
            Vector3f back = texts.get(4).pose().method_23761().transformPosition(new Vector3f());
            // x and z each summing to 1 means the back is the front reflected about the block
            // centre: a front x of 0.3 needs a back x of 0.7.
            assertEquals(1f, front.x + back.x, E);
            assertEquals(1f, front.z + back.z, E);
            // Keeps the reflection check from passing just because both texts sit at the centre.
            assertTrue(Math.abs(front.x - 0.5f) > 0.04f);
        }

        /**
         * Builds one line of text and three empty ones, using the same array for both message
         * arrays.
         */
        static class_8242 text(String first) {
            class_2561[] lines = {class_2561.method_43470(first), class_2561.method_43473(), class_2561.method_43473(),
                    class_2561.method_43473()};
            return new class_8242(lines, lines, class_1767.field_7963, false);
        }
    }

    public static class Held {
        public static void main(String[] args) {
            class_759 held = new class_759();
            class_11659 queue = new class_11659();
            class_4587 matrices = new class_4587();
            for (class_1792 item : new class_1792[] {AnyColor.ANY_COLOR_SLOPE_ITEM, AnyColor.ANY_COLOR_PYRAMID_ITEM,
                    AnyColor.ANY_COLOR_PRISM_ITEM}) {
                // The three shape items in display context field_4322 at light 0xF000F0.
                held.method_3233(null, stack(item, "planks"), class_811.field_4322, matrices, queue, 0xF000F0);
            }
            // All three shape items are submitted to the queue, none reaches held.rendered(), and
            // the pose stack ends at identity, so the handler leaves the matrices unchanged.
            assertEquals(3, queue.submitted().size());
            assertTrue(held.rendered().isEmpty());
            assertEquals(new Matrix4f(), matrices.method_23760().method_23761());
            for (class_11659.Custom custom : queue.submitted(class_11659.Custom.class)) {
                // The unit cube is centred on the origin before it is turned.
                for (class_4588.Vertex v : custom.vertices()) {
                    assertEquals(TINT, v.color);
                    // 0.867 is just above sqrt(3) / 2, about 0.866, the half-diagonal of a unit
                    // cube, so a vertex fits only if the cube is centred on the origin.
                    assertTrue(new Vector3f(v.x, v.y, v.z).length() <= 0.867f, v.toString());
                }
            }
            // The colour wand, and a shape item in context field_4317, are not taken over: the
            // queue stays at 3 while held.rendered() grows to 2.
            held.method_3233(null, new class_1799(AnyColor.COLOR_WAND), class_811.field_4322, matrices, queue, 0);
            held.method_3233(null, stack(AnyColor.ANY_COLOR_SLOPE_ITEM, "planks"), class_811.field_4317, matrices, queue, 0);
            assertEquals(3, queue.submitted().size());
            assertEquals(2, held.rendered().size());
        }
    }

    public static class Gui {
        public static void main(String[] args) {
            class_11246 gui = new class_11246();
            class_332 context = new class_332(class_310.method_1551(), gui);
            // The pyramid icon goes at (20, 40) and the wand at (40, 40).
            context.method_51427(stack(AnyColor.ANY_COLOR_PYRAMID_ITEM, "bricks"), 20, 40);
            context.method_51427(new class_1799(AnyColor.COLOR_WAND), 40, 40);
            // Only the wand is drawn as a plain item; the pyramid goes to the GUI state's queue.
            assertEquals(1, context.drawn(class_332.Item.class).size());
            List<class_11256> queued = new ArrayList<>();
            gui.method_71071(queued::add);
            assertEquals(1, queued.size());
            AnyColorShapeGuiRenderState state = (AnyColorShapeGuiRenderState) queued.get(0);
            // The state records the shape type and a 16 by 16 box from the drawing position: (20,
            // 40) to (36, 56).
            assertEquals(List.of("pyramid", 20, 40, 36, 56), List.of(state.type(), state.comp_4122(), state.comp_4123(),
                    state.comp_4124(), state.comp_4125()));

            class_4597.class_4598 buffers = new class_4597.class_4598();
            // Drawing at scale factor 2 renders the queued element into the given buffers.
            new class_11228(gui, buffers, 2).method_70893();
            assertEquals(1, buffers.drawn().size());
            assertEquals("apeiron:textures/block/bricks.png", buffers.drawn().get(0).layer().texture().toString());
            List<class_4588.Vertex> vertices = buffers.drawn().get(0).vertices();
            // Thirty-six vertices for the pyramid icon.
            assertEquals(36, vertices.size());
            // About the centre of a 32-pixel picture (16 GUI pixels at scale factor 2), 20 pixels to a block.
            for (class_4588.Vertex v : vertices) {
                assertEquals(TINT, v.color);
                // The centre of the 32-pixel picture is (16, 16), and at 20 pixels to a block the
                // radius bound becomes 20 * 0.867.
                assertTrue(new Vector3f(v.x - 16, v.y - 16, 0).length() <= 20 * 0.867f, v.toString());
            }
        }
    }

    public static class KeptRenderers {
        public static void main(String[] args) {
            // Some of these renderers write into the client's own buffers, so both buffer sets are
            // read below.
            class_4597.class_4598 client = class_310.method_1551().method_22940().method_23000();
            class_4597.class_4598 buffers = new class_4597.class_4598();
            class_1799 stack = stack(AnyColor.ANY_COLOR_GLASS_PANE_ITEM, "chisel_1");
            // Every renderer call gets light 0x20 and overlay 0.
            new AnyColorGlassPaneItemRenderer().render(stack, class_811.field_4317, new class_4587(), buffers, 0x20, 0);
            new AnyColorSlopeItemRenderer(new AnyColorSlopeRenderer(null)).render(stack, class_811.field_4322,
                    new class_4587(), buffers, 0x20, 0);
            new AnyColorPyramidItemRenderer(new AnyColorPyramidRenderer(null)).render(stack, class_811.field_4322,
                    new class_4587(), buffers, 0x20, 0);
            new AnyColorPrismItemRenderer(new AnyColorPrismRenderer(null)).render(stack, class_811.field_4322,
                    new class_4587(), buffers, 0x20, 0);
            // Called before buffers.drawn() is read.
            buffers.method_22993();
            // Client draws come first, then the local ones, matching the order of the expected
            // lists.
            List<class_4597.class_4598.Draw> draws = new ArrayList<>(client.drawn());
            draws.addAll(buffers.drawn());
            // The glass pane draws with the translucent glass texture rather than the stack's
            // chisel_1, while the slope, pyramid and prism all use chisel_1 with cutout, no
            // culling.
            assertEquals(List.of("entity_translucent(apeiron:textures/block/glass.png)",
                    "entity_cutout_no_cull(apeiron:textures/block/chisel_1.png)",
                    "entity_cutout_no_cull(apeiron:textures/block/chisel_1.png)"),
                    draws.stream().map(d -> d.layer().toString()).toList());
            // The pyramid's 36 and the prism's 40 vertices share one draw, 76 in total, since both
            // use the same layer in the local buffers.
            assertEquals(List.of(8, 48, 36 + 40), draws.stream().map(d -> d.vertices().size()).toList());
            // The glass pane and the slope draw at full brightness; the pyramid and the prism in the light given.
            draws.forEach(d -> d.vertices().forEach(v -> assertTrue(v.color == TINT && v.light == (client.drawn().contains(d) ? 0xF000F0 : 0x20), v.toString())));

            class_4588.Recorder face = new class_4588.Recorder();
            // The three floats must encode to the FF8000 part of TINT; 7 is the light and 9 the
            // overlay.
            RenderHelper.renderFace(new class_4587().method_23760(), face, class_2350.field_11036, 1f, 0.5f, 0f, 7, 9);
            List<class_4588.Vertex> vertices = face.vertices();
            assertEquals(4, vertices.size());
            // All four corners lie at y = 1 and the normal's y is 1: the upper face of the unit
            // cube.
            assertTrue(has(vertices, 0, 1, 0) && has(vertices, 1, 1, 0) && has(vertices, 1, 1, 1) && has(vertices, 0, 1, 1));
            vertices.forEach(v -> assertTrue(v.color == TINT && v.ny == 1 && v.light == 7 && v.overlay == 9, v.toString()));
        }
    }
}
