/*
 * Stores up to four quarter-block columns in one block space, one boolean property per corner,
 * plus a shared pattern and a colour held in an AnyColorBlockEntity. When an item is placed,
 * method_9616 decides whether it may merge into an existing quarter block: the item, pattern and
 * colour must match and the target corner or half must be free. method_9605 then either adds a
 * corner to the existing state or builds a fresh state with one corner set. method_9567 copies the
 * item's colour into the block entity afterwards. The outline and collision shapes are the union
 * of the set corners.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_2769;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

/**
 * Half-block style quarter: FOUR directional booleans (nw, ne, sw, se) so you can place two
 * quarters on the same top face in opposite corners (e.g. nw + se).
 */
public class AnyColorQuarterBlock extends class_2237 {

    public static final MapCodec<AnyColorQuarterBlock> CODEC = method_54094(AnyColorQuarterBlock::new);

    /**
     * Corners are independent, so any combination can be set, including diagonal pairs such as
     * north_west with south_east.
     */
    public static final class_2746 NORTH_WEST = class_2746.method_11825("north_west");
    public static final class_2746 NORTH_EAST = class_2746.method_11825("north_east");
    public static final class_2746 SOUTH_WEST = class_2746.method_11825("south_west");
    public static final class_2746 SOUTH_EAST = class_2746.method_11825("south_east");

    /**
     * Only these seven values are allowed; patternFromStack maps anything else to SMOOTH, so
     * placement never asks for a value this property lacks.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN =
            class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
                    AnyColorBlock.Pattern.SMOOTH,
                    AnyColorBlock.Pattern.BRICKS,
                    AnyColorBlock.Pattern.CRACKED_BRICKS,
                    AnyColorBlock.Pattern.TILES,
                    AnyColorBlock.Pattern.PLANKS,
                    AnyColorBlock.Pattern.COBBLE,
                    AnyColorBlock.Pattern.STONE
            );

    // Corner regions (8x16x8 = 1/4 block each)
    private static final class_265 NW = class_2248.method_9541(0, 0, 0, 8, 16, 8);
    private static final class_265 NE = class_2248.method_9541(8, 0, 0, 16, 16, 8);
    private static final class_265 SW = class_2248.method_9541(0, 0, 8, 8, 16, 16);
    private static final class_265 SE = class_2248.method_9541(8, 0, 8, 16, 16, 16);

    /**
     * Fallback outline for a state with no corners set, such as the default state, so the shape is
     * never empty.
     */
    private static final class_265 FULL = class_2248.method_9541(0, 0, 0, 16, 16, 16);

    public AnyColorQuarterBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state has every corner false; both return paths in method_9605 set one
        // corner true before the state is used.
        method_9590(this.field_10647.method_11664()
                .method_11657(NORTH_WEST, false)
                .method_11657(NORTH_EAST, false)
                .method_11657(SOUTH_WEST, false)
                .method_11657(SOUTH_EAST, false)
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(NORTH_WEST, NORTH_EAST, SOUTH_WEST, SOUTH_EAST, PATTERN);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Starts from an empty shape and unions each set corner, e.g. nw and se give two diagonal
        // 8x16x8 columns.
        class_265 shape = class_259.method_1073();
        if (state.method_11654(NORTH_WEST)) shape = class_259.method_1084(shape, NW);
        if (state.method_11654(NORTH_EAST)) shape = class_259.method_1084(shape, NE);
        if (state.method_11654(SOUTH_WEST)) shape = class_259.method_1084(shape, SW);
        if (state.method_11654(SOUTH_EAST)) shape = class_259.method_1084(shape, SE);
        return shape.method_1110() ? FULL : shape;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return method_9530(state, world, pos, context);
    }

    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_1937 world = ctx.method_8045();
        class_2680 existing = world.method_8320(pos);
        AnyColorBlock.Pattern pattern = patternFromStack(ctx.method_8041());
        String corner = cornerFromContext(ctx);

