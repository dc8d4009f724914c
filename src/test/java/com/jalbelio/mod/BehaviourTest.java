/*
 * Checks block behaviours in a simulated world: each scenario builds a fresh Sim, places or uses
 * item stacks made by Sim.stack or AnyColorBlockItem.createColoredStack, advances scheduled ticks,
 * removes neighbours by writing field_10124's default state, and asserts block properties and
 * shapes. Every JUnit test hands S's class and the name of one static method of S to Sim.run, and
 * S.main forwards its arguments to Sim.dispatch, so the scenarios are tied to the tests only
 * through those name strings. Each scenario method is independent; within one, placements share a
 * world and are spread out so they don't touch.
 */
package com.jalbelio.mod;

import static com.jalbelio.mod.AnyColor.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2741;
import net.minecraft.class_2769;
import net.minecraft.class_2771;
import net.minecraft.class_2778;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

import org.junit.jupiter.api.Test;

/** The block behaviours, through use, neighbour updates and scheduled ticks of the world. */
class BehaviourTest {
    /**
     * The second argument is the name of a static method of S, so renaming a scenario means
     * changing its string here too.
     */
    @Test void slabsAndQuartersMerge() throws Exception { Sim.run(S.class, "merging"); }
    @Test void stairAndSlopeCornersJoinTheirNeighbours() throws Exception { Sim.run(S.class, "corners"); }
    @Test void fencesWallsBarsAndPanesFollowTheirNeighbours() throws Exception { Sim.run(S.class, "connections"); }
    @Test void gateTrapdoorAndDoorOpenOnUse() throws Exception { Sim.run(S.class, "opening"); }
    @Test void buttonPowersForTwentyTicks() throws Exception { Sim.run(S.class, "button"); }
    @Test void pressurePlateStaysPressedWhileAnEntityIsOnIt() throws Exception { Sim.run(S.class, "plate"); }
    @Test void tallGrassHalvesShareColour() throws Exception { Sim.run(S.class, "tallGrass"); }

    public static class S {
        /**
         * Gives S an entry point of its own, passing S's class and the raw arguments on to
         * Sim.dispatch.
         */
        public static void main(String[] args) throws Throwable { Sim.dispatch(S.class, args); }

        /**
         * S_ carries an underscore because S is already the name of this nested class.
         */
        private static final class_2350 N = class_2350.field_11043, S_ = class_2350.field_11035, E = class_2350.field_11034,
            W = class_2350.field_11039, UP = class_2350.field_11036, DOWN = class_2350.field_11033;

