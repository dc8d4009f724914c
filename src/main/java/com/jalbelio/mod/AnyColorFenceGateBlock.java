/*
 * A coloured, patterned fence gate that opens and closes when used. Placement takes the pattern
 * from the item stack and the facing from the placement context, and always starts closed. The
 * colour is written to the AnyColorBlockEntity after super placement, just as for the fence. The
 * outline depends on OPEN and FACING, and collision disappears entirely while open. Use on the
 * server flips OPEN and plays a sound chosen from the value before the flip.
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
import net.minecraft.class_2586;
import net.minecraft.class_259;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AnyColorFenceGateBlock extends class_2237 {

    public static final MapCodec<AnyColorFenceGateBlock> CODEC = method_54094(AnyColorFenceGateBlock::new);

    /**
     * Same three-value restriction as the fence; placement reduces other patterns to SMOOTH before
     * setting it.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11849("pattern", AnyColorBlock.Pattern.class,
            AnyColorBlock.Pattern.SMOOTH, AnyColorBlock.Pattern.BRICKS, AnyColorBlock.Pattern.PLANKS);

    public static final class_2754<class_2350> FACING = class_2741.field_12481;
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2746 IN_WALL = class_2741.field_12491;

    /**
     * Closed outline in sixteenths. Posts 2 wide at x 0-2 and 14-16 rise from height 5 to 16,
     * joined by rails at heights 6-9 and 12-15 in the z 7-9 plane.
     */
    private static final class_265 CLOSED_NS = class_259.method_17786(
            class_2248.method_9541(0.0, 5.0, 7.0, 2.0, 16.0, 9.0),
            class_2248.method_9541(14.0, 5.0, 7.0, 16.0, 16.0, 9.0),
            class_2248.method_9541(2.0, 6.0, 7.0, 14.0, 9.0, 9.0),
            class_2248.method_9541(2.0, 12.0, 7.0, 14.0, 15.0, 9.0));
    /**
     * The same closed gate turned a quarter: posts at z 0-2 and 14-16, rails along the x 7-9
     * plane.
     */
    private static final class_265 CLOSED_EW = class_259.method_17786(
            class_2248.method_9541(7.0, 5.0, 0.0, 9.0, 16.0, 2.0),
            class_2248.method_9541(7.0, 5.0, 14.0, 9.0, 16.0, 16.0),
            class_2248.method_9541(7.0, 6.0, 2.0, 9.0, 9.0, 14.0),
            class_2248.method_9541(7.0, 12.0, 2.0, 9.0, 15.0, 14.0));
    private static final class_265 OPEN_N = class_259.method_17786(
            class_2248.method_9541(0.0, 5.0, 7.0, 2.0, 16.0, 9.0),
            class_2248.method_9541(0.0, 6.0, 9.0, 2.0, 9.0, 16.0),
            class_2248.method_9541(0.0, 12.0, 9.0, 2.0, 15.0, 16.0));
    private static final class_265 OPEN_S = class_259.method_17786(
            class_2248.method_9541(14.0, 5.0, 7.0, 16.0, 16.0, 9.0),
            class_2248.method_9541(14.0, 6.0, 0.0, 16.0, 9.0, 7.0),
            class_2248.method_9541(14.0, 12.0, 0.0, 16.0, 15.0, 7.0));
    private static final class_265 OPEN_E = class_259.method_17786(
            class_2248.method_9541(7.0, 5.0, 0.0, 9.0, 16.0, 2.0),
            class_2248.method_9541(9.0, 6.0, 0.0, 16.0, 9.0, 2.0),
            class_2248.method_9541(9.0, 12.0, 0.0, 16.0, 15.0, 2.0));
    private static final class_265 OPEN_W = class_259.method_17786(
            class_2248.method_9541(7.0, 5.0, 14.0, 9.0, 16.0, 16.0),
            class_2248.method_9541(0.0, 6.0, 14.0, 7.0, 9.0, 16.0),
            class_2248.method_9541(0.0, 12.0, 14.0, 7.0, 15.0, 16.0));

    public AnyColorFenceGateBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is smooth, facing field_11043, closed and not in a wall.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(OPEN, false)
                .method_11657(IN_WALL, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, FACING, OPEN, IN_WALL);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        boolean open = state.method_11654(OPEN);
        class_2350 facing = state.method_11654(FACING);
        // A closed gate has only two outlines. field_11043 and field_11035 share CLOSED_NS, and
        // every other facing gets CLOSED_EW.
        if (!open) {
            return facing == class_2350.field_11043 || facing == class_2350.field_11035 ? CLOSED_NS : CLOSED_EW;
        }
        // An open gate keeps both posts and swings its leaves to one side; these shapes are built
        // anew on each call. For field_11035 each leaf is 2 wide, from height 6 to 15, reaching z
        // 9 to 16. field_11043 mirrors the leaves to z 0 to 7.
        return switch (facing) {
            case field_11035 -> class_259.method_17786(
                    class_2248.method_9541(0.0, 5.0, 7.0, 2.0, 16.0, 9.0),
                    class_2248.method_9541(14.0, 5.0, 7.0, 16.0, 16.0, 9.0),
                    class_2248.method_9541(0.0, 6.0, 9.0, 2.0, 15.0, 16.0),
                    class_2248.method_9541(14.0, 6.0, 9.0, 16.0, 15.0, 16.0));
            case field_11043 -> class_259.method_17786(
                    class_2248.method_9541(0.0, 5.0, 7.0, 2.0, 16.0, 9.0),
                    class_2248.method_9541(14.0, 5.0, 7.0, 16.0, 16.0, 9.0),
                    class_2248.method_9541(0.0, 6.0, 0.0, 2.0, 15.0, 7.0),
                    class_2248.method_9541(14.0, 6.0, 0.0, 16.0, 15.0, 7.0));
            // field_11034 and the default case do the same on the other axis, with leaves reaching
            // x 9-16 or x 0-7 from posts at z 0-2 and 14-16.
            case field_11034 -> class_259.method_17786(
                    class_2248.method_9541(7.0, 5.0, 0.0, 9.0, 16.0, 2.0),
                    class_2248.method_9541(7.0, 5.0, 14.0, 9.0, 16.0, 16.0),
                    class_2248.method_9541(9.0, 6.0, 0.0, 16.0, 15.0, 2.0),
                    class_2248.method_9541(9.0, 6.0, 14.0, 16.0, 15.0, 16.0));
            default -> class_259.method_17786(
                    class_2248.method_9541(7.0, 5.0, 0.0, 9.0, 16.0, 2.0),
                    class_2248.method_9541(7.0, 5.0, 14.0, 9.0, 16.0, 16.0),
                    class_2248.method_9541(0.0, 6.0, 0.0, 7.0, 15.0, 2.0),
                    class_2248.method_9541(0.0, 6.0, 14.0, 7.0, 15.0, 16.0));
        };
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // An open gate has no collision at all, so entities pass through the whole block space.
        if (state.method_11654(OPEN)) {
            return class_259.method_1073();
        }
        class_2350 facing = state.method_11654(FACING);
        // Closed collision is a 2-thick wall across the full block, 24 high like the fence. For
        // example, facing field_11043 spans x 0-16 at z 7-9.
        return facing == class_2350.field_11043 || facing == class_2350.field_11035
                ? class_2248.method_9541(0.0, 0.0, 7.0, 16.0, 24.0, 9.0)
                : class_2248.method_9541(7.0, 0.0, 0.0, 9.0, 24.0, 16.0);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        // Parsed as in the fence. A missing component gives "smooth", case is ignored via
        // Locale.ROOT, and unknown names throw and fall back to SMOOTH.
        String patternString = stack.method_58695(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        try {
            pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        // PATTERN lists only three values, so any other constant becomes SMOOTH before the state
        // is set.
        if (pattern != AnyColorBlock.Pattern.SMOOTH
                && pattern != AnyColorBlock.Pattern.BRICKS
                && pattern != AnyColorBlock.Pattern.PLANKS) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }

        // OPEN and IN_WALL are set false here explicitly, so a newly placed gate starts closed
        // whatever the default state holds.
        return this.method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(FACING, ctx.method_8042())
                .method_11657(OPEN, false)
                .method_11657(IN_WALL, false);
    }

    @Override
    public class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // The client returns at once without changing anything; only the server toggles the state
        // and plays the sound.
        if (world.method_8608()) {
            return class_1269.field_5812;
        }
        boolean open = state.method_11654(OPEN);
        // open still holds the value from before the toggle. This write flips it, and the sound
        // choice below uses the old value: the first sound when an open gate closes, the second
        // when a closed gate opens.
        world.method_8501(pos, state.method_11657(OPEN, !open));
        // No player is passed, so no one is left out of hearing the sound, the user included.
        world.method_8396(null, pos, open ? class_3417.field_14861 : class_3417.field_14766,
                class_3419.field_15245, 1.0f, 1.0f);
        return class_1269.field_5812;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // The colour lives in this entity, not in the block state.
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is attached; the entity only holds data.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        // Same colour step as the fence. After super, the stack's colour (white 0xFFFFFF if
        // absent) is written to the entity, and the step is skipped if no AnyColorBlockEntity is
        // found.
        super.method_9567(world, pos, state, placer, stack);
        int color = stack.method_58695(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyBE) {
            anyBE.setColor(color);
        }
    }
}