        // Merge path: the existing state keeps its own pattern, which method_9616 already required
        // to match the item.
        if (existing.method_27852(this)) {
            double hitX = ctx.method_17698().field_1352 - pos.method_10263();
            double hitZ = ctx.method_17698().field_1350 - pos.method_10260();
            // For a merge, the corner comes from the hit point's quadrant whatever face was
            // clicked, replacing the side-based choice made above.
            corner = quadrant(hitX, hitZ);

            // If the hit quadrant is taken, use the nearest free one
            class_2746 prop = propertyForCorner(corner);
            if (existing.method_11654(prop)) {
                String best = null;
                double bestDist = Double.MAX_VALUE;
                // Picks the free corner whose centre is nearest the hit by squared distance; e.g.
                // hit (0.3, 0.2) with nw taken gives ne 0.205, sw 0.305, se 0.505, so ne wins.
                for (String c : new String[]{"nw", "ne", "sw", "se"}) {
                    if (existing.method_11654(propertyForCorner(c))) continue;
                    double cx = c.contains("e") ? 0.75 : 0.25;
                    double cz = c.contains("s") ? 0.75 : 0.25;
                    double dist = Math.pow(hitX - cx, 2) + Math.pow(hitZ - cz, 2);
                    if (dist < bestDist) {
                        bestDist = dist;
                        best = c;
                    }
                }
                // With all four corners taken, best stays null and the already-set corner is set
                // again, leaving the state unchanged.
                if (best != null) corner = best;
            }
            return existing.method_11657(propertyForCorner(corner), true);
        }
        return this.method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(propertyForCorner(corner), true);
    }

    @Override
    public boolean method_9616(class_2680 state, class_1750 ctx) {
        // Merging needs the same item, the same pattern, and the same colour, with white
        // (0xFFFFFF) assumed when the stack has no colour component.
        if (!ctx.method_8041().method_31574(this.method_8389())) return false;
        AnyColorBlock.Pattern incomingPattern = patternFromStack(ctx.method_8041());
        if (state.method_11654(PATTERN) != incomingPattern) return false;
        int incomingColor = ctx.method_8041().method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        // If the block entity is missing or of another type, the colour check is skipped.
        if (ctx.method_8045().method_8321(ctx.method_8037()) instanceof AnyColorBlockEntity be) {
            if (be.getColor() != incomingColor) return false;
        }

        // Top/bottom click: the hit quadrant must be free.
        if (ctx.method_8038() == class_2350.field_11036 || ctx.method_8038() == class_2350.field_11033) {
            double hitX = ctx.method_17698().field_1352 - ctx.method_8037().method_10263();
            double hitZ = ctx.method_17698().field_1350 - ctx.method_8037().method_10260();
            String corner = quadrant(hitX, hitZ);
            // E.g. a top click at (0.8, 0.3) maps to ne, so merging is allowed only if north_east
            // is still false.
            return !state.method_11654(propertyForCorner(corner));
        }

        // Side click: the half on the clicked side must be free.
        return switch (ctx.method_8038()) {
            case field_11043 -> !state.method_11654(NORTH_WEST) && !state.method_11654(NORTH_EAST);  // north half free
            case field_11035 -> !state.method_11654(SOUTH_WEST) && !state.method_11654(SOUTH_EAST);  // south half free
            case field_11039 -> !state.method_11654(NORTH_WEST) && !state.method_11654(SOUTH_WEST);  // west half free
            case field_11034 -> !state.method_11654(NORTH_EAST) && !state.method_11654(SOUTH_EAST);  // east half free
            default -> false;
        };
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // Runs after super so the block entity exists; a stack without a colour component gives
        // white.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        if (world.method_8321(pos) instanceof AnyColorBlockEntity be) {
            be.setColor(color);
        }
    }

    private String cornerFromContext(class_1750 ctx) {
        class_2338 pos = ctx.method_8037();
        class_2350 side = ctx.method_8038();
        double hitX = ctx.method_17698().field_1352 - pos.method_10263();
        double hitZ = ctx.method_17698().field_1350 - pos.method_10260();

        // Top/bottom: choose quadrant from position.
        if (side == class_2350.field_11036 || side == class_2350.field_11033) {
            return quadrant(hitX, hitZ);
        }

        // Side placement:
        // - north face click: place block against the north face -> choose south corners
        // - south face click: place block against the south face -> choose north corners
        // - east face click: choose west corners, west face click: choose east corners
        return switch (side) {
            // E.g. a north-face click at hitX 0.7 places into the south-east corner, keeping the
            // quarter on the same x half as the click.
            case field_11043 -> (hitX > 0.5 ? "se" : "sw");
            case field_11035 -> (hitX < 0.5 ? "nw" : "ne");
            // In Minecraft: west = -X, east = +X
            case field_11039 -> (hitZ < 0.5 ? "ne" : "se");
            case field_11034 -> (hitZ > 0.5 ? "sw" : "nw");
            default -> "nw";
        };
    }

    /**
     * A hit exactly on 0.5 counts as east or south, since only values below 0.5 are west or north.
     */
    private String quadrant(double hitX, double hitZ) {
        boolean west  = hitX < 0.5;  // Minecraft: west = -X
        boolean north = hitZ < 0.5;   // Minecraft: north = -Z
        return north ? (west ? "nw" : "ne") : (west ? "sw" : "se");
    }

    /**
     * Any string other than ne, sw or se, including unexpected ones, maps to NORTH_WEST.
     */
    private class_2746 propertyForCorner(String corner) {
        // Minecraft: west = -X, east = +X
        return switch (corner) {
            case "ne" -> NORTH_EAST;
            case "sw" -> SOUTH_WEST;
            case "se" -> SOUTH_EAST;
            default -> NORTH_WEST;
        };
    }

    /**
     * Reads the pattern name from the stack (smooth if absent), upper-cases it with Locale.ROOT
     * for valueOf, and falls back to SMOOTH for unknown names or patterns outside PATTERN's list.
     */
    private AnyColorBlock.Pattern patternFromStack(class_1799 stack) {
        String s = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        try {
            AnyColorBlock.Pattern p = AnyColorBlock.Pattern.valueOf(s.toUpperCase(Locale.ROOT));
            return switch (p) {
                case BRICKS, CRACKED_BRICKS, TILES, PLANKS, COBBLE, STONE -> p;
                default -> AnyColorBlock.Pattern.SMOOTH;
            };
        } catch (IllegalArgumentException e) {
            return AnyColorBlock.Pattern.SMOOTH;
        }
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The block entity holds the colour that method_9616 compares and method_9567 sets.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned, so the block entity never ticks.
        return null;
    }
}
