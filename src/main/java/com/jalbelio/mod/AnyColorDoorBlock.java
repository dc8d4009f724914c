package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_10225;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2464;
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
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;
import net.minecraft.class_9904;

import org.jetbrains.annotations.Nullable;

/**
 * A two-block door. Each half stores pattern, facing, half, open and powered in its state and has
 * its own AnyColorBlockEntity, so the colour is stored twice; both are set from the item when the
 * door is placed. Each half copies the other through method_9559, so opening or powering one half
 * moves both, and breaking one removes the other.
 */
public class AnyColorDoorBlock extends class_2237 {
    public static final MapCodec<AnyColorDoorBlock> CODEC = method_54094(AnyColorDoorBlock::new);

    public static final class_2754<Pattern> PATTERN = class_2754.method_11850("pattern", Pattern.class);
    public static final class_2753 FACING = class_2741.field_12481;
    /**
     * field_12617 is the lower half, the one the item places; field_12619 is the upper half.
     */
    public static final class_2754<class_2760> HALF = class_2741.field_12518;
    public static final class_2746 OPEN = class_2741.field_12537;
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * A 3-pixel plate against one side. A closed door lies against its FACING side, e.g.
     * field_11043 gives z 0..3; an open one is turned a quarter clockwise, against the next side.
     */
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(0, 0, 0, 16, 16, 3);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(0, 0, 13, 16, 16, 16);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(13, 0, 0, 16, 16, 16);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(0, 0, 0, 3, 16, 16);

    public AnyColorDoorBlock(class_4970.class_2251 settings) {
        super(settings);
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, Pattern.DOOR1)
                .method_11657(FACING, class_2350.field_11043)
                .method_11657(HALF, class_2760.field_12617)
                .method_11657(OPEN, false)
                .method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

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
        class_2350 facing = state.method_11654(FACING);
        class_2350 side = state.method_11654(OPEN) ? facing.method_10170() : facing;
        return switch (side) {
            case field_11035 -> SOUTH_SHAPE;
            case field_11034 -> EAST_SHAPE;
            case field_11039 -> WEST_SHAPE;
            default -> NORTH_SHAPE;
        };
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // The upper half needs air above the lower one.
        if (!ctx.method_8045().method_8320(ctx.method_8037().method_10084()).method_26215()) return null;

        // The stored string is upper-cased for valueOf, e.g. "door7" becomes DOOR7. An unknown
        // name places DOOR1 instead of failing the placement.
        String patternString = ctx.method_8041().method_57825(AnyColor.PATTERN_COMPONENT, "door1");
        Pattern pattern;
        try { pattern = Pattern.valueOf(patternString.toUpperCase(Locale.ROOT)); }
        catch (IllegalArgumentException e) { pattern = Pattern.DOOR1; }

        return this.method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(FACING, ctx.method_8042())
                .method_11657(HALF, class_2760.field_12617);
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // Only the other half matters: the lower half looks up, the upper half looks down.
        class_2760 half = state.method_11654(HALF);
        if (direction != (half == class_2760.field_12617 ? class_2350.field_11036 : class_2350.field_11033)) {
            return state;
        }
        // This half takes the other half's state, or goes when the other half is gone.
        if (neighborState.method_27852(this) && neighborState.method_11654(HALF) != half) {
            return neighborState.method_11657(HALF, half);
        }
        return class_2246.field_10124.method_9564();
    }

    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        // Only OPEN flips; the other half follows through method_9559.
        boolean open = !state.method_11654(OPEN);
        world.method_8652(pos, state.method_11657(OPEN, open), 3);
        world.method_8396(player, pos, open ? class_3417.field_15082 : class_3417.field_15131,
                class_3419.field_15245, 1.0F, 1.0F);
        return class_1269.field_5812;
    }

    @Override
    public void method_9612(class_2680 state, class_1937 world, class_2338 pos, class_2248 sourceBlock, class_9904 wireOrientation, boolean notify) {
        // Power is only evaluated when field_9236 is false. Either half being powered powers the
        // door.
        if (world.field_9236) return;
        class_2338 otherPos = state.method_11654(HALF) == class_2760.field_12617 ? pos.method_10084() : pos.method_10074();
        boolean powered = world.method_49803(pos) || world.method_49803(otherPos);
        // An unchanged signal leaves OPEN alone, so a door the player opened stays open.
        if (powered == state.method_11654(POWERED)) return;
        world.method_8652(pos, state.method_11657(POWERED, powered).method_11657(OPEN, powered), 3);
        world.method_8396(null, pos, powered ? class_3417.field_15082 : class_3417.field_15131,
                class_3419.field_15245, 1.0F, 1.0F);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker; the block entity only holds data.
        return null;
    }

    /**
     * The upper half is placed first so its block entity exists before both halves get the item's
     * colour (0xFFFFFF if absent).
     */
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        class_2338 upperPos = pos.method_10084();
        world.method_8652(upperPos, state.method_11657(HALF, class_2760.field_12619), 3);

        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 lower = world.method_8321(pos);
        if (lower instanceof AnyColorBlockEntity be) be.setColor(color);
        class_2586 upper = world.method_8321(upperPos);
        if (upper instanceof AnyColorBlockEntity be) be.setColor(color);
    }

    /**
     * Each serialized name must equal the constant's name in lower case, because method_9605
     * parses item strings with valueOf(toUpperCase()).
     */
    public enum Pattern implements class_3542 {
        DOOR1("door1"), DOOR2("door2"), DOOR3("door3"), DOOR4("door4"), DOOR5("door5"), DOOR6("door6"),
        DOOR7("door7"), DOOR8("door8"), DOOR9("door9"), DOOR10("door10"), DOOR11("door11"), DOOR12("door12");
        private final String name;
        Pattern(String name) { this.name = name; }
        @Override public String method_15434() { return name; }
    }
}
