/*
 * Checks, through the Sim harness, that each coloured block item places its block with the
 * pattern, colour, outline height and sound its stack carries, that sign items choose standing,
 * wall, hanging or wall-hanging blocks by the clicked face, and that a pattern a block does not
 * offer falls back to a default. Each JUnit method passes Sim.run the class S and the name of one
 * of its static scenario methods. Each scenario builds its own Sim and places row i at x = 3 * i,
 * so later checks in everyBlock find a row's block again by recomputing that column from its ROWS
 * index.
 */
package com.jalbelio.mod;

import static com.jalbelio.mod.AnyColor.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;

import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2320;

import org.junit.jupiter.api.Test;

/** Every coloured block placed from its stack, the signs, and the pattern fallbacks. */
class PlacingTest {
    /**
     * The string matches the name of the static scenario method everyBlock in S, so renaming one
     * means renaming the other.
     */
    @Test void everyBlockPlacesWithStackPatternColourShapeAndSound() throws Exception { Sim.run(S.class, "everyBlock"); }
    @Test void signItemsPlaceTheFourSigns() throws Exception { Sim.run(S.class, "signs"); }
    @Test void patternsABlockLacksFallBack() throws Exception { Sim.run(S.class, "fallbacks"); }

    /**
     * Holds the scenarios as static methods; main hands its arguments to Sim.dispatch.
     */
    public static class S {
        public static void main(String[] args) throws Throwable { Sim.dispatch(S.class, args); }

        /**
         * Used as the look direction for every place and use call that does not need another, and
         * as the facing expected back from the oriented blocks.
         */
        private static final class_2350 NORTH = class_2350.field_11043;

        /** block, stack pattern, pattern property (or null), its value, outline height in pixels, sound (or null). */
        private static final Object[][] ROWS = {
            {ANY_COLOR_BLOCK, "planks", AnyColorBlock.PATTERN, AnyColorBlock.Pattern.PLANKS, 16, class_2498.field_11547},
            {ANY_COLOR_BLOCK, "dirt_path", AnyColorBlock.PATTERN, AnyColorBlock.Pattern.DIRT_PATH, 15, class_2498.field_11529},
            {ANY_COLOR_SLAB, "tiles", AnyColorSlabBlock.PATTERN, AnyColorBlock.Pattern.TILES, 8, null},
            {ANY_COLOR_STAIRS, "planks", AnyColorStairsBlock.PATTERN, AnyColorBlock.Pattern.PLANKS, 16, class_2498.field_11547},
            {ANY_COLOR_VERTICAL_SLAB, "cobble", AnyColorVerticalSlabBlock.PATTERN, AnyColorBlock.Pattern.COBBLE, 16, class_2498.field_11544},
            {ANY_COLOR_VERTICAL_STAIRS, "planks", AnyColorVerticalStairsBlock.PATTERN, AnyColorBlock.Pattern.PLANKS, 16, class_2498.field_11547},
            {ANY_COLOR_QUARTER_BLOCK, "stone", AnyColorQuarterBlock.PATTERN, AnyColorBlock.Pattern.STONE, 16, null},
            {ANY_COLOR_SLOPE, "chisel_3", AnyColorSlopeBlock.PATTERN, AnyColorSlopePattern.CHISEL_3, 16, null},
            {ANY_COLOR_PYRAMID, "bricks", null, null, 8, null},
            {ANY_COLOR_PRISM, "cobble", null, null, 8, null},
            {ANY_COLOR_WALL, "cracked_bricks", AnyColorWallBlock.PATTERN, AnyColorBlock.Pattern.CRACKED_BRICKS, 16, null},
            {ANY_COLOR_FENCE, "bricks", AnyColorFenceBlock.PATTERN, AnyColorBlock.Pattern.BRICKS, 16, null},
            {ANY_COLOR_FENCE_GATE, "planks", AnyColorFenceGateBlock.PATTERN, AnyColorBlock.Pattern.PLANKS, 16, null},
            {ANY_COLOR_DOOR, "door7", AnyColorDoorBlock.PATTERN, AnyColorDoorBlock.Pattern.DOOR7, 16, null},
            {ANY_COLOR_TRAPDOOR, "xframe", AnyColorTrapdoorBlock.PATTERN, AnyColorTrapdoorBlock.Pattern.XFRAME, 3, class_2498.field_27204},
            {ANY_COLOR_BARS, "cage", AnyColorBarsBlock.PATTERN, AnyColorBarsBlock.Pattern.CAGE, 16, null},
            {ANY_COLOR_CARPET, "wool", AnyColorCarpetBlock.PATTERN, AnyColorBlock.Pattern.WOOL, 1, class_2498.field_11543},
            {ANY_COLOR_PRESSURE_PLATE, "cobble", AnyColorPressurePlateBlock.PATTERN, AnyColorPressurePlateBlock.Pattern.COBBLE, 1, null},
            {ANY_COLOR_BUTTON, "planks", AnyColorButtonBlock.PATTERN, AnyColorButtonBlock.Pattern.PLANKS, 2, null},
            {ANY_COLOR_LEAVES, "leaves", null, null, 16, class_2498.field_11535},
            {ANY_COLOR_GLASS, "full", null, null, 16, null},
            {ANY_COLOR_GLASS_PANE, "pane", null, null, 16, null},
            {ANY_COLOR_SHORT_GRASS, "short", null, null, 13, class_2498.field_11535},
            {ANY_COLOR_TALL_GRASS, "tall", null, null, 16, class_2498.field_11535},
            {ANY_COLOR_VINE, "vines", null, null, 16, class_2498.field_11535},
        };

