/*
 * A slab block with two state properties, a limited pattern and a slab type, that keeps its color
 * in an AnyColorBlockEntity. method_9605 builds the placed state from the held stack's pattern and
 * where the click landed on the face. It either starts a new half slab or turns an existing one
 * into field_12682. method_9616 accepts a merge on the same conditions as that merge branch, plus
 * checks on the held item and on an already full slab. After placement, method_9567 copies the
 * stack's color into the block entity, and the outline and collision shapes follow TYPE.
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
import net.minecraft.class_2591;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_2771;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5558;

import org.jetbrains.annotations.Nullable;

public class AnyColorSlabBlock extends class_2237 {
    
    /**
     * Built from the settings constructor and returned by method_53969.
     */
    public static final MapCodec<AnyColorSlabBlock> CODEC = method_54094(AnyColorSlabBlock::new);
    
    /**
     * Only these six patterns are legal values here, and getPattern uses this same value set to
     * filter stack patterns.
     */
    public static final class_2754<AnyColorBlock.Pattern> PATTERN = class_2754.method_11849("pattern",
            AnyColorBlock.Pattern.class, 
            AnyColorBlock.Pattern.SMOOTH,
            AnyColorBlock.Pattern.BRICKS,
            AnyColorBlock.Pattern.CRACKED_BRICKS,
            AnyColorBlock.Pattern.TILES,
            AnyColorBlock.Pattern.PLANKS,
            AnyColorBlock.Pattern.COBBLE);
    
    /**
     * Takes every constant of class_2771, so field_12681, field_12679 and field_12682 are all
     * valid.
     */
    public static final class_2754<class_2771> TYPE = class_2754.method_11850("type", class_2771.class);
    
    /**
     * Boxes are in sixteenths of a block: 0 to 8 is the lower half, 8 to 16 the upper half.
     */
    private static final class_265 BOTTOM_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 8.0D, 16.0D);
    private static final class_265 TOP_SHAPE = class_2248.method_9541(0.0D, 8.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    private static final class_265 FULL_SHAPE = class_2248.method_9541(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D);
    
    public AnyColorSlabBlock(class_4970.class_2251 settings) {
        super(settings);
        // New placements overwrite both properties in method_9605, so these defaults matter mainly
        // for method_9564 callers.
        this.method_9590(this.field_10647.method_11664()
                .method_11657(PATTERN, AnyColorBlock.Pattern.SMOOTH)
                .method_11657(TYPE, class_2771.field_12681));
    }
    
    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // field_12679 maps to the upper box and field_12682 to the full cube; field_12681 falls to
        // the lower box.
        return switch (state.method_11654(TYPE)) {
            case field_12679 -> TOP_SHAPE;
            case field_12682 -> FULL_SHAPE;
            default -> BOTTOM_SHAPE;
        };
    }
    
    @Override
    public class_265 method_9549(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Collision reuses the outline, so entities stand on the same half that is drawn.
        return method_9530(state, world, pos, context);
    }
    
    @Override
    protected MapCodec<? extends class_2237> method_53969() {
        return CODEC;
    }
    
    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(PATTERN, TYPE);
    }
    
    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }
    
    private AnyColorBlock.Pattern getPattern(class_1799 stack) {
        // A stack without the component reads as "smooth". Upper-casing with Locale.ROOT keeps the
        // mapping independent of the system locale, so "cracked_bricks" becomes CRACKED_BRICKS.
        // Unknown names throw and fall back to SMOOTH.
        String patternString = stack.method_58695(AnyColor.PATTERN_COMPONENT, "smooth");
        AnyColorBlock.Pattern pattern;
        try {
            pattern = AnyColorBlock.Pattern.valueOf(patternString.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        
        // Patterns without a slab variant (stone, panel, the pillars and the rest) fall back to smooth
        if (!PATTERN.method_11898().contains(pattern)) {
            pattern = AnyColorBlock.Pattern.SMOOTH;
        }
        return pattern;
    }
    
    @Nullable
    @Override
    public class_2680 method_9605(class_1750 ctx) {
        AnyColorBlock.Pattern pattern = getPattern(ctx.method_8041());
        class_2338 pos = ctx.method_8037();
        class_2680 blockstate = ctx.method_8045().method_8320(pos);
        
        class_2350 side = ctx.method_8038();
        // Fraction of the block height where the click hit: a hit at y 64.75 on a block at y 64
        // gives 0.75.
        double hitY = ctx.method_17698().field_1351 - pos.method_10264();
        
        // Clicking into an existing slab of this block tries to complete it, and the result keeps
        // that slab's PATTERN rather than the stack's.
        if (blockstate.method_27852(this)) {
            class_2771 existingType = blockstate.method_11654(TYPE);
            
            // Placement moved here from a neighbouring face always fills the open half.
            if (!ctx.method_7717()) {
                return blockstate.method_11657(TYPE, class_2771.field_12682);
            }
            
            if (existingType == class_2771.field_12681 && side == class_2350.field_11036) {
                return blockstate.method_11657(TYPE, class_2771.field_12682);
            }
            
            if (existingType == class_2771.field_12679 && side == class_2350.field_11033) {
                return blockstate.method_11657(TYPE, class_2771.field_12682);
            }
            
            // On side faces the hit height picks the half: above 0.5 fills a field_12681 slab, and
            // 0.5 or below fills a field_12679 slab.
            if (side.method_10166().method_10179()) {
                if (existingType == class_2771.field_12681 && hitY > 0.5) {
                    return blockstate.method_11657(TYPE, class_2771.field_12682);
                }
                if (existingType == class_2771.field_12679 && hitY <= 0.5) {
                    return blockstate.method_11657(TYPE, class_2771.field_12682);
                }
            }
        }
        
        // A fresh slab hangs from a field_11033 face as field_12679 and rests on a field_11036
        // face as field_12681. On side faces a hit at 0.75 gives field_12679, while exactly 0.5
        // gives field_12681.
        class_2771 slabType;
        if (side == class_2350.field_11033) {
            slabType = class_2771.field_12679;
        } else if (side == class_2350.field_11036) {
            slabType = class_2771.field_12681;
        } else {
            slabType = (hitY > 0.5) ? class_2771.field_12679 : class_2771.field_12681;
        }
        
        return this.method_9564()
                .method_11657(PATTERN, pattern)
                .method_11657(TYPE, slabType);
    }
    
    /**
     * Returns true only for a single slab when the held stack matches this block's item and the
     * click aims at the open half, or the placement was moved into it from a neighbouring face. A
     * field_12682 slab never accepts more.
     */
    @Override
    public boolean method_9616(class_2680 state, class_1750 context) {
        class_2771 type = state.method_11654(TYPE);
        
        if (type == class_2771.field_12682) {
            return false;
        }
        // A stack of any other item refuses the merge, even another AnyColor block.
        if (!context.method_8041().method_31574(this.method_8389())) {
            return false;
        }
        if (!context.method_7717()) {
            return true;
        }
        
        class_2350 side = context.method_8038();
        double hitY = context.method_17698().field_1351 - context.method_8037().method_10264();
        
        if (type == class_2771.field_12681) {
            // && binds tighter than ||, so the hit height only matters for horizontal faces.
            return side == class_2350.field_11036 || side.method_10166().method_10179() && hitY > 0.5;
        }
        if (type == class_2771.field_12679) {
            return side == class_2350.field_11033 || side.method_10166().method_10179() && hitY <= 0.5;
        }
        
        // Unreachable with the three known types but needed for the compiler.
        return false;
    }
    
    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        // Every placed slab gets its own entity to hold the color.
        return new AnyColorBlockEntity(pos, state);
    }
    
    @Nullable
    @Override
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // No ticker: the entity only stores data.
        return null;
    }
    
    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, @Nullable class_1309 placer, class_1799 stack) {
        super.method_9567(world, pos, state, placer, stack);
        
        // White is used when the stack carries no color component.
        int color = stack.method_58695(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        
        class_2586 be = world.method_8321(pos);
        // The pattern check skips the color write when the position holds no AnyColorBlockEntity.
        if (be instanceof AnyColorBlockEntity anyBE) {
            anyBE.setColor(color);
        }
    }
}