        static void merging() {
            // One world holds all five checks below, so each starts at its own x (0, 3, 6, 9, 12)
            // to keep its neighbours from affecting the others.
            Sim sim = new Sim();
            class_1799 slab = Sim.stack(ANY_COLOR_SLAB, "bricks");
            // Bottom slab, then its top face: one double slab, full block.
            class_2338 a = new class_2338(0, 1, 0);
            sim.place(slab, N, a);
            sim.use(slab, N, a, UP, 0.5, 0.5, 0.5);
            assertEquals(class_2771.field_12682, sim.at(a).method_11654(AnyColorSlabBlock.TYPE));
            assertEquals(class_259.method_1077(), sim.shape(sim.at(a)));
            // A top slab from a high side click, then a low side click into it merges too.
            class_2338 wall = sim.ground(new class_2338(3, 1, 0));
            // The hit point is block-local: z 1.0 lies on the clicked south face and y 0.8 above
            // half height, so the new slab at the south neighbour b becomes an upper slab
            // (field_12679).
            sim.use(slab, N, wall, S_, 0.5, 0.8, 1.0);
            class_2338 b = wall.method_10072();
            assertEquals(class_2771.field_12679, sim.at(b).method_11654(AnyColorSlabBlock.TYPE));
            // Clicking b's west face at y 0.3, below half height, targets the open lower half, so
            // the upper slab becomes field_12682, the double slab.
            sim.use(slab, N, b, W, 0.0, 0.3, 0.5);
            assertEquals(class_2771.field_12682, sim.at(b).method_11654(AnyColorSlabBlock.TYPE));
            // Another item on a single slab's open half goes on top of it instead.
            class_2338 c = new class_2338(6, 1, 0);
            sim.place(slab, N, c);
            // The stairs are not a slab, so the bottom slab stays field_12681 and the stairs land
            // in the block above c instead.
            sim.use(Sim.stack(ANY_COLOR_STAIRS, "bricks"), N, c, UP, 0.5, 0.5, 0.5);
            assertEquals(class_2771.field_12681, sim.at(c).method_11654(AnyColorSlabBlock.TYPE));
            assertEquals(ANY_COLOR_STAIRS, sim.at(c.method_10084()).method_26204());

            // Vertical slab against the north edge, then its open south face: double, keeping its own pattern.
            class_2338 d = new class_2338(9, 1, 0);
            // Clicking the top of the ground under d at z 0.1, near its north edge, gives FACING
            // N; the 0.5 extent along field_11051 checked next shows half a block of depth.
            sim.use(Sim.stack(ANY_COLOR_VERTICAL_SLAB, "tiles"), N, sim.ground(d.method_10074()), UP, 0.5, 1.0, 0.1);
            assertEquals(N, sim.at(d).method_11654(AnyColorVerticalSlabBlock.FACING));
            assertEquals(0.5, sim.shape(sim.at(d)).method_1105(class_2350.class_2351.field_11051), 1e-9);
            // The planks stack fills the open south half and sets DOUBLE, but PATTERN stays TILES
            // from the first half; the second stack's pattern is not taken over.
            sim.use(Sim.stack(ANY_COLOR_VERTICAL_SLAB, "planks"), N, d, S_, 0.5, 0.5, 0.5);
            assertTrue(sim.at(d).method_11654(AnyColorVerticalSlabBlock.DOUBLE));
            assertEquals(AnyColorBlock.Pattern.TILES, sim.at(d).method_11654(AnyColorVerticalSlabBlock.PATTERN));
            assertEquals(class_259.method_1077(), sim.shape(sim.at(d)));

            // Quarter blocks of one colour and pattern share a block; another colour does not.
            class_2338 q = new class_2338(12, 1, 0);
            class_1799 quarter = Sim.stack(ANY_COLOR_QUARTER_BLOCK, "tiles");
            // Hits at (0.2, 0.2) and then (0.8, 0.8) on the top face fill NORTH_WEST and
            // SOUTH_EAST of one block q, leaving NORTH_EAST empty.
            sim.use(quarter, N, sim.ground(q.method_10074()), UP, 0.2, 1.0, 0.2);
            sim.use(quarter, N, q, UP, 0.8, 1.0, 0.8);
            class_2680 both = sim.at(q);
            assertTrue(both.method_11654(AnyColorQuarterBlock.NORTH_WEST) && both.method_11654(AnyColorQuarterBlock.SOUTH_EAST));
            assertFalse(both.method_11654(AnyColorQuarterBlock.NORTH_EAST));
            // A stack with different colour arguments aimed at the empty north-east quarter leaves
            // q's state exactly as it was and places a new quarter block above q.
            sim.use(AnyColorBlockItem.createColoredStack(ANY_COLOR_QUARTER_BLOCK, 1, 2, 3, "tiles", 0), N, q, UP, 0.8, 1.0, 0.2);
            assertEquals(both, sim.at(q));
            assertEquals(ANY_COLOR_QUARTER_BLOCK, sim.at(q.method_10084()).method_26204());
        }