        /**
         * The first loop must run before the orientation and two-block checks below, because they
         * read the blocks it left at x = 3 * index. Reordering ROWS is harmless, since indexOf
         * recomputes each column.
         */
        static void everyBlock() {
            Sim sim = new Sim();
            for (int i = 0; i < ROWS.length; i++) {
                Object[] row = ROWS[i];
                class_2248 block = (class_2248) row[0];
                // Labels each failure with the block and its stack pattern, so a failing row can
                // be told apart from the others.
                String what = block + " " + row[1];
                // Rows sit three blocks apart on x: the slab at index 2 goes to (6, 1, 0). The
                // door and tall grass also fill y = 2 in their own column.
                class_2338 pos = new class_2338(3 * i, 1, 0);
                class_2680 state = sim.place(Sim.stack(block, (String) row[1]), NORTH, pos);
                assertEquals(block, state.method_26204(), what);
                // Rows with a null property (pyramid, prism, leaves, glass, pane, grasses, vine)
                // skip this check; for the pyramid and prism the pattern is checked on the block
                // entity instead.
                if (row[2] != null) assertEquals(row[3], state.method_11654((class_2769<?>) row[2]), what);
                // Converts the pixel height to block units before comparing: the slab row's 8
                // expects 0.5, the trapdoor row's 3 expects 0.1875, the carpet's 1 expects 0.0625,
                // each to within 1e-9.
                assertEquals((int) row[4] / 16.0, sim.shape(state).method_1105(class_2350.class_2351.field_11052), 1e-9, what);
                // Sound is compared only where the row names one; a null leaves the block's sound
                // unchecked.
                if (row[5] != null) assertEquals(row[5], state.method_26231(), what);
                // Reads the block entity at the same position, so a block placed without one fails
                // inside assertColourAndPattern.
                assertColourAndPattern(sim.be(pos), (String) row[1], what);
            }
            // Orientation from the click: stairs, gate, door, trapdoor and vertical stairs face where the player looks.
            for (class_2248 b : new class_2248[]{ANY_COLOR_STAIRS, ANY_COLOR_FENCE_GATE, ANY_COLOR_DOOR, ANY_COLOR_TRAPDOOR, ANY_COLOR_VERTICAL_STAIRS}) {
                // Expects NORTH, the same look direction passed to place in the first loop.
                assertEquals(NORTH, sim.at(new class_2338(3 * indexOf(b), 1, 0)).method_11654(class_2741.field_12481), b.toString());
            }
            // The slope faces back towards the player, the prism across the look, the vine away from the player.
            assertEquals(class_2350.field_11035, sim.at(new class_2338(3 * indexOf(ANY_COLOR_SLOPE), 1, 0)).method_11654(AnyColorSlopeBlock.FACING));
            // The prism and vine are read through their own FACING properties, not the shared
            // class_2741 property used just above.
            assertEquals(class_2350.field_11034, sim.at(new class_2338(3 * indexOf(ANY_COLOR_PRISM), 1, 0)).method_11654(AnyColorPrismBlock.FACING));
            assertEquals(class_2350.field_11035, sim.at(new class_2338(3 * indexOf(ANY_COLOR_VINE), 1, 0)).method_11654(AnyColorVineBlock.FACING));
            // Two-block plants and doors fill the block above with their upper half, coloured too.
            for (class_2248 b : new class_2248[]{ANY_COLOR_DOOR, ANY_COLOR_TALL_GRASS}) {
                // The upper half sits one block above the row's own column, at y = 2.
                class_2338 upper = new class_2338(3 * indexOf(b), 2, 0);
                class_2680 up = sim.at(upper);
                assertEquals(b, up.method_26204());
                // Doors name their upper half "top" through their own HALF property, while tall
                // grass uses the class_2320 half property, whose value is named "upper";
                // method_15434 gives the name that is compared.
                assertEquals(b == ANY_COLOR_DOOR ? "top" : "upper", (b == ANY_COLOR_DOOR ? up.method_11654(AnyColorDoorBlock.HALF) : up.method_11654(class_2320.field_10929)).method_15434());
                // The upper half has its own block entity, and it must carry the same colour as
                // the lower half.
                assertEquals(Sim.RGB, ((AnyColorBlockEntity) sim.be(upper)).getColor());
            }
            // A click on a side face near the top makes the upper-half variants.
            class_2338 wall = sim.ground(new class_2338(0, 1, 5));
            // The hit point's second coordinate, 0.8, is the point near the top of the side face
            // that selects the upper-half trapdoor.
            sim.use(Sim.stack(ANY_COLOR_TRAPDOOR, "planks"), NORTH, wall, class_2350.field_11035, 0.5, 0.8, 1.0);
            class_2680 trapdoor = sim.at(wall.method_10072());
            assertEquals("top", trapdoor.method_11654(AnyColorTrapdoorBlock.HALF).method_15434());
            // Multiplies back to pixels: a top-half trapdoor must still reach the full 16.
            assertEquals(16.0, sim.shape(trapdoor).method_1105(class_2350.class_2351.field_11052) * 16, 1e-9);
            // Called without a hit point, unlike the trapdoor above.
            sim.use(Sim.stack(ANY_COLOR_BUTTON, "stone"), NORTH, wall, class_2350.field_11034);
            class_2680 button = sim.at(wall.method_10078());
            // A button placed on a side face takes the "wall" face value and faces the clicked
            // face, not the look direction.
            assertEquals("wall", button.method_11654(AnyColorButtonBlock.FACE).method_15434());
            assertEquals(class_2350.field_11034, button.method_11654(AnyColorButtonBlock.FACING));
        }

