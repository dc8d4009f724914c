/*
 * Builds item stacks for the AnyColor blocks and carries their data into placement.
 * createColoredStack packs an RGB triple into one int and stores it, the pattern string and a
 * texture index as stack components. It also derives a display name from the hex color, a readable
 * pattern label and a suffix chosen by the block's class. getColor reads the packed color back,
 * with white as the fallback. When the item places a block, method_7708 looks the stored pattern
 * name up in the target block's Pattern enum and writes it into the state before handing that
 * state to the superclass.
 */
package com.jalbelio.mod;

import java.util.Locale;

import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_9280;
import net.minecraft.class_9334;

/**
 * One item class serves every AnyColor block type; it declares no fields, so everything that
 * varies per stack lives in the stack's components.
 */
public class AnyColorBlockItem extends class_1747 {
    
    public AnyColorBlockItem(class_2248 block, class_1792.class_1793 settings) {
        super(block, settings);
    }
    
    /**
     * Create an AnyColor item stack with specific color, pattern, and texture
     */
    public static class_1799 createColoredStack(class_2248 block, int r, int g, int b, String pattern, int textureIndex) {
        class_1799 stack = new class_1799(block);
        // Packs the channels as 0xRRGGBB, for example r=255, g=128, b=0 gives 0xFF8000. No masking
        // is applied, so each channel must already be in 0–255 to stay within its own eight bits.
        int rgb = (r << 16) | (g << 8) | b;
        stack.method_57379(AnyColor.COLOR_COMPONENT, rgb);
        stack.method_57379(AnyColor.PATTERN_COMPONENT, pattern);
        // The texture index is stored in its own component, separately from the pattern string, so
        // both must be supplied by the caller.
        stack.method_57379(class_9334.field_49637, new class_9280(textureIndex));
        
        // Set custom name with color code and pattern
        String colorCode = String.format("#%02X%02X%02X", r, g, b);
        // Turns the pattern id into a readable label, so "cracked_bricks" becomes "Cracked Brick".
        // Any id not listed falls back to "Flat", the same label "smooth" gets. A null pattern
        // makes the switch throw NullPointerException.
        String patternName = switch (pattern) {
            case "smooth" -> "Flat";
            case "bricks" -> "Brick";
            case "cracked_bricks" -> "Cracked Brick";
            case "tiles" -> "Tile";
            case "panel" -> "Panel";
            case "pillar_modern" -> "Modern Pillar";
            case "pillar_classic" -> "Classic Pillar";
            case "planks" -> "Plank";
            case "log" -> "Log";
            case "cobble" -> "Cobble";
            case "wood" -> "Wood";
            case "tframe" -> "T Frame";
            case "barred" -> "Barred";
            case "xframe" -> "X Frame";
            case "metal" -> "Metal";
            case "cage" -> "Cage";
            case "stone" -> "Stone";
            case "wool" -> "Wool";
            case "glass" -> "Glass";
            case "leaves" -> "Leaves";
            case "pane" -> "Pane";
            case "chisel_1" -> "Chisel 1";
            case "chisel_2" -> "Chisel 2";
            case "chisel_3" -> "Chisel 3";
            case "chisel_4" -> "Chisel 4";
            case "chisel_5" -> "Chisel 5";
            case "chisel_6" -> "Chisel 6";
            case "chisel_7" -> "Chisel 7";
            case "chisel_8" -> "Chisel 8";
            case "chisel_9" -> "Chisel 9";
            case "chisel_10" -> "Chisel 10";
            case "chisel_11" -> "Chisel 11";
            case "door1" -> "Door 1";
            case "door2" -> "Door 2";
            case "door3" -> "Door 3";
            case "door4" -> "Door 4";
            case "door5" -> "Door 5";
            case "door6" -> "Door 6";
            case "door7" -> "Door 7";
            case "door8" -> "Door 8";
            case "door9" -> "Door 9";
            case "door10" -> "Door 10";
            case "door11" -> "Door 11";
            case "door12" -> "Door 12";
            case "stripped_log" -> "Stripped Log";
            case "stripped_wood" -> "Stripped Wood";
            case "dirt" -> "Dirt";
            case "grass_block" -> "Grass Block";
            case "dirt_path" -> "Dirt Path";
            case "short" -> "Short";
            case "tall" -> "Tall";
            case "vines" -> "Vines";
            default -> "Flat";
        };
        // The first matching instanceof test picks the suffix, and any unlisted block class ends
        // in " Block". Doors drop the suffix unless the label is "Flat", since numbered door
        // labels already read as "Door 3". Vines, leaves and panes get no suffix, and glass gets a
        // single space.
        String blockSuffix = block instanceof AnyColorSlabBlock ? " Slab" : 
                          (block instanceof AnyColorStairsBlock ? " Stairs" : 
                          (block instanceof AnyColorFenceGateBlock ? " Fence Gate" :
                          (block instanceof AnyColorVerticalSlabBlock ? " Vertical Slab" :
                          (block instanceof AnyColorFenceBlock ? " Fence" :
                          (block instanceof AnyColorWallBlock ? " Wall" :
                          (block instanceof AnyColorVerticalStairsBlock ? " Vertical Stairs" :
                          (block instanceof AnyColorQuarterBlock ? " Quarter Block" :
                          (block instanceof AnyColorCarpetBlock ? " Carpet" :
                          (block instanceof AnyColorButtonBlock ? " Button" :
                          (block instanceof AnyColorPressurePlateBlock ? " Pressure Plate" :
                          (block instanceof AnyColorTrapdoorBlock ? " Trapdoor" :
                          (block instanceof AnyColorBarsBlock ? " Bars" :
                          (block instanceof AnyColorDoorBlock ? (patternName.equals("Flat") ? " Door" : "") :
                          (block instanceof AnyColorSignBlock ? " Sign" :
                          (block instanceof AnyColorWallSignBlock ? " Sign" :
                          (block instanceof AnyColorHangingSignBlock ? " Hanging Sign" :
                          (block instanceof AnyColorSlopeBlock ? " 45\u00b0 Slope" :
                          (block instanceof AnyColorPyramidBlock ? " Pyramid" :
                          (block instanceof AnyColorPrismBlock ? " Prism" :
                          (block instanceof AnyColorVineBlock ? "" :
                          (block instanceof AnyColorLeavesBlock ? "" :
                          (block instanceof AnyColorGlassBlock ? " " :
                          (block instanceof AnyColorGlassPaneBlock ? "" :
                          (block instanceof AnyColorShortGrassBlock ? " Grass" :
                          (block instanceof AnyColorTallGrassBlock ? " Grass" : " Block")))))))))))))))))))))))));
        
        // Adjust pattern display name for special blocks
        String displayPattern = patternName;
        // Leaves always show "Leaves", whatever pattern string was passed in.
        if (block instanceof AnyColorLeavesBlock) {
            displayPattern = "Leaves";
        }
        // Flat glass reads "Glass Block". Other glass patterns keep their label, followed by the
        // single-space suffix.
        if (block instanceof AnyColorGlassBlock && patternName.equals("Flat")) {
            displayPattern = "Glass Block";
        }
        // A pane with the "pane" pattern reads "Glass Pane", and every other pane pattern reads
        // "Glass Block".
        if (block instanceof AnyColorGlassPaneBlock) {
            displayPattern = patternName.equals("Pane") ? "Glass Pane" : "Glass Block";
        }
        
        // Worked example: (255,128,0), "bricks" and a slab block give "#FF8000 Brick Slab".
        // (0,0,255), "pane" and a glass pane give "#0000FF Glass Pane". The name is stored as
        // literal text, not a translation key.
        stack.method_57379(class_9334.field_49631, class_2561.method_43470(colorCode + " " + displayPattern + blockSuffix));
        return stack;
    }
    