        /**
         * Looking along L puts the high side of a stair or slope at L. A neighbour turned a quarter on
         * the high side makes an outer corner (both shapes at once), one on the low side an inner
         * corner (either shape), for every look and both turns.
         */
        static void corners() {
            // Two blocks, four looks, two turns and outer or inner make 32 runs, each in a fresh
            // Sim so no neighbour from an earlier run changes the shape.
            for (class_2248 block : new class_2248[]{ANY_COLOR_STAIRS, ANY_COLOR_SLOPE}) {
                class_2769<class_2778> shapeProp = block == ANY_COLOR_STAIRS ? AnyColorStairsBlock.SHAPE : AnyColorSlopeBlock.SHAPE;
                class_1799 stack = Sim.stack(block, "bricks");
                for (class_2350 look : new class_2350[]{N, E, S_, W}) {
                    for (class_2350 turned : new class_2350[]{look.method_10170(), look.method_10160()}) {
                        for (boolean outer : new boolean[]{true, false}) {
                            Sim sim = new Sim();
                            class_2338 pos = new class_2338(0, 1, 0);
                            class_2680 straight = sim.place(stack, look, pos);
                            // For an outer corner the turned neighbour goes on the look side, the
                            // high side; for an inner corner on the opposite, low side.
                            class_2680 other = sim.place(stack, turned, pos.method_10093(outer ? look : look.method_10153()));
                            class_2680 corner = sim.at(pos);
                            String what = block + " look " + look + " neighbour " + turned + (outer ? " outer" : " inner") + " " + corner;
                            // straight is the state as first placed, before the neighbour exists;
                            // the corner state is read again afterwards, since the neighbour's
                            // placement updates it.
                            assertEquals(class_2778.field_12710, straight.method_11654(shapeProp), what);
                            assertEquals(class_2778.field_12710, other.method_11654(shapeProp), what);
                            // Only the name prefix is compared, so either the left or the right
                            // variant of the corner passes.
                            assertTrue(corner.method_11654(shapeProp).method_15434().startsWith(outer ? "outer" : "inner"), what);
                            class_265 mine = sim.shape(straight), theirs = sim.shape(other), got = sim.shape(corner);
                            // Samples the block at the 512 cell centres of an 8 by 8 by 8 grid;
                            // for i = 73, x, y and z are all (1 + 0.5) / 8 = 0.1875. An outer
                            // corner must hold the points that both straight shapes hold, an inner
                            // one the points either holds.
                            for (int i = 0; i < 512; i++) {
                                double x = (i % 8 + 0.5) / 8, y = (i / 8 % 8 + 0.5) / 8, z = (i / 64 + 0.5) / 8;
                                boolean a = Sim.in(mine, x, y, z), b = Sim.in(theirs, x, y, z);
                                assertEquals(outer ? a && b : a || b, Sim.in(got, x, y, z), what + " at " + x + "," + y + "," + z);
                            }
                            // Taking the neighbour away straightens it again.
                            sim.world.method_8501(pos.method_10093(outer ? look : look.method_10153()), class_2246.field_10124.method_9564());
                            assertEquals(class_2778.field_12710, sim.at(pos).method_11654(shapeProp), what);
                        }
                    }
                }
            }
        }