        /**
         * Scans ROWS by identity with no upper bound and returns the first match. ANY_COLOR_BLOCK
         * appears twice, so callers pass only blocks listed once; a block missing from ROWS runs
         * off the end with ArrayIndexOutOfBoundsException.
         */
        private static int indexOf(class_2248 block) {
            for (int i = 0; ; i++) if (ROWS[i][0] == block) return i;
        }

        /**
         * AnyColorBlockEntity stores only a colour; the slope, pyramid and prism entities also
         * store the stack's pattern string. Any other type falls to the last branch, where
         * assertInstanceOf fails with the row label.
         */
        private static void assertColourAndPattern(class_2586 be, String pattern, String what) {
            if (be instanceof AnyColorBlockEntity b) {
                assertEquals(Sim.RGB, b.getColor(), what);
            } else if (be instanceof AnyColorSlopeBlockEntity b) {
                assertEquals(Sim.RGB, b.getColor(), what);
                assertEquals(pattern, b.getPattern(), what);
            } else if (be instanceof AnyColorPyramidBlockEntity b) {
                assertEquals(Sim.RGB, b.getColor(), what);
                assertEquals(pattern, b.getPattern(), what);
            } else {
                // assertInstanceOf returns the value already cast, so no separate cast is needed.
                AnyColorPrismBlockEntity b = assertInstanceOf(AnyColorPrismBlockEntity.class, be, what);
                assertEquals(Sim.RGB, b.getColor(), what);
                assertEquals(pattern, b.getPattern(), what);
            }
        }

