/*
 * Defines a colorable trapdoor whose state holds a pattern, a horizontal facing, a half, and open
 * and powered flags. On placement, the pattern name is read from the held stack, falling back to
 * SMOOTH, and the half comes from the click height. After that, method_9567 copies the stack's
 * color into the AnyColorBlockEntity that method_10123 creates. A player's use toggles OPEN
 * directly, while method_9612 sets POWERED and OPEN together from the position's power reading, so
 * a change in power overrides whatever the player last chose. The outline shape is picked from
 * OPEN, HALF and FACING, and the sound group from the pattern.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_2760;
import net.minecraft.class_2769;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

public class AnyColorTrapdoorBlock extends class_2237 {

    public static final MapCodec<AnyColorTrapdoorBlock> CODEC = method_54094(AnyColorTrapdoorBlock::new);

    /**
     * Property over all five Pattern values, keyed "pattern"; its stored strings are the lowercase
     * names from Pattern.method_15434.
     */
    public static final class_2754<Pattern> PATTERN = class_2754.method_11850("pattern", Pattern.class);
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<class_2760> HALF = class_2741.field_12518;
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2746 POWERED = class_2741.field_12484;

    // Trapdoor half = 3px thick (3/16 of block)
    private static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0, 0, 0, 16, 3, 16);
    /**
     * The top half spans y 13 to 16, the same 3 px thickness pressed against the upper face of the
     * block space.
     */
    private static final class_265 TOP_SHAPE = class_2248.method_9541(0, 13, 0, 16, 16, 16);
    /**
     * Open shapes stand 3 px thick against one side: north uses z 0 to 3, south z 13 to 16, east x
     * 13 to 16 and west x 0 to 3.
     */
    private static final class_265 OPEN_NORTH_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 3);
    private static final class_265 OPEN_SOUTH_SHAPE = class_2248.method_9541(0, 0, 13, 16, 16, 16);
    private static final class_265 OPEN_EAST_SHAPE = class_2248.method_9541(13, 0, 0, 16, 16, 16);
    private static final class_265 OPEN_WEST_SHAPE = class_2248.method_9541(0, 0, 0, 3, 16, 16);

    /**
     * The default state is a closed, unpowered SMOOTH trapdoor in the bottom half facing
     * field_11043; method_9605 sets every property again on placement.
     */
    public AnyColorTrapdoorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, Pattern.SMOOTH)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2760.field_12617)
                .method_11657(OPEN, false)
                .method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    /**
     * Every property used by the constructor, the shape, the sound or the placement code must be
     * registered here, or it cannot be set on a state.
     */
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, FACING, HALF, OPEN, POWERED);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        if (!state.method_11654(OPEN)) {
            // Closed: bottom or top half
            return state.method_11654(HALF) == class_2760.field_12619 ? TOP_SHAPE : BOTTOM_SHAPE;
        } else {
            // Open: vertical against the wall based on facing
            return switch (state.method_11654(FACING)) {
                case field_11043 -> OPEN_NORTH_SHAPE;
                case field_11035 -> OPEN_SOUTH_SHAPE;
                case field_11039 -> OPEN_WEST_SHAPE;
                case field_11034 -> OPEN_EAST_SHAPE;
                // Reached only when FACING holds none of the four listed values, and the closed
                // bottom shape serves as the fallback.
                default -> BOTTOM_SHAPE;
            };
        }
    }

    @Override
    public class_2498 method_9573(class_2680 state) {
        // XFRAME gets its own sound group; SMOOTH, PLANKS, TFRAME and BARRED all share
        // field_11547.
        return switch (state.method_11654(PATTERN)) {
            case XFRAME -> class_2498.field_27204;
            default -> class_2498.field_11547;
        };
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        String patternString = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        Pattern pattern;
        // A stack with no pattern component yields "smooth". A name matching no constant, such as
        // "stripes", makes valueOf throw, which also lands on SMOOTH. Uppercasing with Locale.ROOT
        // keeps the match independent of the default locale, so "xframe" becomes "XFRAME".
        try { pattern = Pattern.valueOf(patternString.toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { pattern = Pattern.SMOOTH; }

        // Determine bottom vs top placement based on where player clicked
        class_2760 half = ctx.method_17698().field_1351 - ctx.method_8037().method_10264() > 0.5
                ? class_2760.field_12619 : class_2760.field_12617;
        // The clicked face overrides the height test: field_11036 forces the bottom half and
        // field_11033 the top. Example: a hit at y 64.7 on pos y 64 gives 0.7 > 0.5, so top,
        // unless the clicked face was field_11036.
        if (ctx.method_8038() == class_2350.field_11036) half = class_2760.field_12617;
        if (ctx.method_8038() == class_2350.field_11033) half = class_2760.field_12619;

        // A trapdoor always starts closed and unpowered, even beside a power source; only a later
        // method_9612 call changes POWERED.
        return method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(FACING, ctx.method_8042())
                .method_11657(HALF, half)
                .method_11657(OPEN, false)
                .method_11657(POWERED, false);
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Flips OPEN on each use without touching POWERED, so a powered trapdoor closed by hand
        // stays closed until the power reading changes. The sound is chosen from the new value:
        // field_15082 when opening, field_15131 when closing.
        boolean open = !state.method_11654(OPEN);
        world.method_8652(pos, state.method_11657(OPEN, open), 3);
        world.method_8396(player, pos, open ? class_3417.field_15082 : class_3417.field_15131,
                class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, @Nullable class_9904 wireOrientation, boolean notify) {
        if (world.field_9236) return;
        boolean powered = world.method_49803(pos);
        // Acting only when the power reading differs from POWERED stops repeated neighbor updates
        // from re-toggling the trapdoor or replaying the sound. Example: with POWERED false and
        // power arriving, the state becomes POWERED true and OPEN true with the opening sound; the
        // next update with power still on returns here.
        if (powered == state.method_11654(POWERED)) return;
        world.method_8652(pos, state.method_11657(POWERED, powered).method_11657(OPEN, powered), 3);
        world.method_8396(null, pos, powered ? class_3417.field_15082 : class_3417.field_15131,
                class_3419.field_15245, 1.0F, 1.0F);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every trapdoor gets an AnyColorBlockEntity to hold its color, which method_9567 fills in
        // after placement.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // Returns null for every block entity type, so no per-tick callback is attached.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state,
                            @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // The color is the stack's COLOR_COMPONENT, or 0xFFFFFF when it is absent. It is written
        // after the super call, and only if the entity at pos is an AnyColorBlockEntity; otherwise
        // it is dropped without error.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyColorBE) anyColorBE.setColor(color);
    }

    /**
     * Each method_15434 name is the lowercase form of its constant, so method_9605 can map a
     * component string back to a constant with toUpperCase and valueOf.
     */
    public enum Pattern implements class_3542 {
        SMOOTH("smooth"), PLANKS("planks"), TFRAME("tframe"), BARRED("barred"), XFRAME("xframe");
        private final String name;
        Pattern(String name) { this.name = name; }
        @Override public String method_15434() { return name; }
    }
}