    /**
     * Get the color from an item stack
     */
    public static int getColor(class_1799 stack) {
        // A stack without the color component reads as 0xFFFFFF (white), the same default the
        // button uses when it copies the color on placement.
        Integer color = stack.method_57824(AnyColor.COLOR_COMPONENT);
        return color != null ? color : 0xFFFFFF;
    }
    
    /**
     * Receives the state chosen for placement and replaces its pattern property with the stack's
     * stored pattern before the superclass uses it. Names are upper-cased with Locale.ROOT, so
     * "bricks" matches BRICKS whatever the default locale is.
     */
    @Override
    protected boolean method_7708(class_1750 context, class_2680 state) {
        class_1799 stack = context.method_8041();
        
        // Apply pattern to the block state based on stored pattern name
        String patternName = stack.method_57824(AnyColor.PATTERN_COMPONENT);
        // Stacks with no pattern component pass the state through unchanged.
        if (patternName != null) {
            class_2248 block = state.method_26204();
            // Each branch uses the enum that owns that block's PATTERN property. Slabs, stairs,
            // quarter blocks and carpets reuse AnyColorBlock.Pattern, while buttons, pressure
            // plates, trapdoors, bars and doors use their own enums. A name missing from the
            // chosen enum is swallowed, and the state keeps the pattern it arrived with.
            if (block instanceof AnyColorBlock) {
                try {
                    AnyColorBlock.Pattern pattern = AnyColorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorSlabBlock) {
                try {
                    AnyColorBlock.Pattern pattern = AnyColorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorSlabBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorStairsBlock) {
                try {
                    AnyColorBlock.Pattern pattern = AnyColorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorStairsBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorQuarterBlock) {
                try {
                    AnyColorBlock.Pattern pattern = AnyColorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorQuarterBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorButtonBlock) {
                try {
                    // The button enum has only four values, so a "bricks" button stack fails
                    // valueOf here and keeps the incoming state's pattern.
                    AnyColorButtonBlock.Pattern pattern = AnyColorButtonBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorButtonBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorPressurePlateBlock) {
                try {
                    AnyColorPressurePlateBlock.Pattern pattern = AnyColorPressurePlateBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorPressurePlateBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorTrapdoorBlock) {
                try {
                    AnyColorTrapdoorBlock.Pattern pattern = AnyColorTrapdoorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorTrapdoorBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorBarsBlock) {
                try {
                    AnyColorBarsBlock.Pattern pattern = AnyColorBarsBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorBarsBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorDoorBlock) {
                try {
                    AnyColorDoorBlock.Pattern pattern = AnyColorDoorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorDoorBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            } else if (block instanceof AnyColorCarpetBlock) {
                try {
                    AnyColorBlock.Pattern pattern = AnyColorBlock.Pattern.valueOf(patternName.toUpperCase(Locale.ROOT));
                    state = state.method_11657(AnyColorCarpetBlock.PATTERN, pattern);
                } catch (IllegalArgumentException e) {
                    // Invalid pattern name, use default
                }
            }
        }
        
        // Blocks with no branch above, such as glass or leaves, arrive here with the original
        // state.
        return super.method_7708(context, state);
    }
}
