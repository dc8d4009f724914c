/*
 * Declares the mod's content as static fields and, at start-up, wires a client-to-server request
 * that hands a player a colored block stack. When the class loads, the static initializers run top
 * to bottom. Each one calls class_2378.method_10230 with a class_7923 field, a class_2960 id under
 * MOD_ID and a new object, so each block field must come before the item and block entity fields
 * that read it. onInitialize adds two items to item groups, registers CreateColorBlockPayload and
 * installs its receiver. That receiver turns the payload's blockType, pattern and rgb into a
 * block, a pattern index and three channels, then gives the player the stack that
 * AnyColorBlockItem.createColoredStack builds.
 */
package com.jalbelio.mod;

import com.mojang.serialization.Codec;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.fabric.api.object.builder.v1.block.entity.FabricBlockEntityTypeBuilder;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3619;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9139;
import net.minecraft.class_9331;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entrypoint. The JVM finishes every static initializer below before any instance method
 * can run, so the receiver set up in onInitialize can read any block or item field without a null
 * check.
 */
public class AnyColor implements ModInitializer {
    /**
     * Namespace passed to every class_2960.method_60655 call in this file and used as the logger
     * name. The path strings paired with it are unique within each class_7923 field they go to,
     * but blocks and their items reuse the same path (for example "any_color_block" in both
     * field_41175 and field_41178).
     */
    public static final String MOD_ID = "apeiron";
	/**
	 * Shared logger; in this file it only prints the load message in onInitialize.
	 */
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Integer-valued class_9331 built from two encodings: Codec.INT for the codec slot, and a
     * class_9139.method_56438 pair whose writer calls buf.method_53002 and whose reader calls
     * buf.readInt. The writer and reader must handle the same 4-byte int in the same order, or
     * values read back would be misaligned. The receiver packs the color as one int, so this one
     * value can hold all three channels.
     */
    public static final class_9331<Integer> COLOR_COMPONENT = class_2378.method_10230(
        class_7923.field_49658, 
        class_2960.method_60655(MOD_ID, "color"), 
        class_9331.<Integer>method_57873().method_57881(Codec.INT).method_57882(class_9139.method_56438((value, buf) -> buf.method_53002(value), buf -> buf.readInt())).method_57880()
    );

    /**
     * Same construction as COLOR_COMPONENT but for a String: Codec.STRING in the codec slot, and a
     * writer (buf.method_10814) with a matching reader (buf.method_19772). Changing either side of
     * the pair alone breaks reading back what was written.
     */
    public static final class_9331<String> PATTERN_COMPONENT = class_2378.method_10230(
        class_7923.field_49658,
        class_2960.method_60655(MOD_ID, "pattern"),
        class_9331.<String>method_57873().method_57881(Codec.STRING).method_57882(class_9139.method_56438((value, buf) -> buf.method_10814(value), buf -> buf.method_19772())).method_57880()
    );