        static void connections() {
            // One world for all checks; the fence, wall, bars, pane and reading-world groups sit
            // at x 0, 10, 20, 30 and 40 to 44.
            Sim sim = new Sim();
            // Fence: joins a solid block and another fence as they come, lets go when they leave.
            class_2338 f = new class_2338(0, 1, 0);
            sim.place(Sim.stack(ANY_COLOR_FENCE, "smooth"), N, f);
            sim.ground(f.method_10078());
            sim.place(Sim.stack(ANY_COLOR_FENCE, "planks"), N, f.method_10067());
            class_2680 fence = sim.at(f);
            // The fence joins the ground to its east and the planks fence to its west, so a
            // different pattern doesn't stop fences joining.
            assertTrue(fence.method_11654(AnyColorFenceBlock.EAST) && fence.method_11654(AnyColorFenceBlock.WEST));
            assertFalse(fence.method_11654(AnyColorFenceBlock.NORTH) || fence.method_11654(AnyColorFenceBlock.SOUTH));
            assertTrue(sim.at(f.method_10067()).method_11654(AnyColorFenceBlock.EAST));
            // A point at x 0.95 falls inside the east arm, while z 0.95 lies where a south arm
            // would be.
            assertTrue(Sim.in(sim.shape(fence), 0.95, 0.8, 0.5) && !Sim.in(sim.shape(fence), 0.5, 0.8, 0.95));
            // The collision shape reaches 1.5 along field_11052, above the outline's full block,
            // and is read through method_26220 with the world and position.
            assertEquals(1.5, fence.method_26220(sim.world, f).method_1105(class_2350.class_2351.field_11052), 1e-9);
            sim.world.method_8501(f.method_10078(), class_2246.field_10124.method_9564());
            assertFalse(sim.at(f).method_11654(AnyColorFenceBlock.EAST));

            // Wall: a lone wall is a post; a straight run drops it; a block above raises the arms and brings it back.
            class_2338 w = new class_2338(10, 1, 0);
            class_1799 wall = Sim.stack(ANY_COLOR_WALL, "bricks");
            // A wall with no neighbours keeps its post (UP) and has NONE on every side checked.
            class_2680 lone = sim.place(wall, N, w);
            assertTrue(lone.method_11654(AnyColorWallBlock.UP));
            assertEquals(AnyColorWallBlock.WallHeight.NONE, lone.method_11654(AnyColorWallBlock.NORTH));
            // Walls north and south make a straight run: the post drops, both arms become LOW and
            // the outline is 14/16 high.
            sim.place(wall, N, w.method_10095());
            sim.place(wall, N, w.method_10072());
            class_2680 run = sim.at(w);
            assertFalse(run.method_11654(AnyColorWallBlock.UP));
            assertEquals(AnyColorWallBlock.WallHeight.LOW, run.method_11654(AnyColorWallBlock.NORTH));
            assertEquals(AnyColorWallBlock.WallHeight.LOW, run.method_11654(AnyColorWallBlock.SOUTH));
            assertEquals(14 / 16.0, sim.shape(run).method_1105(class_2350.class_2351.field_11052), 1e-9);
            // A full block above turns the north arm TALL and brings the post back, while EAST
            // stays NONE since nothing lies east.
            sim.ground(w.method_10084());
            class_2680 under = sim.at(w);
            assertTrue(under.method_11654(AnyColorWallBlock.UP));
            assertEquals(AnyColorWallBlock.WallHeight.TALL, under.method_11654(AnyColorWallBlock.NORTH));
            assertEquals(AnyColorWallBlock.WallHeight.NONE, under.method_11654(AnyColorWallBlock.EAST));

            // Bars join bars and full faces; panes join panes and glass, not bars.
            class_2338 b = new class_2338(20, 1, 0);
            // Bars at b get bars north, ground east and a pane west; they join the first two and
            // not the pane, and the pane does not join them either.
            sim.place(Sim.stack(ANY_COLOR_BARS, "metal"), N, b);
            sim.place(Sim.stack(ANY_COLOR_BARS, "wood"), N, b.method_10095());
            sim.ground(b.method_10078());
            sim.place(Sim.stack(ANY_COLOR_GLASS_PANE, "pane"), N, b.method_10067());
            class_2680 bars = sim.at(b);
            assertTrue(bars.method_11654(AnyColorBarsBlock.NORTH) && bars.method_11654(AnyColorBarsBlock.EAST));
            assertFalse(bars.method_11654(AnyColorBarsBlock.WEST) || bars.method_11654(AnyColorBarsBlock.SOUTH));
            // z 0.05 lies in the north arm; x 0.05 is where a missing west arm would be.
            assertTrue(Sim.in(sim.shape(bars), 0.5, 0.5, 0.05) && !Sim.in(sim.shape(bars), 0.05, 0.5, 0.5));
            class_2338 p = b.method_10067();
            assertFalse(sim.at(p).method_11654(AnyColorGlassPaneBlock.EAST));
            // Glass to the west and a second pane to the north both join pane p, and the north
            // pane joins back towards p.
            sim.place(Sim.stack(ANY_COLOR_GLASS, "full"), N, p.method_10067());
            sim.place(Sim.stack(ANY_COLOR_GLASS_PANE, "pane"), N, p.method_10095());
            assertTrue(sim.at(p).method_11654(AnyColorGlassPaneBlock.WEST) && sim.at(p).method_11654(AnyColorGlassPaneBlock.NORTH));
            assertTrue(sim.at(p.method_10095()).method_11654(AnyColorGlassPaneBlock.SOUTH));

            // A neighbour's shape is read in its world: fence, wall, bars and pane join a block whose
            // shape needs its world and position, and bars and panes judge a stair by its face toward them.
            class_2338 r = new class_2338(30, 1, 0);
            // READS_WORLD is written straight into the world, with no stack, and each of the four
            // connecting blocks goes on one side of it; each join below passes only if that block
            // reads the neighbour's shape in the real world at the neighbour's own position.
            sim.world.method_8501(r, READS_WORLD.method_9564());
            sim.place(Sim.stack(ANY_COLOR_FENCE, "smooth"), N, r.method_10067());
            sim.place(wall, N, r.method_10078());
            sim.place(Sim.stack(ANY_COLOR_BARS, "metal"), N, r.method_10095());
            sim.place(Sim.stack(ANY_COLOR_GLASS_PANE, "pane"), N, r.method_10072());
            assertTrue(sim.at(r.method_10067()).method_11654(AnyColorFenceBlock.EAST));
            assertEquals(AnyColorWallBlock.WallHeight.LOW, sim.at(r.method_10078()).method_11654(AnyColorWallBlock.WEST));
            assertTrue(sim.at(r.method_10095()).method_11654(AnyColorBarsBlock.SOUTH) && sim.at(r.method_10072()).method_11654(AnyColorGlassPaneBlock.NORTH));
            class_2338 bars2 = new class_2338(40, 1, 0), pane2 = new class_2338(44, 1, 0);
            sim.place(Sim.stack(ANY_COLOR_BARS, "metal"), N, bars2);
            sim.place(Sim.stack(ANY_COLOR_GLASS_PANE, "pane"), N, pane2);
            // Looking W puts the stair's high side, its full back face, towards bars2 to its west;
            // looking N shows pane2 the stair's side profile, so the bars join and the pane does
            // not.
            sim.place(Sim.stack(ANY_COLOR_STAIRS, "bricks"), W, bars2.method_10078());
            sim.place(Sim.stack(ANY_COLOR_STAIRS, "bricks"), N, pane2.method_10078());
            assertTrue(sim.at(bars2).method_11654(AnyColorBarsBlock.EAST));
            assertFalse(sim.at(pane2).method_11654(AnyColorGlassPaneBlock.EAST));
        }

