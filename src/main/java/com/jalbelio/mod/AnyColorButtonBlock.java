/*
 * Defines a pressable button block whose state holds a pattern, a powered flag, a facing and an
 * attachment face. Placement reads the pattern from the held stack and tries the context's
 * directions until one yields a state that method_26184 accepts. A press sets POWERED, notifies
 * neighbours and schedules a tick 20 ticks later, and method_9588 then clears POWERED and notifies
 * again. The color is not part of the state: method_9567 copies it from the stack into the
 * AnyColorBlockEntity made by method_10123.
 */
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
import net.minecraft.class_2738;
import net.minecraft.class_2741;
import net.minecraft.class_2746;
import net.minecraft.class_2753;
import net.minecraft.class_2754;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3542;
import net.minecraft.class_3726;
import net.minecraft.class_3965;
import net.minecraft.class_4538;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorButtonBlock extends class_2237 {
    /**
     * Rebuilds the block from its settings through the constructor, and is what method_53969
     * returns.
     */
    public static final MapCodec<AnyColorButtonBlock> CODEC = method_54094(AnyColorButtonBlock::new);
    /**
     * Serialized under "pattern", using each constant's method_15434 string.
     */
    public static final class_2754<Pattern> PATTERN = class_2754.method_11850("pattern", Pattern.class);
    public static final class_2746 POWERED = class_2741.field_12484;
    public static final class_2753 FACING = class_2741.field_12481;
    public static final class_2754<class_2738> FACE = class_2741.field_12555;
    
    /**
     * Boxes are measured in sixteenths of a block, and each one is 6 by 2 by 4. The floor and
     * ceiling boxes lie at y 0–2 and 14–16. Each wall box hugs the edge opposite its name, for
     * example NORTH_SHAPE spans z 14–16.
     */
    private static final class_265 FLOOR_SHAPE = class_2248.method_9541(5.0, 0.0, 6.0, 11.0, 2.0, 10.0);
    private static final class_265 CEILING_SHAPE = class_2248.method_9541(5.0, 14.0, 6.0, 11.0, 16.0, 10.0);
    private static final class_265 NORTH_SHAPE = class_2248.method_9541(5.0, 6.0, 14.0, 11.0, 10.0, 16.0);
    private static final class_265 SOUTH_SHAPE = class_2248.method_9541(5.0, 6.0, 0.0, 11.0, 10.0, 2.0);
    private static final class_265 EAST_SHAPE = class_2248.method_9541(0.0, 6.0, 5.0, 2.0, 10.0, 11.0);
    private static final class_265 WEST_SHAPE = class_2248.method_9541(14.0, 6.0, 5.0, 16.0, 10.0, 11.0);
    
    public AnyColorButtonBlock(class_4970.class_2251 settings) {
        super(settings);
        // The default state is SMOOTH, unpowered, facing field_11043, on the face whose shape
        // follows FACING.
        this.method_9590(this.field_10647.method_11664()
            .method_11657(PATTERN, Pattern.SMOOTH)
            .method_11657(POWERED, false)
            .method_11657(FACING, class_2350.field_11043)
            .method_11657(FACE, class_2738.field_12471));
    }
    
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        // All four properties must be registered here, or the method_11657 calls in the
        // constructor and in placement would refer to properties the state does not have.
        builder.method_11667(PATTERN, POWERED, FACING, FACE);
    }
    
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
    
    @Override
    @Nullable
    public class_2680 method_9605(class_1750 ctx) {
        // Get pattern from item
        class_1799 stack = ctx.method_8041();
        // Falls back to "smooth" when the stack has no pattern. Names outside the four-value enum
        // also become SMOOTH instead of failing placement.
        String patternName = stack.method_57825(AnyColor.PATTERN_COMPONENT, "smooth");
        Pattern pattern;
        try {
            pattern = Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = Pattern.SMOOTH;
        }
        
        // Directions are tried in the order the context supplies them. The first candidate that
        // passes method_26184 at the click position wins, and null comes back if none does.
        for (class_2350 dir : ctx.method_7718()) {
            class_2680 state;
            // A vertical direction attaches to the ceiling or the floor: field_11036 picks
            // field_12473 (ceiling box) and the other vertical picks field_12475 (floor box), with
            // FACING taken from ctx.method_8042. A horizontal direction gives a wall button facing
            // away from it.
            if (dir.method_10166() == class_2350.class_2351.field_11052) {
                class_2738 face = (dir == class_2350.field_11036) ? class_2738.field_12473 : class_2738.field_12475;
                state = this.method_9564()
                    .method_11657(FACE, face)
                    .method_11657(FACING, ctx.method_8042())
                    .method_11657(PATTERN, pattern);
            } else {
                state = this.method_9564()
                    .method_11657(FACE, class_2738.field_12471)
                    .method_11657(FACING, dir.method_10153())
                    .method_11657(PATTERN, pattern);
            }
            
            if (state.method_26184(ctx.method_8045(), ctx.method_8037())) {
                return state;
            }
        }
        
        return null;
    }
    
    @Override
    public boolean method_9558(class_2680 state, class_4538 world, class_2338 pos) {
        // getDirection gives the way the button points, and its opposite leads to the support
        // block. That block's face turned back toward the button must pass method_26206.
        class_2350 dir = getDirection(state).method_10153();
        class_2338 supportPos = pos.method_10093(dir);
        return world.method_8320(supportPos).method_26206(world, supportPos, dir.method_10153());
    }

    /**
     * Only an update coming from the support side triggers the check, and every other update goes
     * to the superclass.
     */
    @Override
    public class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        // A change at the support that leaves it unable to hold the button removes the button.
        return direction == getDirection(state).method_10153() && !state.method_26184(world, pos)
            ? class_2246.field_10124.method_9564()
            : super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
    }
    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // The inner default is reached only for a FACING value outside the four listed, and it
        // yields NORTH_SHAPE.
        return switch (state.method_11654(FACE)) {
            case field_12475 -> FLOOR_SHAPE;
            case field_12473 -> CEILING_SHAPE;
            case field_12471 -> switch (state.method_11654(FACING)) {
                case field_11043 -> NORTH_SHAPE;
                case field_11035 -> SOUTH_SHAPE;
                case field_11034 -> EAST_SHAPE;
                case field_11039 -> WEST_SHAPE;
                default -> NORTH_SHAPE;
            };
        };
    }
    
    /**
     * Maps the attachment to the direction the button points. It is used for the support lookup
     * (through its opposite), for neighbour notification and for the strong-power side.
     */
    private class_2350 getDirection(class_2680 state) {
        return switch (state.method_11654(FACE)) {
            case field_12475 -> class_2350.field_11036;
            case field_12473 -> class_2350.field_11033;
            case field_12471 -> state.method_11654(FACING);
        };
    }
    
    @Override
    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, 
                                        class_3965 hit) {
        // An already-pressed button returns field_21466 and changes nothing, so pressing again
        // during the 20-tick window does not extend it.
        if (state.method_11654(POWERED)) {
            return class_1269.field_21466;
        }
        // Flag 3 on the state write both notifies neighbours and sends the change to clients.
        world.method_8652(pos, state.method_11657(POWERED, true), 3);
        world.method_8396(player, pos, class_3417.field_14791, class_3419.field_15245, 0.3f, 0.6f);
        this.updateNeighbors(world, pos, state);
        // Schedules the release that method_9588 performs 20 ticks later.
        world.method_39279(pos, this, 20);
        return class_1269.field_5812;
    }
    
    // Releases the button once the scheduled tick fires
    @Override
    public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
        // Skips a tick that arrives after the button has already been released.
        if (!state.method_11654(POWERED)) {
            return;
        }
        world.method_8652(pos, state.method_11657(POWERED, false), 3);
        world.method_8396(null, pos, class_3417.field_14954, class_3419.field_15245, 0.3f, 0.5f);
        // Passing the old state is fine, because toggling POWERED leaves FACE and FACING, and with
        // them the support side, unchanged.
        this.updateNeighbors(world, pos, state);
    }
    
    private void updateNeighbors(class_1937 world, class_2338 pos, class_2680 state) {
        // Notifies around both the button and its support block, so blocks beyond the support also
        // see the change in strong power.
        world.method_8452(pos, this);
        world.method_8452(pos.method_10093(getDirection(state).method_10153()), this);
    }
    
    @Override
    public int method_9524(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Weak power is 15 toward every side while pressed and 0 otherwise.
        return state.method_11654(POWERED) ? 15 : 0;
    }
    
    @Override
    public int method_9603(class_2680 state, class_1922 world, class_2338 pos, class_2350 direction) {
        // Strong power is emitted only toward the side equal to getDirection, and only while
        // pressed.
        return state.method_11654(POWERED) && getDirection(state) == direction ? 15 : 0;
    }
    
    @Override
    public boolean method_9506(class_2680 state) {
        return true;
    }
    
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every button gets an AnyColorBlockEntity, which holds the color that method_9567 writes.
        return new AnyColorBlockEntity(pos, state);
    }
    
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker is returned for any block-entity type.
        return null;
    }
    
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        
        // Transfer color from item to block entity
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        class_2586 be = world.method_8321(pos);
        if (be instanceof AnyColorBlockEntity anyColorBE) {
            anyColorBE.setColor(color);
        }
    }
    
    /**
     * Only four patterns exist for buttons. The valueOf lookups rely on each constant's name being
     * the upper-case form of its string.
     */
    public enum Pattern implements class_3542 {
        SMOOTH("smooth"),
        PLANKS("planks"),
        COBBLE("cobble"),
        STONE("stone");
        
        private final String name;
        
        Pattern(String name) {
            this.name = name;
        }
        
        @Override
        public String method_15434() {
            // Gives the lower-case string used when the pattern property is serialized.
            return this.name;
        }
    }
}