    /**
     * Plain full block. The receiver's block switch falls back to this one for any blockType
     * string it does not list, including an empty or misspelled one.
     */
    public static final class_2248 ANY_COLOR_BLOCK = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_block"), 
        new AnyColorBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    /**
     * Slab and stairs use the same settings chain as ANY_COLOR_BLOCK (method_9637 then
     * method_9632(1.5f)); only the block class differs.
     */
    public static final class_2248 ANY_COLOR_SLAB = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_slab"), 
        new AnyColorSlabBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_2248 ANY_COLOR_STAIRS = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_stairs"), 
        new AnyColorStairsBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );

    /**
     * Item fields pass the block field to AnyColorBlockItem, so they must stay below the block
     * they wrap. A static final read before its initializer has run is still null, and the item
     * would be built around null.
     */
    public static final class_1792 ANY_COLOR_BLOCK_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_block"), 
        new AnyColorBlockItem(ANY_COLOR_BLOCK, new class_1792.class_1793())
    );
    public static final class_1792 ANY_COLOR_SLAB_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_slab"), 
        new AnyColorBlockItem(ANY_COLOR_SLAB, new class_1792.class_1793())
    );
    public static final class_1792 ANY_COLOR_STAIRS_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_stairs"), 
        new AnyColorBlockItem(ANY_COLOR_STAIRS, new class_1792.class_1793())
    );

    /**
     * The fence gate and each block from here to ANY_COLOR_QUARTER_BLOCK sit directly above the
     * item that wraps it, keeping the declare-before-use order that the item fields need.
     */
    public static final class_2248 ANY_COLOR_FENCE_GATE = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_fence_gate"), 
        new AnyColorFenceGateBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_1792 ANY_COLOR_FENCE_GATE_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_fence_gate"), 
        new AnyColorBlockItem(ANY_COLOR_FENCE_GATE, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_VERTICAL_SLAB = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_vertical_slab"), 
        new AnyColorVerticalSlabBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_1792 ANY_COLOR_VERTICAL_SLAB_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_vertical_slab"), 
        new AnyColorBlockItem(ANY_COLOR_VERTICAL_SLAB, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_FENCE = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_fence"), 
        new AnyColorFenceBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_1792 ANY_COLOR_FENCE_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_fence"), 
        new AnyColorBlockItem(ANY_COLOR_FENCE, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_WALL = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_wall"), 
        new AnyColorWallBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_1792 ANY_COLOR_WALL_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_wall"), 
        new AnyColorBlockItem(ANY_COLOR_WALL, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_VERTICAL_STAIRS = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_vertical_stairs"), 
        new AnyColorVerticalStairsBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_1792 ANY_COLOR_VERTICAL_STAIRS_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_vertical_stairs"), 
        new AnyColorBlockItem(ANY_COLOR_VERTICAL_STAIRS, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_QUARTER_BLOCK = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_quarter_block"), 
        new AnyColorQuarterBlock(class_4970.class_2251.method_9637().method_9632(1.5f))
    );
    public static final class_1792 ANY_COLOR_QUARTER_BLOCK_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_quarter_block"), 
        new AnyColorBlockItem(ANY_COLOR_QUARTER_BLOCK, new class_1792.class_1793())
    );

    /**
     * Carpet breaks from the 1.5f pattern: it uses method_9632(0.1f) and adds method_9634 and
     * method_50012(class_3619.field_15971). The vine and both grass blocks further down also call
     * method_50012 with that same class_3619 value.
     */
    public static final class_2248 ANY_COLOR_CARPET = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_carpet"), 
        new AnyColorCarpetBlock(class_4970.class_2251.method_9637().method_9632(0.1f).method_9634().method_50012(class_3619.field_15971))
    );
    public static final class_1792 ANY_COLOR_CARPET_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_carpet"), 
        new AnyColorBlockItem(ANY_COLOR_CARPET, new class_1792.class_1793())
    );

    /**
     * Button and pressure plate share method_9632(0.5f) plus method_9634. They differ from the
     * carpet only in the number and in skipping method_50012.
     */
    public static final class_2248 ANY_COLOR_BUTTON = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_button"), 
        new AnyColorButtonBlock(class_4970.class_2251.method_9637().method_9632(0.5f).method_9634())
    );
    public static final class_1792 ANY_COLOR_BUTTON_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_button"), 
        new AnyColorBlockItem(ANY_COLOR_BUTTON, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_PRESSURE_PLATE = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_pressure_plate"), 
        new AnyColorPressurePlateBlock(class_4970.class_2251.method_9637().method_9632(0.5f).method_9634())
    );
    public static final class_1792 ANY_COLOR_PRESSURE_PLATE_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_pressure_plate"), 
        new AnyColorBlockItem(ANY_COLOR_PRESSURE_PLATE, new class_1792.class_1793())
    );

    /**
     * Trapdoor, bars and door share method_9632(3.0f) with method_22488. method_22488 also appears
     * on the slope, pyramid, prism, vine, leaves, glass, pane and grass blocks, but never on the
     * plain solid shapes above.
     */
    public static final class_2248 ANY_COLOR_TRAPDOOR = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_trapdoor"), 
        new AnyColorTrapdoorBlock(class_4970.class_2251.method_9637().method_9632(3.0f).method_22488())
    );
    public static final class_1792 ANY_COLOR_TRAPDOOR_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_trapdoor"), 
        new AnyColorBlockItem(ANY_COLOR_TRAPDOOR, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_BARS = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_bars"), 
        new AnyColorBarsBlock(class_4970.class_2251.method_9637().method_9632(3.0f).method_22488())
    );
    public static final class_1792 ANY_COLOR_BARS_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_bars"), 
        new AnyColorBlockItem(ANY_COLOR_BARS, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_DOOR = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_door"), 
        new AnyColorDoorBlock(class_4970.class_2251.method_9637().method_9632(3.0f).method_22488())
    );
    public static final class_1792 ANY_COLOR_DOOR_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_door"), 
        new AnyColorBlockItem(ANY_COLOR_DOOR, new class_1792.class_1793())
    );

    /**
     * Standing and wall variants are separate block fields. ANY_COLOR_SIGN_ITEM takes both, so
     * both declarations must come before it.
     */
    public static final class_2248 ANY_COLOR_SIGN = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_sign"), 
        new AnyColorSignBlock(class_4970.class_2251.method_9637().method_9632(1.0f).method_9634())
    );
    public static final class_2248 ANY_COLOR_WALL_SIGN = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_wall_sign"), 
        new AnyColorWallSignBlock(class_4970.class_2251.method_9637().method_9632(1.0f).method_9634())
    );
    /**
     * Unlike the other block items, this one is an AnyColorSignItem that receives two blocks
     * (standing first, wall second) and sets method_7889(16) on its settings. The hanging sign
     * item below repeats this layout.
     */
    public static final class_1792 ANY_COLOR_SIGN_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_sign"), 
        new AnyColorSignItem(ANY_COLOR_SIGN, ANY_COLOR_WALL_SIGN, new class_1792.class_1793().method_7889(16))
    );

    /**
     * The hanging sign pair mirrors the sign pair: same 1.0f setting with method_9634, one field
     * per placement variant, and both feed ANY_COLOR_HANGING_SIGN_ITEM.
     */
    public static final class_2248 ANY_COLOR_HANGING_SIGN = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_hanging_sign"), 
        new AnyColorHangingSignBlock(class_4970.class_2251.method_9637().method_9632(1.0f).method_9634())
    );
    public static final class_2248 ANY_COLOR_WALL_HANGING_SIGN = class_2378.method_10230(
        class_7923.field_41175, 
        class_2960.method_60655(MOD_ID, "any_color_wall_hanging_sign"), 
        new AnyColorWallHangingSignBlock(class_4970.class_2251.method_9637().method_9632(1.0f).method_9634())
    );
    public static final class_1792 ANY_COLOR_HANGING_SIGN_ITEM = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "any_color_hanging_sign"), 
        new AnyColorSignItem(ANY_COLOR_HANGING_SIGN, ANY_COLOR_WALL_HANGING_SIGN, new class_1792.class_1793().method_7889(16))
    );

    /**
     * Slope, pyramid and prism each get their own block entity type further down rather than
     * joining ANY_COLOR_BLOCK_ENTITY. Their items also set method_7889(64) explicitly, which the
     * other block items do not.
     */
    public static final class_2248 ANY_COLOR_SLOPE = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_slope"),
        new AnyColorSlopeBlock(class_4970.class_2251.method_9637().method_9632(1.5f).method_22488())
    );
    public static final class_1792 ANY_COLOR_SLOPE_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_slope"),
        new AnyColorBlockItem(ANY_COLOR_SLOPE, new class_1792.class_1793().method_7889(64))
    );

    public static final class_2248 ANY_COLOR_PYRAMID = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_pyramid"),
        new AnyColorPyramidBlock(class_4970.class_2251.method_9637().method_9632(1.5f).method_22488())
    );
    public static final class_1792 ANY_COLOR_PYRAMID_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_pyramid"),
        new AnyColorBlockItem(ANY_COLOR_PYRAMID, new class_1792.class_1793().method_7889(64))
    );

    public static final class_2248 ANY_COLOR_PRISM = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_prism"),
        new AnyColorPrismBlock(class_4970.class_2251.method_9637().method_9632(1.5f).method_22488())
    );
    public static final class_1792 ANY_COLOR_PRISM_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_prism"),
        new AnyColorBlockItem(ANY_COLOR_PRISM, new class_1792.class_1793().method_7889(64))
    );

    /**
     * Vine settings use no method_9632 call; they chain method_9634, method_9618, method_22488 and
     * method_50012 instead. Both grass blocks use exactly the same chain.
     */
    public static final class_2248 ANY_COLOR_VINE = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_vine"),
        new AnyColorVineBlock(class_4970.class_2251.method_9637().method_9634().method_9618().method_22488().method_50012(class_3619.field_15971))
    );
    public static final class_1792 ANY_COLOR_VINE_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_vine"),
        new AnyColorBlockItem(ANY_COLOR_VINE, new class_1792.class_1793())
    );

    /**
     * The leaves item is declared at 300, after the glass item. This order is legal because the
     * only requirement is that a block field comes before the item that reads it.
     */
    public static final class_2248 ANY_COLOR_LEAVES = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_leaves"),
        new AnyColorLeavesBlock(class_4970.class_2251.method_9637().method_9632(0.2f).method_22488())
    );

    /**
     * Glass and glass pane are both picked by blockType "glass". The pattern string alone decides
     * between them in the receiver: "pane" gives the pane, anything else gives this block.
     */
    public static final class_2248 ANY_COLOR_GLASS = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_glass"),
        new AnyColorGlassBlock(class_4970.class_2251.method_9637().method_9632(0.3f).method_22488())
    );
    public static final class_1792 ANY_COLOR_GLASS_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_glass"),
        new AnyColorBlockItem(ANY_COLOR_GLASS, new class_1792.class_1793())
    );
    public static final class_1792 ANY_COLOR_LEAVES_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_leaves"),
        new AnyColorBlockItem(ANY_COLOR_LEAVES, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_GLASS_PANE = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_glass_pane"),
        new AnyColorGlassPaneBlock(class_4970.class_2251.method_9637().method_9632(0.3f).method_22488())
    );
    public static final class_1792 ANY_COLOR_GLASS_PANE_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_glass_pane"),
        new AnyColorBlockItem(ANY_COLOR_GLASS_PANE, new class_1792.class_1793())
    );

    /**
     * Short and tall grass share blockType "grass". The receiver picks the tall one only for
     * pattern "tall" and falls back to short grass for anything else.
     */
    public static final class_2248 ANY_COLOR_SHORT_GRASS = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_short_grass"),
        new AnyColorShortGrassBlock(class_4970.class_2251.method_9637().method_9634().method_9618().method_22488().method_50012(class_3619.field_15971))
    );
    public static final class_1792 ANY_COLOR_SHORT_GRASS_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_short_grass"),
        new AnyColorBlockItem(ANY_COLOR_SHORT_GRASS, new class_1792.class_1793())
    );

    public static final class_2248 ANY_COLOR_TALL_GRASS = class_2378.method_10230(
        class_7923.field_41175,
        class_2960.method_60655(MOD_ID, "any_color_tall_grass"),
        new AnyColorTallGrassBlock(class_4970.class_2251.method_9637().method_9634().method_9618().method_22488().method_50012(class_3619.field_15971))
    );
    public static final class_1792 ANY_COLOR_TALL_GRASS_ITEM = class_2378.method_10230(
        class_7923.field_41178,
        class_2960.method_60655(MOD_ID, "any_color_tall_grass"),
        new AnyColorBlockItem(ANY_COLOR_TALL_GRASS, new class_1792.class_1793())
    );

    /**
     * The only item here built as a bare class_1792 with no block and no subclass. onInitialize
     * adds it to the class_7706.field_41062 group.
     */
    public static final class_1792 COLOR_CRYSTAL = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "color_crystal"), 
        new class_1792(new class_1792.class_1793().method_7889(64))
    );

    /**
     * The receiver checks for this item before doing any work. Its settings call method_7889(1),
     * where the block items pass either no value or 64. onInitialize adds it to
     * class_7706.field_41060.
     */
    public static final class_1792 COLOR_WAND = class_2378.method_10230(
        class_7923.field_41178, 
        class_2960.method_60655(MOD_ID, "color_wand"), 
        new ColorWandItem(new class_1792.class_1793().method_7889(1))
    );

    /**
     * One shared block entity type for the 21 blocks listed. FabricBlockEntityTypeBuilder.create
     * ties the factory to exactly these blocks, so a new block meant to use AnyColorBlockEntity
     * must be added to this list. Because the list reads the block fields, this declaration must
     * stay below all of them.
     */
    public static final class_2591<AnyColorBlockEntity> ANY_COLOR_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "any_color_block_entity"),
        FabricBlockEntityTypeBuilder.create(AnyColorBlockEntity::new, 
            ANY_COLOR_BLOCK, 
            ANY_COLOR_SLAB, 
            ANY_COLOR_STAIRS, 
            ANY_COLOR_FENCE_GATE,
            ANY_COLOR_VERTICAL_SLAB,
            ANY_COLOR_FENCE,
            ANY_COLOR_WALL,
            ANY_COLOR_VERTICAL_STAIRS,
            ANY_COLOR_QUARTER_BLOCK,
            ANY_COLOR_CARPET,
            ANY_COLOR_BUTTON,
            ANY_COLOR_PRESSURE_PLATE,
            ANY_COLOR_TRAPDOOR,
            ANY_COLOR_BARS,
            ANY_COLOR_DOOR,
            ANY_COLOR_LEAVES,
            ANY_COLOR_GLASS,
            ANY_COLOR_GLASS_PANE,
            ANY_COLOR_TALL_GRASS,
            ANY_COLOR_SHORT_GRASS,
            ANY_COLOR_VINE
        ).build()
    );

    /**
     * Signs get their own type backed by AnyColorSignBlockEntity. The standing and wall blocks are
     * listed together, matching the two blocks handed to ANY_COLOR_SIGN_ITEM.
     */
    public static final class_2591<AnyColorSignBlockEntity> ANY_COLOR_SIGN_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "any_color_sign_block_entity"),
        FabricBlockEntityTypeBuilder.create(AnyColorSignBlockEntity::new,
            ANY_COLOR_SIGN,
            ANY_COLOR_WALL_SIGN
        ).build()
    );

    /**
     * Same pairing as the sign type, with AnyColorHangingSignBlockEntity for the hanging and wall
     * hanging blocks.
     */
    public static final class_2591<AnyColorHangingSignBlockEntity> ANY_COLOR_HANGING_SIGN_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "any_color_hanging_sign_block_entity"),
        FabricBlockEntityTypeBuilder.create(AnyColorHangingSignBlockEntity::new,
            ANY_COLOR_HANGING_SIGN,
            ANY_COLOR_WALL_HANGING_SIGN
        ).build()
    );

    /**
     * Slope, pyramid and prism each have a one-block type with their own entity class. None of
     * them appears in ANY_COLOR_BLOCK_ENTITY's list.
     */
    public static final class_2591<AnyColorSlopeBlockEntity> ANY_COLOR_SLOPE_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "any_color_slope_block_entity"),
        FabricBlockEntityTypeBuilder.create(AnyColorSlopeBlockEntity::new,
            ANY_COLOR_SLOPE
        ).build()
    );

    /**
     * Pyramid counterpart of the slope type: one block, one factory.
     */
    public static final class_2591<AnyColorPyramidBlockEntity> ANY_COLOR_PYRAMID_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "any_color_pyramid_block_entity"),
        FabricBlockEntityTypeBuilder.create(AnyColorPyramidBlockEntity::new,
            ANY_COLOR_PYRAMID
        ).build()
    );

    /**
     * Prism counterpart of the slope type: one block, one factory.
     */
    public static final class_2591<AnyColorPrismBlockEntity> ANY_COLOR_PRISM_BLOCK_ENTITY = class_2378.method_10230(
        class_7923.field_41181,
        class_2960.method_60655(MOD_ID, "any_color_prism_block_entity"),
        FabricBlockEntityTypeBuilder.create(AnyColorPrismBlockEntity::new,
            ANY_COLOR_PRISM
        ).build()
    );

    /**
     * By the time this runs, every static field above already holds its value. The method only
     * wires item groups, the payload type and the receiver.
     */
    @Override
	public void onInitialize() {
        LOGGER.info("Any Color loaded");

        // Adds COLOR_CRYSTAL to the entries of the class_7706.field_41062 group through Fabric's
        // item group event. Registering the same item twice here would list it twice.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41062).register(entries -> {
            entries.method_45421(COLOR_CRYSTAL);
        });

        // Adds COLOR_WAND to a different group, class_7706.field_41060.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
            entries.method_45421(COLOR_WAND);
        });

        // Binds CreateColorBlockPayload.PAYLOAD_ID to its CODEC for client-to-server play traffic.
        // Fabric expects a payload type to be registered before a receiver is bound to its id, so
        // this line must stay above registerGlobalReceiver.
        PayloadTypeRegistry.playC2S().register(CreateColorBlockPayload.PAYLOAD_ID, CreateColorBlockPayload.CODEC);

        // Handles each incoming CreateColorBlockPayload. Everything the handler does sits inside
        // the task given to context.server().execute, so the inventory changes happen in that task
        // rather than directly in the callback.
        ServerPlayNetworking.registerGlobalReceiver(CreateColorBlockPayload.PAYLOAD_ID, (payload, context) -> {
            // The player, the payload fields and the stack are all read or built inside this task.
            // Nothing computed here outlives it.
            context.server().execute(() -> {
                class_3222 player = context.player();
                // Blocks go only to a player holding the Color Wand, whose use opens the picker.
                if (!player.method_6047().method_31574(COLOR_WAND) && !player.method_6079().method_31574(COLOR_WAND)) return;
                // rgb arrives as one int. Only its low 24 bits are used further down; the top byte
                // is masked off when the channels are split.
                int rgb = payload.rgb();
                String pattern = payload.pattern();
                String blockType = payload.blockType();
                // Picks the block from blockType alone, except for "glass" and "grass", where the
                // pattern string also decides. Examples: blockType "glass" with pattern "pane"
                // gives ANY_COLOR_GLASS_PANE; "glass" with "stone" gives ANY_COLOR_GLASS; "bogus"
                // with any pattern gives ANY_COLOR_BLOCK. This switch and the index switch below
                // list the same 23 blockType strings and must be kept in step, otherwise a new
                // type gets its block here but the default index there, or the reverse.
                class_2248 block = switch (blockType) {
                    case "slab" -> ANY_COLOR_SLAB;
                    case "stairs" -> ANY_COLOR_STAIRS;
                    case "fence_gate" -> ANY_COLOR_FENCE_GATE;
                    case "vertical_slab" -> ANY_COLOR_VERTICAL_SLAB;
                    case "fence" -> ANY_COLOR_FENCE;
                    case "wall" -> ANY_COLOR_WALL;
                    case "vertical_stairs" -> ANY_COLOR_VERTICAL_STAIRS;
                    case "quarter_block" -> ANY_COLOR_QUARTER_BLOCK;
                    case "carpet" -> ANY_COLOR_CARPET;
                    case "button" -> ANY_COLOR_BUTTON;
                    case "pressure_plate" -> ANY_COLOR_PRESSURE_PLATE;
                    case "trapdoor" -> ANY_COLOR_TRAPDOOR;
                    case "bars" -> ANY_COLOR_BARS;
                    case "door" -> ANY_COLOR_DOOR;
                    case "sign" -> ANY_COLOR_SIGN;
                    case "hanging_sign" -> ANY_COLOR_HANGING_SIGN;
                    case "slope" -> ANY_COLOR_SLOPE;
                    case "pyramid" -> ANY_COLOR_PYRAMID;
                    case "prism" -> ANY_COLOR_PRISM;
                    case "vines" -> ANY_COLOR_VINE;
                    case "leaves" -> ANY_COLOR_LEAVES;
                    // String.equals on the pattern literal picks the pane only for an exact,
                    // case-sensitive "pane"; "Pane" or "pane " give plain glass.
                    case "glass" -> pattern.equals("pane") ? ANY_COLOR_GLASS_PANE : ANY_COLOR_GLASS;
                    // Same exact match: only "tall" gives ANY_COLOR_TALL_GRASS.
                    case "grass" -> pattern.equals("tall") ? ANY_COLOR_TALL_GRASS : ANY_COLOR_SHORT_GRASS;
                    // Unlisted blockType strings land here, and in the index switch they land in
                    // its default branch too, so the block and the index both come from the
                    // plain-block tables.
                    default -> ANY_COLOR_BLOCK;
                };
                // Texture pattern index for the chosen block type and pattern name
                int patternIndex = switch (blockType) {
                    // Each shaped type has its own inner table, and that table's default covers
                    // any pattern it does not list. Example: blockType "slab" with pattern "tiles"
                    // gives 13, "stone" gives 113, and "marble" (not listed) gives 10.
                    case "slab" -> switch (pattern) {
                        case "stone" -> 113;
                        case "bricks" -> 11;
                        case "cracked_bricks" -> 12;
                        case "tiles" -> 13;
                        case "planks" -> 14;
                        case "cobble" -> 15;
                        default -> 10;
                    };
                    case "stairs" -> switch (pattern) {
                        case "stone" -> 115;
                        case "bricks" -> 17;
                        case "cracked_bricks" -> 18;
                        case "tiles" -> 19;
                        case "planks" -> 20;
                        case "cobble" -> 21;
                        default -> 16;
                    };
                    // Fence gate accepts only "bricks" and "planks"; any other pattern, "stone"
                    // included, gives 22.
                    case "fence_gate" -> switch (pattern) {
                        case "bricks" -> 23;
                        case "planks" -> 24;
                        default -> 22;
                    };
                    case "vertical_slab" -> switch (pattern) {
                        case "stone" -> 114;
                        case "bricks" -> 26;
                        case "cracked_bricks" -> 27;
                        case "tiles" -> 28;
                        case "planks" -> 29;
                        case "cobble" -> 30;
                        default -> 25;
                    };
                    case "fence" -> switch (pattern) {
                        case "bricks" -> 32;
                        case "planks" -> 33;
                        default -> 31;
                    };
                    case "wall" -> switch (pattern) {
                        case "stone" -> 117;
                        case "bricks" -> 35;
                        case "cracked_bricks" -> 36;
                        case "cobble" -> 37;
                        default -> 34;
                    };
                    case "vertical_stairs" -> switch (pattern) {
                        case "stone" -> 116;
                        case "bricks" -> 39;
                        case "cracked_bricks" -> 40;
                        case "tiles" -> 41;
                        case "planks" -> 42;
                        case "cobble" -> 43;
                        default -> 38;
                    };
                    case "quarter_block" -> switch (pattern) {
                        case "stone" -> 118;
                        case "bricks" -> 45;
                        case "cracked_bricks" -> 46;
                        case "tiles" -> 47;
                        case "planks" -> 48;
                        case "cobble" -> 49;
                        default -> 44;
                    };
                    // Carpet recognizes only "wool" (168); every other pattern gives 50.
                    case "carpet" -> switch (pattern) {
                        case "wool" -> 168;
                        default -> 50;
                    };
                    case "button" -> switch (pattern) {
                        case "stone" -> 119;
                        case "planks" -> 52;
                        case "cobble" -> 53;
                        default -> 51;
                    };
                    case "pressure_plate" -> switch (pattern) {
                        case "stone" -> 120;
                        case "planks" -> 55;
                        case "cobble" -> 56;
                        default -> 54;
                    };
                    // Trapdoor patterns are frame styles rather than materials: "planks",
                    // "tframe", "barred" and "xframe" give 58 to 61, and anything else gives 57.
                    case "trapdoor" -> switch (pattern) {
                        case "planks" -> 58;
                        case "tframe" -> 59;
                        case "barred" -> 60;
                        case "xframe" -> 61;
                        default -> 57;
                    };
                    case "bars" -> switch (pattern) {
                        case "metal" -> 63;
                        case "wood" -> 64;
                        case "cage" -> 65;
                        default -> 62;
                    };
                    // Door names run "door2" to "door12" and give 67 to 77, one step per number.
                    // "door1", "door13" or any other string falls to 66.
                    case "door" -> switch (pattern) {
                        case "door2" -> 67;
                        case "door3" -> 68;
                        case "door4" -> 69;
                        case "door5" -> 70;
                        case "door6" -> 71;
                        case "door7" -> 72;
                        case "door8" -> 73;
                        case "door9" -> 74;
                        case "door10" -> 75;
                        case "door11" -> 76;
                        case "door12" -> 77;
                        default -> 66;
                    };
                    case "sign" -> switch (pattern) {
                        case "planks" -> 79;
                        default -> 78;
                    };
                    case "hanging_sign" -> switch (pattern) {
                        case "planks" -> 81;
                        default -> 80;
                    };
                    // Slope, pyramid and prism tables share the same pattern names, with
                    // "chisel_1" to "chisel_11" giving consecutive indices (122 to 132 here). All
                    // three map "stripped_wood" to 161, the same value the plain-block table uses
                    // for it.
                    case "slope" -> switch (pattern) {
                        case "stone" -> 121;
                        case "bricks" -> 83;
                        case "cracked_bricks" -> 84;
                        case "planks" -> 85;
                        case "cobble" -> 86;
                        case "chisel_1" -> 122;
                        case "chisel_2" -> 123;
                        case "chisel_3" -> 124;
                        case "chisel_4" -> 125;
                        case "chisel_5" -> 126;
                        case "chisel_6" -> 127;
                        case "chisel_7" -> 128;
                        case "chisel_8" -> 129;
                        case "chisel_9" -> 130;
                        case "chisel_10" -> 131;
                        case "chisel_11" -> 132;
                        case "stripped_wood" -> 161;
                        default -> 82;
                    };
                    case "pyramid" -> switch (pattern) {
                        case "stone" -> 133;
                        case "bricks" -> 88;
                        case "cracked_bricks" -> 89;
                        case "planks" -> 90;
                        case "cobble" -> 91;
                        case "chisel_1" -> 134;
                        case "chisel_2" -> 135;
                        case "chisel_3" -> 136;
                        case "chisel_4" -> 137;
                        case "chisel_5" -> 138;
                        case "chisel_6" -> 139;
                        case "chisel_7" -> 140;
                        case "chisel_8" -> 141;
                        case "chisel_9" -> 142;
                        case "chisel_10" -> 143;
                        case "chisel_11" -> 144;
                        case "stripped_wood" -> 161;
                        default -> 87;
                    };
                    case "prism" -> switch (pattern) {
                        case "stone" -> 145;
                        case "bricks" -> 93;
                        case "cracked_bricks" -> 94;
                        case "planks" -> 95;
                        case "cobble" -> 96;
                        case "chisel_1" -> 146;
                        case "chisel_2" -> 147;
                        case "chisel_3" -> 148;
                        case "chisel_4" -> 149;
                        case "chisel_5" -> 150;
                        case "chisel_6" -> 151;
                        case "chisel_7" -> 152;
                        case "chisel_8" -> 153;
                        case "chisel_9" -> 154;
                        case "chisel_10" -> 155;
                        case "chisel_11" -> 156;
                        case "stripped_wood" -> 161;
                        default -> 92;
                    };
                    // Leaves and vines ignore the pattern entirely and always give 157 and 167.
                    // Only blockType matters for them.
                    case "leaves" -> 157;
                    // The pane gets index 0, the same value the plain-block table gives an unknown
                    // pattern. Plain glass gets 158.
                    case "glass" -> pattern.equals("pane") ? 0 : 158;
                    // Mirrors the grass block choice above: "tall" gives 166, every other pattern
                    // gives 165.
                    case "grass" -> switch (pattern) {
                        case "tall" -> 166;
                        default -> 165;
                    };
                    case "vines" -> 167;
                    // Plain-block table, reached for any blockType not matched above. Example:
                    // blockType "block" with pattern "log" gives 8, with "dirt_path" 164, and with
                    // an empty or unknown pattern 0.
                    default -> switch (pattern) {
                        case "bricks" -> 1;
                        case "cracked_bricks" -> 2;
                        case "tiles" -> 3;
                        case "panel" -> 4;
                        case "pillar_modern" -> 5;
                        case "pillar_classic" -> 6;
                        case "planks" -> 7;
                        case "log" -> 8;
                        case "cobble" -> 9;
                        case "wood" -> 10;
                        case "stone" -> 98;
                        case "wool" -> 99;
                        case "chisel_1" -> 102;
                        case "chisel_2" -> 103;
                        case "chisel_3" -> 104;
                        case "chisel_4" -> 105;
                        case "chisel_5" -> 106;
                        case "chisel_6" -> 107;
                        case "chisel_7" -> 108;
                        case "chisel_8" -> 109;
                        case "chisel_9" -> 110;
                        case "chisel_10" -> 111;
                        case "chisel_11" -> 112;
                        case "stripped_log" -> 160;
                        case "stripped_wood" -> 161;
                        case "dirt" -> 162;
                        case "grass_block" -> 163;
                        case "dirt_path" -> 164;
                        default -> 0;
                    };
                };
                // The three channels are shifted and masked out of rgb. Example: rgb 0x7F3366CC
                // gives red 0x33 = 51, green 0x66 = 102 and blue 0xCC = 204; the top byte 0x7F is
                // dropped by the & 0xFF masks. The pattern name and the index computed above are
                // passed along unchanged.
                class_1799 stack = AnyColorBlockItem.createColoredStack(block, (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, pattern, patternIndex);
                // method_7394 on the player's method_31548 result returns a boolean. Only when it
                // reports false is the stack handed to player.method_7328 with false, so a refused
                // insert still gives the stack to the player instead of ending the task with
                // nothing done.
                if (!player.method_31548().method_7394(stack)) {
                    player.method_7328(stack, false);
                }
            });
        });
	}
}