        /** A block whose shape reads the world at its position, as one drawn from its block entity does. */
        static final class_2248 READS_WORLD = new class_2248(class_4970.class_2251.method_9637()) {
            @Override
            protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
                return world.method_8320(pos) == state ? class_259.method_1077() : class_259.method_1073();
            }
        };

        /**
         * Gate, trapdoor and door all start closed and face N; the gate's collision shape is not
         * empty until it opens.
         */
        static void opening() {
            Sim sim = new Sim();
            class_2338 g = new class_2338(0, 1, 0), t = new class_2338(3, 1, 0), d = new class_2338(6, 1, 0);
            sim.place(Sim.stack(ANY_COLOR_FENCE_GATE, "planks"), N, g);
            sim.place(Sim.stack(ANY_COLOR_TRAPDOOR, "planks"), N, t);
            sim.place(Sim.stack(ANY_COLOR_DOOR, "door3"), N, d);
            assertFalse(sim.at(g).method_26220(sim.world, g).method_1110());

            // The door is used through its upper half, so the lower half's OPEN below shows that
            // the halves stay in step.
            for (class_2338 pos : new class_2338[]{g, t, d.method_10084()}) {
                class_2680 state = sim.at(pos);
                class_3965 hit = new class_3965(new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5), S_, pos, false);
                // Each assertion carries the position as its message, so a failure names the block
                // that did not open.
                assertEquals("SUCCESS", useOn(state, sim, pos, hit), pos.toString());
                assertTrue(sim.at(pos).method_11654(class_2741.field_12537), pos.toString());
            }
            assertTrue(sim.at(g).method_26220(sim.world, g).method_1110());
            // An open trapdoor lies along the north side, 3 pixels deep in z.
            assertEquals(class_2248.method_9541(0, 0, 0, 16, 16, 3), sim.shape(sim.at(t)));
            // The lower door half follows the upper one; both turn against the east side.
            class_2680 lower = sim.at(d);
            assertTrue(lower.method_11654(AnyColorDoorBlock.OPEN));
            assertEquals("bottom", lower.method_11654(AnyColorDoorBlock.HALF).method_15434());
            assertEquals(class_2248.method_9541(13, 0, 0, 16, 16, 16), sim.shape(lower));
            assertEquals(AnyColorDoorBlock.Pattern.DOOR3, lower.method_11654(AnyColorDoorBlock.PATTERN));
            // Using again closes; breaking one door half takes the other.
            useOn(sim.at(d), sim, d, null);
            assertFalse(sim.at(d.method_10084()).method_11654(AnyColorDoorBlock.OPEN));
            sim.world.method_8501(d, class_2246.field_10124.method_9564());
            assertTrue(sim.at(d.method_10084()).method_26215());
        }

        /**
         * Dispatches on the concrete block class, because method_55766 is called through each
         * type, and returns the result's toString for string comparison. Any block not matched
         * first is cast to AnyColorButtonBlock, so another block type throws ClassCastException
         * here.
         */
        private static String useOn(class_2680 state, Sim sim, class_2338 pos, class_3965 hit) {
            Object block = state.method_26204();
            if (block instanceof AnyColorFenceGateBlock b) return b.method_55766(state, sim.world, pos, sim.player, hit).toString();
            if (block instanceof AnyColorTrapdoorBlock b) return b.method_55766(state, sim.world, pos, sim.player, hit).toString();
            if (block instanceof AnyColorDoorBlock b) return b.method_55766(state, sim.world, pos, sim.player, hit).toString();
            return ((AnyColorButtonBlock) block).method_55766(state, sim.world, pos, sim.player, hit).toString();
        }

        /** Pressed, the button powers for 20 ticks, strongly through its support: a trapdoor behind that opens. */
        static void button() {
            Sim sim = new Sim();
            class_2338 support = sim.ground(new class_2338(0, 1, 0));
            // Using the ground's east face places the button on support's east side; the trapdoor
            // goes on support's west side, so power can reach it only through support.
            sim.use(Sim.stack(ANY_COLOR_BUTTON, "stone"), N, support, E);
            class_2338 button = support.method_10078();
            class_2338 trapdoor = support.method_10067();
            sim.place(Sim.stack(ANY_COLOR_TRAPDOOR, "smooth"), N, trapdoor);
            assertFalse(sim.at(trapdoor).method_11654(AnyColorTrapdoorBlock.OPEN));

            // Pressing reports 15 for E and 0 for W from method_9603, and the trapdoor behind the
            // support opens at once.
            assertEquals("SUCCESS", useOn(sim.at(button), sim, button, null));
            assertEquals(15, ((AnyColorButtonBlock) ANY_COLOR_BUTTON).method_9603(sim.at(button), sim.world, button, E));
            assertEquals(0, ((AnyColorButtonBlock) ANY_COLOR_BUTTON).method_9603(sim.at(button), sim.world, button, W));
            assertTrue(sim.at(trapdoor).method_11654(AnyColorTrapdoorBlock.OPEN));
            sim.tick(10);
            // A second press while powered changes nothing and does not lengthen the pulse.
            assertEquals("PASS_TO_DEFAULT_BLOCK_ACTION", useOn(sim.at(button), sim, button, null));
            sim.tick(9);
            assertTrue(sim.at(button).method_11654(AnyColorButtonBlock.POWERED));
            assertTrue(sim.at(trapdoor).method_11654(AnyColorTrapdoorBlock.POWERED));
            sim.tick(1);
            assertFalse(sim.at(button).method_11654(AnyColorButtonBlock.POWERED));
            assertFalse(sim.at(trapdoor).method_11654(AnyColorTrapdoorBlock.OPEN));
            // Once released, method_9524 gives 0 towards E as well.
            assertEquals(0, ((AnyColorButtonBlock) ANY_COLOR_BUTTON).method_9524(sim.at(button), sim.world, button, E));
            // Without its support the button goes.
            sim.world.method_8501(support, class_2246.field_10124.method_9564());
            assertTrue(sim.at(button).method_26215());
        }

        static void plate() {
            Sim sim = new Sim();
            class_2338 plate = new class_2338(0, 1, 0);
            sim.place(Sim.stack(ANY_COLOR_PRESSURE_PLATE, "stone"), N, plate);
            class_2338 door = plate.method_10078();
            sim.place(Sim.stack(ANY_COLOR_DOOR, "door1"), N, door);
            // The item entity stands at the plate's centre; one tick lets the plate notice it,
            // lower to 0.5/16 high and open the door east of it.
            class_1542 item = new class_1542(sim.world, 0.5, 1.0, 0.5, new class_1799(COLOR_CRYSTAL));
            sim.world.method_8649(item);
            sim.tick(1);
            assertTrue(sim.at(plate).method_11654(AnyColorPressurePlateBlock.POWERED));
            assertEquals(0.5 / 16, sim.shape(sim.at(plate)).method_1105(class_2350.class_2351.field_11052), 1e-9);
            assertTrue(sim.at(door.method_10084()).method_11654(AnyColorDoorBlock.OPEN));
            // Still on it at the check 20 ticks later: stays pressed and checks again.
            sim.tick(20);
            assertTrue(sim.at(plate).method_11654(AnyColorPressurePlateBlock.POWERED));
            item.method_5814(5.5, 1.0, 5.5);
            // Pressed at tick 1 and checked again at tick 21 with the item still there, the item
            // then leaves; the plate stays powered through tick 40 and releases at the check on
            // tick 41, so presence is checked every 20 ticks.
            sim.tick(19);
            assertTrue(sim.at(plate).method_11654(AnyColorPressurePlateBlock.POWERED));
            sim.tick(1);
            assertFalse(sim.at(plate).method_11654(AnyColorPressurePlateBlock.POWERED));
            assertFalse(sim.at(door).method_11654(AnyColorDoorBlock.OPEN));
            assertFalse(sim.at(door.method_10084()).method_11654(AnyColorDoorBlock.OPEN));
            // Without the block below the plate goes.
            sim.world.method_8501(plate.method_10074(), class_2246.field_10124.method_9564());
            // Removing the supporting block below removes the plate too.
            assertTrue(sim.at(plate).method_26215());
        }

        static void tallGrass() {
            Sim sim = new Sim();
            class_2338 lower = new class_2338(0, 1, 0), upper = lower.method_10084();
            sim.place(Sim.stack(ANY_COLOR_TALL_GRASS, "tall"), N, lower);
            // A colour change below reaches the upper half with the next update around it.
            ((AnyColorBlockEntity) sim.be(lower)).setColor(0xABCDEF);
            // Placing ground beside the upper half causes the update around it that copies the
            // lower half's colour 0xABCDEF upward.
            sim.ground(upper.method_10078());
            assertEquals(0xABCDEF, ((AnyColorBlockEntity) sim.be(upper)).getColor());
        }
    }
}
