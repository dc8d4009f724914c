/*
 * Implements a pressure plate whose block state holds a surface pattern and a powered flag, with
 * the item's color stored in an AnyColorBlockEntity. Placement reads the pattern from the item,
 * and method_9567 then copies the color into the block entity. On the side where field_9236 is
 * false, an entity touching an unpowered plate powers it, plays a sound, notifies neighbors and
 * schedules a check 20 ticks later. That check re-schedules itself while anything is still inside
 * the box above the plate and unpowers the plate once the box is empty. Powered plates use a lower
 * shape and emit signal 15.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import java.util.Locale;

import net.minecraft.class_10225;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2464;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorPressurePlateBlock extends class_2237 {

    /**
     * Built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<AnyColorPressurePlateBlock> CODEC = method_54094(AnyColorPressurePlateBlock::new);

    /**
     * Values are the lowercase names from Pattern.method_15434, which are the constant names in
     * lowercase; method_9605 relies on this when it upper-cases the item's string for valueOf.
     */
    public static final class_2754<Pattern> PATTERN = class_2754.method_11850("pattern", Pattern.class);
    public static final class_2746 POWERED = class_2741.field_12484;

    /**
     * Units are sixteenths of a block: a 14 by 14 plate inset by 1 on each side, 1 high when
     * released and 0.5 high when pressed.
     */
    private static final class_265 UNPRESSED_SHAPE = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 1.0, 15.0);
    private static final class_265 PRESSED_SHAPE   = class_2248.method_9541(1.0, 0.0, 1.0, 15.0, 0.5, 15.0);

    public enum Pattern implements class_3542 {
        SMOOTH("smooth"), PLANKS("planks"), COBBLE("cobble"), STONE("stone");
        private final String name;
        Pattern(String name) { this.name = name; }
        @Override public String method_15434() { return name; }
    }

    public AnyColorPressurePlateBlock(class_4970.class_2251 settings) {
        super(settings);
        // Default state is SMOOTH and unpowered, so a placed plate starts with no signal.
        method_9590(field_10647.method_11664()
                .method_11657(PATTERN, Pattern.SMOOTH)
                .method_11657(POWERED, false));
    }

    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, POWERED);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        class_1799 stack = ctx.method_8041();
        // An item without the pattern component is treated as "smooth".
        String patternString = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        Pattern pattern;
        try {
            // For example "planks" becomes PLANKS; an unknown string such as "marble" makes
            // valueOf throw and falls back to SMOOTH. Locale.ROOT keeps the upper-casing
            // independent of the default locale.
            pattern = Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = Pattern.SMOOTH;
        }
        // POWERED keeps its default of false.
        return method_9564().method_11657(PATTERN, pattern);
    }

    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // The plate is supported only if the block below answers method_26206 for its field_11036
        // face.
        class_2338 below = pos.method_10074();
        return world.method_8320(below).method_26206(world, below, class_2350.field_11036);
    }

    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // A change below that leaves no support removes the plate.
        return direction == class_2350.field_11033 && !state.method_26184(world, pos)
            ? class_2246.field_10124.method_9564()
            : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(POWERED) ? PRESSED_SHAPE : UNPRESSED_SHAPE;
    }

    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return state.method_11654(POWERED) ? PRESSED_SHAPE : UNPRESSED_SHAPE;
    }

    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Scheduled ticks on an unpowered plate do nothing, so a stale check cannot change
        // anything.
        if (!state.method_11654(POWERED)) return;
        if (!hasEntityOnTop(world, pos)) {
            world.method_8652(pos, state.method_11657(POWERED, false), 3);
            world.method_8396(null, pos, class_3417.field_15002, class_3419.field_15245, 0.3F, 0.5F);
            // Neighbors must be told, or redstone around the plate and the block below keeps
            // reading the old signal of 15.
            updateNeighbors(world, pos);
        } else {
            // While something stays on the plate it remains powered and checks again 20 ticks
            // later.
            world.method_39279(pos, this, 20);
        }
    }

    @Override
    public void method_9548(class_2680 state, class_1937 world, class_2338 pos, class_1297 entity) {
        // Only the side where field_9236 is false changes state; that state then reaches the other
        // side.
        if (world.field_9236) return;
        // An already powered plate ignores further contact, so there is no repeated sound and no
        // second chain of ticks; the pending check handles release.
        if (state.method_11654(POWERED)) return;
        world.method_8652(pos, state.method_11657(POWERED, true), 3);
        world.method_8396(null, pos, class_3417.field_14961, class_3419.field_15245, 0.3F, 0.6F);
        updateNeighbors(world, pos);
        world.method_39279(pos, this, 20);
    }

    private boolean hasEntityOnTop(class_1937 world, class_2338 pos) {
        // World coordinates inset 0.0625 on x and z and 0.25 high from the block's base. For pos
        // (10, 64, -3) this is x 10.0625 to 10.9375, y 64 to 64.25, z -2.9375 to -2.0625, which is
        // taller than either plate shape.
        class_238 box = new class_238(pos.method_10263() + 0.0625, pos.method_10264(), pos.method_10260() + 0.0625,
                pos.method_10263() + 0.9375, pos.method_10264() + 0.25, pos.method_10260() + 0.9375);
        // A null excluded entity means any entity in the box keeps the plate down.
        return !world.method_8335(null, box).isEmpty();
    }

    private void updateNeighbors(class_1937 world, class_2338 pos) {
        world.method_8452(pos, this);
        // The block below is notified as well, so blocks next to it see the strong signal that
        // method_9603 sends in the field_11036 direction.
        world.method_8452(pos.method_10074(), this);
    }

    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) {
        // Weak signal is 15 toward every direction while powered and 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 dir) {
        // Strong signal is given only for dir field_11036, the same value method_9558 uses for the
        // face of the block below.
        return dir == class_2350.field_11036 && state.method_11654(POWERED) ? 15 : 0;
    }

    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned, so the block entity is never ticked; release timing comes only
        // from scheduled block ticks.
        return null;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        // Items without a color component give white, 0xFFFFFF.
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        // If the position holds no AnyColorBlockEntity, the color is simply not stored.
        if (be instanceof AnyColorBlockEntity anyColorBE) {
            anyColorBE.setColor(color);
        }
    }
}