        /**
         * Four uses on different faces of one ground block put each sign in a distinct neighbour,
         * which the checks below read back by direction.
         */
        static void signs() {
            Sim sim = new Sim();
            // The block the four signs are placed against.
            class_2338 block = sim.ground(new class_2338(0, 1, 0));
            class_1799 sign = Sim.stack(ANY_COLOR_SIGN, "planks");
            class_1799 hanging = Sim.stack(ANY_COLOR_HANGING_SIGN, "planks");
            // Top face: standing sign.
            sim.use(sign, class_2350.field_11039, block, class_2350.field_11036);
            // Side face: wall sign on that side.
            sim.use(sign, NORTH, block, class_2350.field_11035);
            // Bottom face of a ceiling: hanging sign facing the player; side face: wall hanging sign.
            sim.use(hanging, NORTH, block, class_2350.field_11033);
            // The fourth use changes both the look direction and the clicked face, so the wall
            // hanging sign's facing can be told apart from the look.
            sim.use(hanging, class_2350.field_11039, block, class_2350.field_11034);

            // method_10084, method_10072, method_10074 and method_10078 each give the neighbour
            // the matching use call above filled.
            class_2680 standing = sim.at(block.method_10084());
            assertEquals(ANY_COLOR_SIGN, standing.method_26204());
            class_2680 wall = sim.at(block.method_10072());
            assertEquals(ANY_COLOR_WALL_SIGN, wall.method_26204());
            assertEquals(class_2350.field_11035, wall.method_11654(AnyColorWallSignBlock.FACING));
            class_2680 under = sim.at(block.method_10074());
            assertEquals(ANY_COLOR_HANGING_SIGN, under.method_26204());
            // The hanging sign's expected facing differs from the NORTH look direction passed to
            // use.
            assertEquals(class_2350.field_11035, under.method_11654(AnyColorHangingSignBlock.FACING));
            class_2680 side = sim.at(block.method_10078());
            assertEquals(ANY_COLOR_WALL_HANGING_SIGN, side.method_26204());
            // The wall hanging sign is read through AnyColorWallSignBlock.FACING, so it must carry
            // that same property.
            assertEquals(class_2350.field_11034, side.method_11654(AnyColorWallSignBlock.FACING));

            // Visits the four positions in the order the signs were placed.
            for (class_2338 pos : new class_2338[]{block.method_10084(), block.method_10072(), block.method_10074(), block.method_10078()}) {
                // The generic be call returns each entity as an AnyColorSignBlockEntity, so the
                // hanging entity type must be assignable to it.
                AnyColorSignBlockEntity be = sim.be(pos);
                // The first two positions must hold non-hanging entities and the last two hanging
                // ones.
                assertEquals(pos.equals(block.method_10084()) || pos.equals(block.method_10072()),
                    !(be instanceof AnyColorHangingSignBlockEntity), pos.toString());
                assertEquals(Sim.RGB, be.getColor(), pos.toString());
                assertEquals("planks", be.getPattern(), pos.toString());
            }
        }

        /** A pattern the block does not offer gives the block's default instead of failing the placement. */
        static void fallbacks() {
            Object[][] rows = {
                {ANY_COLOR_SLAB, "stone", AnyColorSlabBlock.PATTERN, AnyColorBlock.Pattern.SMOOTH},
                {ANY_COLOR_STAIRS, "panel", AnyColorStairsBlock.PATTERN, AnyColorBlock.Pattern.SMOOTH},
                {ANY_COLOR_VERTICAL_SLAB, "log", AnyColorVerticalSlabBlock.PATTERN, AnyColorBlock.Pattern.SMOOTH},
                {ANY_COLOR_QUARTER_BLOCK, "chisel_3", AnyColorQuarterBlock.PATTERN, AnyColorBlock.Pattern.SMOOTH},
                {ANY_COLOR_WALL, "stone", AnyColorWallBlock.PATTERN, AnyColorBlock.Pattern.SMOOTH},
                {ANY_COLOR_FENCE, "cobble", AnyColorFenceBlock.PATTERN, AnyColorBlock.Pattern.SMOOTH},
                {ANY_COLOR_BARS, "smooth", AnyColorBarsBlock.PATTERN, AnyColorBarsBlock.Pattern.FLAT},
                {ANY_COLOR_BUTTON, "bricks", AnyColorButtonBlock.PATTERN, AnyColorButtonBlock.Pattern.SMOOTH},
                {ANY_COLOR_DOOR, "smooth", AnyColorDoorBlock.PATTERN, AnyColorDoorBlock.Pattern.DOOR1},
                {ANY_COLOR_SLOPE, "stripped_wood", AnyColorSlopeBlock.PATTERN, AnyColorSlopePattern.FLAT},
            };
            Sim sim = new Sim();
            for (int i = 0; i < rows.length; i++) {
                // Same spacing as everyBlock; the slope, tenth row at index 9, lands at (27, 1,
                // 0).
                class_2338 pos = new class_2338(3 * i, 1, 0);
                class_2680 state = sim.place(Sim.stack((class_2248) rows[i][0], (String) rows[i][1]), NORTH, pos);
                // Only the property is checked here; colour is covered in everyBlock.
                assertEquals(rows[i][3], state.method_11654((class_2769<?>) rows[i][2]), rows[i][0] + " " + rows[i][1]);
            }
            // The slope's block entity keeps the stack's own name for its renderer.
            assertEquals("stripped_wood", ((AnyColorSlopeBlockEntity) sim.be(new class_2338(27, 1, 0))).getPattern());
        }
    }
}
