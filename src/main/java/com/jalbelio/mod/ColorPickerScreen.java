/*
 * A client-side screen that lets the player pick a color in HSB space, choose a block shape and
 * surface pattern, and request colored blocks over the network. Hue, saturation and brightness are
 * the stored color. The square, hue bar, sliders, RGB and hex fields and history swatches write
 * them, and updateRgbFields then rewrites the text fields and rebuilds the preview item. The
 * screen switches between a main view and a list view of either block types or the patterns
 * allowed for the current block type, rebuilding its widgets on each switch. Display names pass
 * through toInternal for block lookup, pattern indices, payloads and saving, and toDisplay maps
 * saved names back. Saved state is read once on the first init and written on close.
 */
package com.jalbelio.mod;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

/**
 * Layout is never cached: each method recomputes its centered origin from field_22789 and
 * field_22790, so positions follow the current screen size.
 */
public class ColorPickerScreen extends class_437 {

    // ── Panel ──────────────────────────────────────────────────────────────────
    private static final int PANEL_WIDTH  = 240;
    /**
     * Every main-view widget position and mouse hit box is an offset from the top-left corner
     * obtained by centering a box of this size.
     */
    private static final int PANEL_HEIGHT = 230;
    /**
     * The panel texture is drawn with region size equal to texture size, so one texture pixel maps
     * to one screen unit.
     */
    private static final class_2960 PANEL_TEXTURE =
            class_2960.method_60655("apeiron", "textures/gui/color_picker_panel.png");

    // ── List view ──────────────────────────────────────────────────────────────
    private static final int LIST_WIDTH  = 240;
    /**
     * Because the list box is 4 units shorter than the panel, its centered top sits exactly 2
     * units below the main panel's top for any even or odd screen height.
     */
    private static final int LIST_HEIGHT = 226;
    private static final int LIST_PADDING     = 8;
    private static final int TITLE_HEIGHT     = 14;
    private static final int SEARCH_HEIGHT    = 18;
    private static final int GRID_COLS        = 4;
    private static final int GRID_CELL_W      = 52;  // 4 columns = 208px wide
    private static final int GRID_CELL_H      = 42;
    /**
     * With four columns this shows at most 16 cells at once; further rows are reached only through
     * listScrollOffset.
     */
    private static final int GRID_ROWS_VIS    = 4;   // 4 rows visible
    /**
     * The scrollbar track starts one strip width to the right of the grid, at gridStartX() + 208 +
     * 6.
     */
    private static final int SCROLLBAR_W      = 6;   // width of scrollbar strip

    private static final class_2960 LIST_TEXTURE =
            class_2960.method_60655("apeiron", "textures/gui/color_picker_list.png");

    /**
     * MAIN is the picker; BLOCK_TYPE and TEXTURE share the same list layout and differ only in
     * which names getFilteredItems supplies.
     */
    private enum View { MAIN, BLOCK_TYPE, TEXTURE }

    /**
     * Switched only by openView and closeView, each of which also rebuilds the widget set to
     * match.
     */
    private View    currentView = View.MAIN;
    /**
     * Lets the first init load saved data while later init runs on the same instance keep the
     * current selections.
     */
    private boolean dataLoaded  = false;
    /**
     * Index of the first grid row shown; kept within 0 to maxScroll by every reader that uses it.
     */
    private int     listScrollOffset = 0;  // scrollable rows offset

    // ── Color state ────────────────────────────────────────────────────────────
    private float  hue        = 0.6f;
    /**
     * Each of the three lies in 0 to 1. RGB values, hex text, slider markers and the preview stack
     * are all recomputed from them with Color.HSBtoRGB.
     */
    private float  saturation = 0.6f;
    private float  brightness = 0.6f;

    /**
     * Selections are held as display names from the lists below and are converted with toInternal
     * whenever a block, index, payload or save entry is needed.
     */
    private String selectedPattern   = "Flat";
    private String selectedBlockType = "Block";
    /**
     * Remembers the last pattern the user chose that fit its block type, so a block type change
     * can restore it when the current pattern does not fit.
     */
    private String lastCompatiblePattern = "Flat";
    /**
     * Always one of AMOUNTS; it sets how many create payloads createBlock sends per click.
     */
    private int selectedAmount = 1;

    // ── Main view widgets ──────────────────────────────────────────────────────
    private class_342 redField, greenField, blueField, hexField;
    /**
     * RGB and hex fields feed edits back into the color; these three are written by
     * updateRgbFields with degree and percent values.
     */
    private class_342 hueField, satField, brightField;
    private class_4185 blockTypeButton, textureButton;
    /**
     * Starts empty and is replaced by updatePreviewStack on every color or selection change while
     * the main view is active.
     */
    private class_1799 previewStack = class_1799.field_8037;

    // ── List view widgets ──────────────────────────────────────────────────────
    private class_342 searchField;

    // ── Drag flags ─────────────────────────────────────────────────────────────
    private boolean updatingFromRgb = false, updatingFromHex = false;
    /**
     * The updatingFrom pair suppresses the field listeners while code writes the fields; the
     * dragging flags are set on mouse press and all cleared together on release.
     */
    private boolean draggingSB, draggingHue, draggingR, draggingG, draggingB;
    private boolean draggingHueSlider, draggingSatSlider, draggingBrightSlider;

    // ── History ────────────────────────────────────────────────────────────────
    private final int[] history = new int[9];

    // ── Amounts ────────────────────────────────────────────────────────────────
    private static final List<Integer> AMOUNTS = List.of(1, 2, 4, 8, 16, 32, 64);

    // ── Data lists ─────────────────────────────────────────────────────────────
    private static final List<String> ALL_BLOCK_TYPES = List.of(
            "Block", "Slab", "Vertical Slab", "Stairs", "Vertical Stairs",
            "Quarter Block", "45° Slope", "Pyramid", "Prism",
            "Wall", "Glass", "Fence", "Fence Gate",
            "Door", "Trapdoor", "Bars", "Sign", "Hanging Sign",
            "Carpet", "Pressure Plate", "Button",
            "Leaves", "Grass", "Vines"
    );

    /**
     * Returns the display names offered in the texture list for a block type. The first entry of
     * each list is the last-resort fallback in selectItem, and unknown names get the default list.
     */
    private List<String> getPatternsForBlockType(String bt) {
        return switch (bt) {
            case "Block" -> List.of(
                "Flat", "Log", "Stripped Log", "Wood", "Stripped Wood",
                "Dirt", "Dirt Path", "Grass Block",
                "Planks", "Stone",
                "Cobble", "Bricks", "Cracked Bricks",
                "Tiles", "Panel", "Wool",
                "Modern Pillar", "Classic Pillar",
                "Chisel 1", "Chisel 2", "Chisel 3", "Chisel 4", "Chisel 5", "Chisel 6",
                "Chisel 7", "Chisel 8", "Chisel 9", "Chisel 10", "Chisel 11"
            );
            // Shapes in this group share one pattern set, so switching between them keeps any of
            // these patterns.
            case "Slab", "Vertical Slab", "Stairs", "Vertical Stairs", "Quarter Block" ->
                List.of("Flat", "Planks", "Stone", "Cobble", "Bricks", "Cracked Bricks", "Tiles");
            // Slope-style shapes additionally allow Stripped Wood and the eleven chisel patterns.
            case "45° Slope", "Pyramid", "Prism" ->
                List.of("Flat", "Planks", "Stripped Wood", "Stone", "Cobble", "Bricks", "Cracked Bricks",
                        "Chisel 1", "Chisel 2", "Chisel 3", "Chisel 4", "Chisel 5", "Chisel 6",
                        "Chisel 7", "Chisel 8", "Chisel 9", "Chisel 10", "Chisel 11");
            case "Wall" -> List.of("Flat", "Stone", "Cobble", "Bricks", "Cracked Bricks");
            // Glass has no "Flat"; its first entry "Full" is what selectItem falls back to, and
            // toInternal maps it to the same "smooth" as "Flat".
            case "Glass" -> List.of("Full", "Pane");
            case "Fence", "Fence Gate" -> List.of("Flat", "Planks", "Bricks");
            case "Door" -> List.of("Door 1", "Door 2", "Door 3", "Door 4", "Door 5",
                            "Door 6", "Door 7", "Door 8", "Door 9", "Door 10", "Door 11", "Door 12");
            case "Trapdoor" -> List.of("Flat", "Planks", "T Frame", "Barred", "X Frame");
            case "Bars" -> List.of("Flat", "Wood", "Metal", "Cage");
            case "Sign", "Hanging Sign" -> List.of("Flat", "Planks");
            case "Carpet" -> List.of("Flat", "Wool");
            case "Button", "Pressure Plate" -> List.of("Flat", "Planks", "Stone", "Cobble");
            // Single-entry lists mean the texture list for these types offers exactly one choice.
            case "Leaves" -> List.of("Leaves");
            case "Grass" -> List.of("Short", "Tall");
            case "Vines" -> List.of("Vines");
            // No block type in ALL_BLOCK_TYPES reaches this branch; it applies only to names
            // outside that list.
            default -> List.of("Flat", "Bricks", "Cracked Bricks", "Tiles", "Planks", "Cobble");
        };
    }

    /**
     * Compares a display name against the list for the currently selected block type, so the
     * result changes as soon as selectedBlockType is reassigned.
     */
    private boolean isPatternCompatible(String pattern) {
        return getPatternsForBlockType(selectedBlockType).contains(pattern);
    }
    // ══════════════════════════════════════════════════════════════════════════

    public ColorPickerScreen() {
        // The same title string is drawn centered at the top of the main panel in renderMain.
        super(class_2561.method_43470("Block Forge"));
    }

    // ── Init ──────────────────────────────────────────────────────────────────

    @Override
    protected void method_25426() {
        // Loading here rather than in the constructor lets loadSaveData read the client player
        // through field_22787, which it needs to merge the stored color history.
        if (!dataLoaded) { loadSaveData(); dataLoaded = true; }
        // Clears the previously added widgets so the rebuild for the current view does not stack a
        // second copy.
        method_37067();

        // Field text and the preview need the widgets created first, so the RGB refresh and
        // preview build follow buildMainWidgets.
        if (currentView == View.MAIN) {
            buildMainWidgets();
            updateRgbFields();
            updatePreviewStack();
        } else {
            // The list view has no color fields, and the preview refresh would return early
            // anyway, so only the widgets are rebuilt.
            buildListWidgets();
        }
    }

    // ── Main view widgets ──────────────────────────────────────────────────────

    private void buildMainWidgets() {
        // Centers the 240 by 230 panel; all following widget coordinates are offsets from this
        // corner and must stay in step with the hit boxes in method_25402.
        int x = (field_22789 - PANEL_WIDTH) / 2;
        int y = (field_22790 - PANEL_HEIGHT) / 2;

        // These three rows line up with the "R:", "G:" and "B:" labels and the RGB slider strips
        // drawn at the same y offsets.
        redField   = createRgbField(x + 122, y + 28);
        greenField = createRgbField(x + 122, y + 44);
        blueField  = createRgbField(x + 122, y + 60);
        // Rows 87, 103 and 119 pair with the H, S and B labels and the hue, saturation and
        // brightness sliders in renderMain.
        hueField   = createDecimalField(x + 122, y + 87);
        satField   = createDecimalField(x + 122, y + 103);
        brightField = createDecimalField(x + 122, y + 119);

        // Hex edits go to updateFromHex, which ignores text until it is a full six-digit value.
        hexField = new class_342(field_22793, x + 134, y + 147, 50, 14, class_2561.method_43473());
        // Registered before the first updateRgbFields call, so that call's write into this field
        // runs through the updatingFromHex guard.
        hexField.method_1863(this::updateFromHex);
        method_37063(hexField);

        // Block type button → opens list
        blockTypeButton = class_4185.method_46430(class_2561.method_43470(selectedBlockType),
                        b -> openView(View.BLOCK_TYPE))
                .method_46434(x + 15, y + 147, 72, 18).method_46431();
        // The button label is reset to selectedBlockType each frame in renderMain, so a pick in
        // the list shows without rebuilding this button.
        method_37063(blockTypeButton);

        // Texture button → opens list
        textureButton = class_4185.method_46430(class_2561.method_43470(selectedPattern),
                        b -> openView(View.TEXTURE))
                .method_46434(x + 15, y + 168, 72, 18).method_46431();
        method_37063(textureButton);

        // Amount cycle button [x1]
        method_37063(class_5676
                .<Integer>method_32606(amt -> class_2561.method_43470("x" + amt))
                .method_32616()
                .method_32620(AMOUNTS)
                .method_32619(selectedAmount)
                .method_32617(x + 95, y + 168, 46, 18, class_2561.method_43473(),
                        (b, a) -> selectedAmount = a));

        // Create button
        method_37063(class_4185.method_46430(class_2561.method_43470("Create"), b -> createBlock())
                .method_46434(x + 195, y + 142, 37, 44).method_46431());
    }

    // ── List view widgets ──────────────────────────────────────────────────────

    private void buildListWidgets() {
        // The list box is centered the same way as the panel but with its own 240 by 226 size.
        int ox = (field_22789 - LIST_WIDTH) / 2;
        int oy = (field_22790 - LIST_HEIGHT) / 2;

        // Search field
        int searchY = oy + LIST_PADDING + TITLE_HEIGHT;
        // Sits below the title band: padding 8 plus title height 14 from the list top.
        searchField = new class_342(field_22793,
                ox + LIST_PADDING, searchY, 190, 16, class_2561.method_43473());
        // Any edit resets scrolling, so a narrowed result list starts at its first row instead of
        // an offset that may exceed its new maximum.
        searchField.method_1863(s -> listScrollOffset = 0);
        method_37063(searchField);
        // Focusing the search field lets the user type a filter at once without clicking it.
        method_25395(searchField);

        // Close X button (top-right)
        method_37063(class_4185.method_46430(class_2561.method_43470("X"), b -> closeView())
                .method_46434(ox + LIST_WIDTH - LIST_PADDING - 16, searchY, 16, 16).method_46431());
    }

    /**
     * Scroll resets so each list opens at its top; a fresh search field is built, so every opening
     * starts with an empty filter.
     */
    private void openView(View view) {
        currentView = view;
        listScrollOffset = 0;
        method_37067();
        buildListWidgets();
    }

    /**
     * Rebuilding the main widgets recreates every field, so updateRgbFields must follow to put the
     * current color back into them before the preview is rebuilt.
     */
    private void closeView() {
        currentView = View.MAIN;
        method_37067();
        buildMainWidgets();
        updateRgbFields();
        updatePreviewStack();
    }

    // ── List view layout constants ─────────────────────────────────────────────

    private int listDivY()       { return (field_22790 - LIST_HEIGHT) / 2 + LIST_PADDING + TITLE_HEIGHT + SEARCH_HEIGHT + 2; }
    /**
     * listDivY places the divider 8 + 14 + 18 + 2 = 42 units below the list top; the grid begins 4
     * units lower, 46 units below the list top.
     */
    private int listStartY()     { return listDivY() + 4; }
    /**
     * Four visible rows of 42px. The list starts at listDivY + 4, so the clip bottom is 168px
     * below the list start.
     */
    private int listScissorY2()  { return listStartY() + GRID_ROWS_VIS * GRID_CELL_H; }
    /**
     * The grid's left edge is the list's left edge plus the 8-unit padding; render and click
     * hit-testing both use it.
     */
    private int gridStartX()     { return (field_22789 - LIST_WIDTH) / 2 + LIST_PADDING; }

    // ── List view items ────────────────────────────────────────────────────────

    private List<String> getFilteredItems() {
        // Matching is case-insensitive substring search; without a search field the query is blank
        // and every item passes.
        String query = searchField != null ? searchField.method_1882().toLowerCase(Locale.ROOT) : "";
        // The texture list depends on selectedBlockType, so its contents change after a block type
        // is picked.
        List<String> source = (currentView == View.BLOCK_TYPE)
                ? ALL_BLOCK_TYPES
                : getPatternsForBlockType(selectedBlockType);
        List<String> result = new ArrayList<>();
        // Source order is kept, so grid positions in render and click handling agree for the same
        // query.
        for (String item : source)
            if (item.toLowerCase(Locale.ROOT).contains(query))
                result.add(item);
        return result;
    }

    /**
     * Picking a block type keeps the pattern if it still fits; picking a pattern records it as the
     * last compatible one.
     */
    private void selectItem(String item) {
        if (currentView == View.BLOCK_TYPE) {
            selectedBlockType = item;
            // Example: pattern "Wool" with block type changed to "Slab" fails this test, so the
            // remembered pattern is tried next.
            if (!isPatternCompatible(selectedPattern)) {
                selectedPattern = lastCompatiblePattern;
                if (!isPatternCompatible(selectedPattern)) {
                    // Last fallback is the first entry of the new type's list, e.g. "Flat" for
                    // "Slab" or "Full" for "Glass", so selectedPattern always ends up in the
                    // current list.
                    selectedPattern = getPatternsForBlockType(selectedBlockType).get(0);
                }
            }
        } else {
            // Items in the texture view come from the current type's list, so this check passes
            // for any clicked item.
            selectedPattern = item;
            if (isPatternCompatible(selectedPattern))
                lastCompatiblePattern = selectedPattern;
        }
        // updatePreviewStack returns early in either list view, so the preview is rebuilt only
        // after closeView has set the view back to MAIN.
        closeView();
        updatePreviewStack();
    }

    /** Resolves the registered block for the given internal block type and pattern. */
    @SuppressWarnings("DuplicatedCode")
    private class_2248 resolveBlock(String btInternal, String patInternal) {
        // Glass panes are a separate block
        if (btInternal.equals("glass") && patInternal.equals("pane"))
            return AnyColor.ANY_COLOR_GLASS_PANE;
        // Chooses the block by shape alone; the glass pane case above must run first because
        // "glass" here gives the full glass block. "block" and any unknown name fall to the
        // default.
        return switch (btInternal) {
            case "slab"            -> AnyColor.ANY_COLOR_SLAB;
            case "stairs"          -> AnyColor.ANY_COLOR_STAIRS;
            case "fence_gate"      -> AnyColor.ANY_COLOR_FENCE_GATE;
            case "vertical_slab"   -> AnyColor.ANY_COLOR_VERTICAL_SLAB;
            case "fence"           -> AnyColor.ANY_COLOR_FENCE;
            case "wall"            -> AnyColor.ANY_COLOR_WALL;
            case "vertical_stairs" -> AnyColor.ANY_COLOR_VERTICAL_STAIRS;
            case "quarter_block"   -> AnyColor.ANY_COLOR_QUARTER_BLOCK;
            case "carpet"          -> AnyColor.ANY_COLOR_CARPET;
            case "button"          -> AnyColor.ANY_COLOR_BUTTON;
            case "pressure_plate"  -> AnyColor.ANY_COLOR_PRESSURE_PLATE;
            case "trapdoor"        -> AnyColor.ANY_COLOR_TRAPDOOR;
            case "bars"            -> AnyColor.ANY_COLOR_BARS;
            case "door"            -> AnyColor.ANY_COLOR_DOOR;
            case "sign"            -> AnyColor.ANY_COLOR_SIGN;
            case "hanging_sign"    -> AnyColor.ANY_COLOR_HANGING_SIGN;
            case "slope"           -> AnyColor.ANY_COLOR_SLOPE;
            case "pyramid"         -> AnyColor.ANY_COLOR_PYRAMID;
            case "prism"           -> AnyColor.ANY_COLOR_PRISM;
            case "leaves"          -> AnyColor.ANY_COLOR_LEAVES;
            case "glass"           -> AnyColor.ANY_COLOR_GLASS;
            case "vines"           -> AnyColor.ANY_COLOR_VINE;
            // Grass is the one shape whose block depends on the pattern: "tall" chooses the tall
            // block and anything else the short one.
            case "grass"           -> patInternal.equals("tall") ? AnyColor.ANY_COLOR_TALL_GRASS : AnyColor.ANY_COLOR_SHORT_GRASS;
            default                -> AnyColor.ANY_COLOR_BLOCK;
        };
    }

    /** Returns the preview ItemStack drawn in a list-view cell. */
    private class_1799 getListPreviewStack(String item) {
        // Block type cells preview each type with the current pattern, while texture cells preview
        // each pattern on the current block type.
        boolean isBlockType = (currentView == View.BLOCK_TYPE);
        String btInternal  = isBlockType ? toInternal(item) : toInternal(selectedBlockType);
        // For block type preview, pick a sensible pattern that's compatible
        String patInternal;
        if (isBlockType) {
            // Example: with pattern "Wool", the "Slab" cell uses "smooth" because Slab's list
            // lacks Wool, while the "Block" cell keeps "wool".
            List<String> compatible = getPatternsForBlockType(item);
            patInternal = compatible.contains(selectedPattern)
                ? toInternal(selectedPattern) : "smooth";
        } else {
            patInternal = toInternal(item);
        }

        // Every visible cell recomputes the color and builds a new stack each frame, so the grid
        // follows color changes without a cache.
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        class_2248 block = resolveBlock(btInternal, patInternal);
        // The same resolveBlock and getPatternIndex pair used here also builds the main preview in
        // updatePreviewStack, so both previews agree for the same selections.
        return AnyColorBlockItem.createColoredStack(block, r, g, b, patInternal, getPatternIndex(btInternal, patInternal));
    }

    /**
     * Sends one payload per unit of selectedAmount, then records the color in ColorHistory and
     * copies the player's history back into the swatch array.
     */
    private void createBlock() {
        // Needs the client player both for the history calls and as a sign the client is in a
        // world; without it nothing is sent.
        if (field_22787 == null || field_22787.field_1724 == null) return;
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        // Example: with amount x16, sixteen identical payloads go out for one click.
        for (int i = 0; i < selectedAmount; i++)
            ClientPlayNetworking.send(new CreateColorBlockPayload(
                    rgb, toInternal(selectedPattern), toInternal(selectedBlockType)));
        // The history entry is added once per click, not once per payload.
        ColorHistory.add(field_22787.field_1724, rgb);
        List<Integer> list = ColorHistory.get(field_22787.field_1724);
        // Slots past the list's length are set to 0, which the swatch drawing and click code treat
        // as empty.
        for (int i = 0; i < 9; i++)
            history[i] = i < list.size() ? list.get(i) : 0;
    }

    // ── Render ────────────────────────────────────────────────────────────────

    @Override
    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) { /* bg suppressed */ }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        // List views share one renderer; the current view only changes its title and item source.
        if (currentView == View.MAIN) renderMain(ctx, mouseX, mouseY, delta);
        else                          renderList(ctx, mouseX, mouseY, delta);
    }

    // ── Main view render ───────────────────────────────────────────────────────

    private void renderMain(class_332 ctx, int mouseX, int mouseY, float delta) {
        // Must match the origin used in buildMainWidgets and method_25402, or drawn controls,
        // widgets and hit boxes drift apart.
        int x = (field_22789 - PANEL_WIDTH) / 2;
        int y = (field_22790 - PANEL_HEIGHT) / 2;

        // Drawn first so every label, gradient and widget lands on top of the panel texture.
        ctx.method_25290(PANEL_TEXTURE,
                x, y, 0.0f, 0.0f, PANEL_WIDTH, PANEL_HEIGHT, PANEL_WIDTH, PANEL_HEIGHT);

        ctx.method_51433(field_22793, "R:", x + 112, y + 30, 0x404040, false);
        ctx.method_51433(field_22793, "G:", x + 112, y + 46, 0x404040, false);
        ctx.method_51433(field_22793, "B:", x + 112, y + 62, 0x404040, false);
        ctx.method_51433(field_22793, "Hex:", x + 112, y + 150, 0x404040, false);
        ctx.method_51433(field_22793, "H:", x + 112, y + 90, 0x404040, false);
        ctx.method_51433(field_22793, "S:", x + 112, y + 106, 0x404040, false);
        ctx.method_51433(field_22793, "B:", x + 112, y + 122, 0x404040, false);
        ctx.method_51433(field_22793, "Block Forge",
                x + (PANEL_WIDTH - field_22793.method_1727("Block Forge")) / 2, y + 10, 0x404040, false);

        // SB square
        int sbX = x + 12, sbY = y + 28, sbSize = 72;
        // Draws the square one unit at a time: saturation rises left to right and brightness falls
        // top to bottom, both over 0 to 1 across 72 steps.
        for (int sx = 0; sx < sbSize; sx++)
            for (int sy = 0; sy < sbSize; sy++) {
                // Dividing by sbSize - 1 = 71 makes the last column and row reach exactly 1 and 0.
                int c = Color.HSBtoRGB(hue, sx / (float) (sbSize - 1), 1.0f - sy / (float) (sbSize - 1));
                ctx.method_25294(sbX + sx, sbY + sy, sbX + sx + 1, sbY + sy + 1, 0xFF000000 | c);
            }
        // Example: saturation 0.6 gives column 0.6 * 71 = 42.6, truncated to 42; brightness 0.6
        // gives row 0.4 * 71 = 28.4, truncated to 28.
        int selX = sbX + (int) (saturation * (sbSize - 1));
        int selY = sbY + (int) ((1.0f - brightness) * (sbSize - 1));
        ctx.method_25294(selX - 3, selY, selX + 4, selY + 1, 0xFFFFFFFF);
        ctx.method_25294(selX, selY - 3, selX + 1, selY + 4, 0xFFFFFFFF);

        // Hue bar
        int hueX = x + 86;
        // Each 1-unit row of the 8-unit-wide bar is filled with the fully saturated color of its
        // hue.
        for (int i = 0; i < sbSize; i++)
            ctx.method_25294(hueX, sbY + i, hueX + 8, sbY + i + 1, 0xFF000000 | Color.HSBtoRGB(1.0f - i / (float) (sbSize - 1), 1f, 1f));
        // The hue bar runs from hue 1 at the top to hue 0 at the bottom. For hue 0.6 the marker row
        // is (1 - 0.6) * 71 = 28.4, which becomes 28, and the marker is 2px tall around it.
        ctx.method_25294(hueX - 1, sbY + (int) ((1.0f - hue) * (sbSize - 1)) - 1,
                hueX + 9,  sbY + (int) ((1.0f - hue) * (sbSize - 1)) + 1, 0xFFFFFFFF);

        // History swatches
        int hx = x + 12, hy = y + 194, ss = 24, sz = 20;
        // Nine slots spaced 24 units apart; zero slots are left undrawn.
        for (int i = 0; i < 9; i++) {
            if (history[i] != 0) {
                // Each 20-unit swatch is centered in its 24-unit slot, raised 3 units and drawn 3
                // units taller, so it spans 23 units in height.
                int sc = hx + i * ss + ss / 2, left = sc - sz / 2, top = hy + (ss - sz) / 2 - 3;
                ctx.method_25294(left, top, left + sz, top + sz + 3, 0xFF000000 | history[i]);
            }
        }

        // 6 sliders drawn FIRST (background), then widgets render on top
        int sliderX = x + 156, sliderW = 65;
        // Current color split into channels so each RGB slider's marker sits at channel / 255
        // along the strip.
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        drawSlider(ctx, sliderX, y + 31, sliderW, r / 255f, 0x000000, 0xFF0000);
        drawSlider(ctx, sliderX, y + 47, sliderW, g / 255f, 0x000000, 0x00FF00);
        drawSlider(ctx, sliderX, y + 63, sliderW, b / 255f, 0x000000, 0x0000FF);
        // Hue strip runs 0 at the left to 1 at the right, the reverse direction of the vertical
        // hue bar, though both edit the same hue.
        for (int i = 0; i < sliderW; i++)
            ctx.method_25294(sliderX + i, y + 90, sliderX + i + 1, y + 98,
                    0xFF000000 | Color.HSBtoRGB(i / (float) (sliderW - 1), 1f, 1f));
        // Example: hue 0.6 places the marker at 0.6 * 64 = 38.4, truncated to 38 units from the
        // strip start.
        int hueMarker = sliderX + (int) (hue * (sliderW - 1));
        ctx.method_25294(hueMarker - 1, y + 89, hueMarker + 1, y + 99, 0xFFFFFFFF);
        // Saturation and brightness strips blend from the current color with that component at 0
        // to it at 1, so their ends change with the other two components.
        drawSlider(ctx, sliderX, y + 106, sliderW, saturation,
                Color.HSBtoRGB(hue, 0, brightness), Color.HSBtoRGB(hue, 1, brightness));
        drawSlider(ctx, sliderX, y + 122, sliderW, brightness,
                Color.HSBtoRGB(hue, saturation, 0), Color.HSBtoRGB(hue, saturation, 1));

        // Labels are refreshed from the selections before the widgets draw, so list picks show
        // without rebuilding buttons.
        blockTypeButton.method_25355(class_2561.method_43470(selectedBlockType));
        textureButton.method_25355(class_2561.method_43470(selectedPattern));
        // Widgets are drawn here, after the hand-drawn controls, so the fields and buttons lie
        // over the panel art.
        super.method_25394(ctx, mouseX, mouseY, delta);

        ctx.method_51448().pushMatrix();
        // The preview is drawn after the widgets, so it lies over them. It is moved into place, then
        // doubled in scale, so the 16px icon covers 32px.
        ctx.method_51448().translate(x + 35, y + 108);
        // Scale is applied after the translate, so the stack's origin stays at x + 35, y + 108 and
        // the icon spans up to x + 67.
        ctx.method_51448().scale(2.0f, 2.0f);
        if (!previewStack.method_7960()) ctx.method_51427(previewStack, 0, 0);
        ctx.method_51448().popMatrix();
    }

    // ── List view render ───────────────────────────────────────────────────────

    private void renderList(class_332 ctx, int mouseX, int mouseY, float delta) {
        // The list box origin; the grid, scrollbar and title are placed relative to it or to the
        // helpers listStartY and gridStartX.
        int ox = (field_22789 - LIST_WIDTH) / 2;
        int oy = (field_22790 - LIST_HEIGHT) / 2;

        // Background
        ctx.method_25290(LIST_TEXTURE,
                ox, oy, 0.0f, 0.0f, LIST_WIDTH, LIST_HEIGHT, LIST_WIDTH, LIST_HEIGHT);

        // Title
        String title = (currentView == View.BLOCK_TYPE) ? "Block Type" : "Texture";
        int titleX = ox + (LIST_WIDTH - field_22793.method_1727(title)) / 2;
        ctx.method_51433(field_22793, title, titleX, oy + LIST_PADDING, 0xFF555555, false);

        // Filtered once per frame; the same filter and order are recomputed in method_25402, which
        // keeps click targets matching drawn cells.
        List<String> items = getFilteredItems();
        int listSY      = listStartY();
        int listSX      = gridStartX();
        // Example: the 24 block types need ceil(24 / 4) = 6 rows, so maxScroll is 6 - 4 = 2; the
        // 29 "Block" patterns need 8 rows, giving 4.
        int totalRows   = (int) Math.ceil(items.size() / (double) GRID_COLS);
        int maxScroll   = Math.max(0, totalRows - GRID_ROWS_VIS);
        // Clamped here as well because typing in the search field can shrink the list below the
        // current offset.
        listScrollOffset = class_3532.method_15340(listScrollOffset, 0, maxScroll);

        // Items — 4 cols, 4 rows visible, scrollable
        int scissorY2 = listScissorY2();
        int gridAreaW = GRID_COLS * GRID_CELL_W;
        // The scrollbar starts 6 units right of the grid; it is drawn after the clip is removed,
        // so the clip width does not limit it.
        int scrollbarX = listSX + gridAreaW + SCROLLBAR_W; // gap after grid

        // Clips cell drawing to the 4-row window so partly shifted content cannot spill below the
        // grid.
        ctx.method_44379(listSX, listSY, listSX + gridAreaW + SCROLLBAR_W + 2, scissorY2);
        for (int i = 0; i < items.size(); i++) {
            // Subtracting the scroll offset turns an item's absolute row into its on-screen row;
            // rows outside 0 to 3 are skipped.
            int row = i / GRID_COLS - listScrollOffset;
            int col = i % GRID_COLS;
            if (row < 0 || row >= GRID_ROWS_VIS) continue;

            String item = items.get(i);
            int cellX = listSX + col * GRID_CELL_W;
            int cellY = listSY + row * GRID_CELL_H;

            // Hover uses half-open bounds, so a pointer on a shared edge highlights only one cell;
            // the click test uses the same bounds.
            boolean hover = mouseX >= cellX && mouseX < cellX + GRID_CELL_W
                         && mouseY >= cellY && mouseY < cellY + GRID_CELL_H;
            if (hover) ctx.method_25294(cellX, cellY, cellX + GRID_CELL_W, cellY + GRID_CELL_H, 0x553D3DFF);

            // Four 1-unit lines outline the cell; adjacent cells draw their borders side by side,
            // giving 2-unit lines between them.
            ctx.method_25294(cellX, cellY,                  cellX + GRID_CELL_W, cellY + 1,              0xFF444444);
            ctx.method_25294(cellX, cellY + GRID_CELL_H-1,  cellX + GRID_CELL_W, cellY + GRID_CELL_H,   0xFF444444);
            ctx.method_25294(cellX, cellY,                   cellX + 1,            cellY + GRID_CELL_H,  0xFF444444);
            ctx.method_25294(cellX + GRID_CELL_W-1, cellY,  cellX + GRID_CELL_W,  cellY + GRID_CELL_H,  0xFF444444);

            // Colored item icon centered horizontally in the cell
            int iconX = cellX + (GRID_CELL_W - 16) / 2;
            int iconY = cellY + 4;
            ctx.method_51427(getListPreviewStack(item), iconX, iconY);

            // ── Wrap label into up to 2 lines at small scale ──────────────────
            float fontScale = 0.75f;
            // Widths are measured in unscaled font units, so the limit is widened to match: (int)
            // (52 / 0.75) = 69, minus 4 gives 65.
            int scaledMaxW  = (int) (GRID_CELL_W / fontScale) - 4; // minus 4px padding

            // Break text into at most 2 lines
            String line1, line2 = "";
            // Labels that fit are drawn as one line and line2 stays empty, which skips the second
            // draw below.
            if (field_22793.method_1727(item) <= scaledMaxW) {
                line1 = item;
            } else {
                // Find the longest prefix that fits
                int splitAt = item.length();
                // Shrinks the prefix one character at a time until it fits, keeping at least zero
                // characters.
                while (splitAt > 0 && field_22793.method_1727(item.substring(0, splitAt)) > scaledMaxW)
                    splitAt--;
                // Prefer splitting at last space before splitAt
                int spaceIdx = item.lastIndexOf(' ', splitAt);
                // Prefers a word break: lastIndexOf searches backward from splitAt, and a space at
                // index 0 or no space leaves the character-based break.
                if (spaceIdx > 0) splitAt = spaceIdx;
                line1 = item.substring(0, splitAt).trim();
                line2 = item.substring(splitAt).trim();
                // Trim line2 if still too long (just cut off)
                while (!line2.isEmpty() && field_22793.method_1727(line2) > scaledMaxW)
                    line2 = line2.substring(0, line2.length() - 1);
            }

            // The label starts 19 units below the icon top, just under the 16-unit icon.
            int labelY1 = iconY + 19; // line 1
            int labelY2 = labelY1 + 7; // line 2 (7px ≈ 9px font * 0.75 scale)

            // Draw line 1
            ctx.method_51448().pushMatrix();
            // Centering uses the scaled width, so a label 60 font units wide occupies 45 units and
            // starts (52 - 45) / 2 = 3.5 units in.
            float l1x = cellX + (GRID_CELL_W - field_22793.method_1727(line1) * fontScale) / 2f;
            ctx.method_51448().translate(l1x, labelY1);
            ctx.method_51448().scale(fontScale, fontScale);
            ctx.method_51433(field_22793, line1, 0, 0, 0xFF555555, false);
            ctx.method_51448().popMatrix();

            // Draw line 2 (if present)
            if (!line2.isEmpty()) {
                ctx.method_51448().pushMatrix();
                float l2x = cellX + (GRID_CELL_W - field_22793.method_1727(line2) * fontScale) / 2f;
                ctx.method_51448().translate(l2x, labelY2);
                ctx.method_51448().scale(fontScale, fontScale);
                ctx.method_51433(field_22793, line2, 0, 0, 0xFF555555, false);
                ctx.method_51448().popMatrix();
            }
        }
        // Ends the clipping started before the grid so later drawing, including the scrollbar and
        // widgets, is not cut off.
        ctx.method_44380();

        // ── Scrollbar ─────────────────────────────────────────────────────────
        if (maxScroll > 0) {
            // The track spans the visible grid height, 4 * 42 = 168 units.
            int trackH   = scissorY2 - listSY;
            // Thumb size shrinks with more scroll positions but stays at least 12 units. Example:
            // maxScroll 2 gives 168 / 3 = 56.
            int thumbH   = Math.max(12, trackH / (maxScroll + 1));
            // Thumb moves linearly over the free track. Example: offset 1 of 2 with a 56-unit
            // thumb puts it (1 / 2) * 112 = 56 units down.
            int thumbY   = listSY + (int) ((float) listScrollOffset / maxScroll * (trackH - thumbH));
            ctx.method_25294(scrollbarX, listSY, scrollbarX + SCROLLBAR_W, listSY + trackH, 0xFF444444);
            ctx.method_25294(scrollbarX, thumbY, scrollbarX + SCROLLBAR_W, thumbY + thumbH, 0xFF888888);
        }

        // Search field and close button are drawn last, on top of the list background.
        super.method_25394(ctx, mouseX, mouseY, delta);
    }

    // ── Input ─────────────────────────────────────────────────────────────────

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Key code 256 in a list view returns to the main view instead of reaching the default key
        // handling; other keys and the main view keep the default.
        if (keyCode == 256 && currentView != View.MAIN) { closeView(); return true; }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    @Override
    public boolean method_25401(double mx, double my, double hAmount, double vAmount) {
        // Scrolling in a list view is handled here and always consumed; each wheel step moves one
        // row, and a fractional amount under 1 truncates to no movement.
        if (currentView != View.MAIN) {
            int totalRows = (int) Math.ceil(getFilteredItems().size() / (double) GRID_COLS);
            int maxScroll = Math.max(0, totalRows - GRID_ROWS_VIS);
            // Positive vAmount lowers the offset, moving toward the first row, and the clamp keeps
            // it in 0 to maxScroll.
            listScrollOffset = class_3532.method_15340(listScrollOffset - (int) vAmount, 0, maxScroll);
            return true;
        }
        return super.method_25401(mx, my, hAmount, vAmount);
    }

    @Override
    public boolean method_25402(double mx, double my, int button) {
        // Grid hit-testing repeats the render geometry: same filter, same scroll offset, same
        // half-open cell bounds.
        if (currentView != View.MAIN) {
            int gridX = gridStartX(), gridY = listStartY();
            List<String> items = getFilteredItems();
            // Cells in scrolled-out rows are skipped, so a click can only pick a visible cell.
            for (int i = 0; i < items.size(); i++) {
                int row = i / GRID_COLS - listScrollOffset, col = i % GRID_COLS;
                if (row < 0 || row >= GRID_ROWS_VIS) continue;
                int cellX = gridX + col * GRID_CELL_W, cellY = gridY + row * GRID_CELL_H;
                if (mx >= cellX && mx < cellX + GRID_CELL_W && my >= cellY && my < cellY + GRID_CELL_H) {
                    selectItem(items.get(i));
                    return true;
                }
            }
            // Clicks that miss every cell reach the search field and close button through the
            // default handling.
            return super.method_25402(mx, my, button);
        }

        // Main view checks run in order: history swatches, square, hue bar, then sliders; the
        // first hit consumes the click.
        int x = (field_22789 - PANEL_WIDTH) / 2, y = (field_22790 - PANEL_HEIGHT) / 2;

        // History swatches
        int hx = x + 12, hy = y + 194, ss = 24, sz = 16;
        // Swatch hit-testing uses a 16-unit box centered in each 24-unit slot, a smaller box than
        // the 20-unit swatch drawn in renderMain.
        if (button == 0 && mx >= hx && mx <= hx + 9 * ss && my >= hy && my <= hy + ss) {
            // Example: a click 30 units right of hx selects slot 30 / 24 = 1, whose box spans hx +
            // 28 to hx + 44.
            int index = (int) ((mx - hx) / ss);
            if (index >= 0 && index < 9) {
                // Top is hy + 4, centering the 16-unit box in the 24-unit slot height.
                int sc = hx + index * ss + ss / 2, left = sc - sz / 2, top = hy + (ss - sz) / 2;
                if (mx >= left && mx <= left + sz && my >= top && my <= top + sz) {
                    int rgb = history[index];
                    // An empty slot still consumes the click but leaves the color unchanged.
                    if (rgb != 0) {
                        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
                        hue = hsb[0]; saturation = hsb[1]; brightness = hsb[2];
                        updateRgbFields();
                    }
                    return true;
                }
            }
        }

        // SB square
        if (button == 0 && mx >= x + 12 && mx <= x + 84 && my >= y + 28 && my <= y + 100) {
            draggingSB = true; updateSB(mx, my); return true;
        }
        // Hue bar
        if (button == 0 && mx >= x + 86 && mx <= x + 94 && my >= y + 28 && my <= y + 100) {
            draggingHue = true; updateHue(my); return true;
        }
        // Sliders
        int sliderX = x + 156, sliderW = 65;
        // Only the left button starts a drag; the flag stays set until method_25406 clears it.
        if (button == 0) {
            // Each band matches the 8px strip drawn in renderMain at the same y offset.
            if (mx >= sliderX && mx <= sliderX+sliderW && my >= y+31 && my <= y+39) { draggingR = true;        updateRgbSlider(mx, sliderX, sliderW, 0); return true; }
            if (mx >= sliderX && mx <= sliderX+sliderW && my >= y+47 && my <= y+55) { draggingG = true;        updateRgbSlider(mx, sliderX, sliderW, 1); return true; }
            if (mx >= sliderX && mx <= sliderX+sliderW && my >= y+63 && my <= y+71) { draggingB = true;        updateRgbSlider(mx, sliderX, sliderW, 2); return true; }
            if (mx >= sliderX && mx <= sliderX+sliderW && my >= y+90 && my <= y+98) { draggingHueSlider = true; updateHueSlider(mx, sliderX, sliderW); return true; }
            if (mx >= sliderX && mx <= sliderX+sliderW && my >= y+106&& my <= y+114){ draggingSatSlider  = true; updateSatSlider(mx, sliderX, sliderW); return true; }
            if (mx >= sliderX && mx <= sliderX+sliderW && my >= y+122&& my <= y+130){ draggingBrightSlider = true; updateBrightSlider(mx, sliderX, sliderW); return true; }
        }

        // A click that missed every custom control drops focus from any text field before the
        // default handling, which may focus a clicked widget.
        this.method_25395(null);
        return super.method_25402(mx, my, button);
    }

    @Override
    public boolean method_25403(double mx, double my, int button, double dx, double dy) {
        // List views ignore drags and report them unhandled without calling the default handling.
        if (currentView != View.MAIN) return false;
        int x = (field_22789 - PANEL_WIDTH) / 2, sliderX = x + 156, sliderW = 65;
        // Each set flag re-applies its update with the current pointer, so a drag keeps tracking
        // after leaving the control because every update clamps to 0 to 1.
        if (draggingSB)           updateSB(mx, my);
        if (draggingHue)          updateHue(my);
        if (draggingR)            updateRgbSlider(mx, sliderX, sliderW, 0);
        if (draggingG)            updateRgbSlider(mx, sliderX, sliderW, 1);
        if (draggingB)            updateRgbSlider(mx, sliderX, sliderW, 2);
        if (draggingHueSlider)    updateHueSlider(mx, sliderX, sliderW);
        if (draggingSatSlider)    updateSatSlider(mx, sliderX, sliderW);
        if (draggingBrightSlider) updateBrightSlider(mx, sliderX, sliderW);
        return super.method_25403(mx, my, button, dx, dy);
    }

    @Override
    public void method_16014(double mx, double my) {
        // Movement applies the same updates as dragging, so any control whose flag is set follows
        // the pointer even without a drag event.
        if (currentView != View.MAIN) return;
        int x = (field_22789 - PANEL_WIDTH) / 2, sliderX = x + 156, sliderW = 65;
        if (draggingSB)           updateSB(mx, my);
        if (draggingHue)          updateHue(my);
        if (draggingR)            updateRgbSlider(mx, sliderX, sliderW, 0);
        if (draggingG)            updateRgbSlider(mx, sliderX, sliderW, 1);
        if (draggingB)            updateRgbSlider(mx, sliderX, sliderW, 2);
        if (draggingHueSlider)    updateHueSlider(mx, sliderX, sliderW);
        if (draggingSatSlider)    updateSatSlider(mx, sliderX, sliderW);
        if (draggingBrightSlider) updateBrightSlider(mx, sliderX, sliderW);
    }

    @Override
    public boolean method_25406(double mx, double my, int button) {
        // All flags clear together on any button release, ending every drag.
        draggingSB = draggingHue = draggingR = draggingG = draggingB
                = draggingHueSlider = draggingSatSlider = draggingBrightSlider = false;
        return super.method_25406(mx, my, button);
    }

    // ── Field / color helpers ──────────────────────────────────────────────────

    private class_342 createRgbField(int x, int y) {
        // RGB fields are 30 by 14 and share this setup so each edit drives the color through
        // updateFromRgb.
        class_342 f = new class_342(field_22793, x, y, 30, 14, class_2561.method_43473());
        // Three characters allow values up to 999; updateFromRgb clamps them to 255.
        f.method_1880(3);
        // Only digits are accepted, so signs and spaces cannot be typed; an empty field is still
        // possible.
        f.method_1890(s -> s.matches("\\d*"));
        // The listener ignores the text it receives and re-reads all three fields, so editing one
        // channel uses the current values of the other two.
        f.method_1863(s -> updateFromRgb());
        method_37063(f);
        return f;
    }

    /**
     * Decimal fields get no change listener here; their text is set from the color by
     * updateRgbFields.
     */
    private class_342 createDecimalField(int x, int y) {
        class_342 f = new class_342(field_22793, x, y, 30, 14, class_2561.method_43473());
        f.method_1880(6);
        // Accepts digits with at most one dot, such as "12.5" or ".5", up to six characters.
        f.method_1890(s -> s.matches("\\d*\\.?\\d*"));
        method_37063(f);
        return f;
    }

    /**
     * Central refresh after any color change: writes every field, the hex text and the preview
     * from the current HSB values.
     */
    private void updateRgbFields() {
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        // Guard stops the RGB field listeners from re-parsing partly written values while the
        // three fields are being set.
        updatingFromRgb = true;
        redField.method_1852(String.valueOf((rgb >> 16) & 0xFF));
        greenField.method_1852(String.valueOf((rgb >> 8) & 0xFF));
        blueField.method_1852(String.valueOf(rgb & 0xFF));
        updatingFromRgb = false;
        // Hue is shown in whole degrees and the others as whole percents. Example: 0.6 becomes
        // 216, 60 and 60.
        hueField.method_1852(String.valueOf((int) (hue * 360)));
        satField.method_1852(String.valueOf((int) (saturation * 100)));
        brightField.method_1852(String.valueOf((int) (brightness * 100)));
        updateHexField();
        // Each color change rebuilds the preview, which does nothing outside the main view.
        updatePreviewStack();
    }

    private void updateFromRgb() {
        // Writes made by updateRgbFields return here at once, which keeps the refresh from
        // recursing through the listener.
        if (updatingFromRgb) return;
        try {
            // An empty field makes parseInt throw, and the catch below leaves the color unchanged
            // until all three fields hold numbers.
            float[] hsb = Color.RGBtoHSB(
                    class_3532.method_15340(Integer.parseInt(redField.method_1882()),   0, 255),
                    class_3532.method_15340(Integer.parseInt(greenField.method_1882()), 0, 255),
                    class_3532.method_15340(Integer.parseInt(blueField.method_1882()),  0, 255), null);
            hue = hsb[0]; saturation = hsb[1]; brightness = hsb[2];
            // Rewrites the fields from the new HSB values, so a typed "300" is replaced by "255".
            updateRgbFields();
        } catch (NumberFormatException ignored) {}
    }

    private void updateHexField() {
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        // Guard keeps updateFromHex from reacting to text written by this method.
        updatingFromHex = true;
        // Formats uppercase with a leading "#". Example: red 255, green 128, blue 0 gives
        // "#FF8000".
        hexField.method_1852(String.format("#%02X%02X%02X",
                (rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF));
        updatingFromHex = false;
    }

    private void updateFromHex(String text) {
        // Ignores partial input: only exactly six hex digits, with an optional leading "#", change
        // the color.
        if (updatingFromHex || !text.matches("#?[0-9a-fA-F]{6}")) return;
        // The "#" is stripped before parsing as base 16; the 24-bit value then splits into its
        // three channels.
        int rgb = Integer.parseInt(text.replace("#", ""), 16);
        float[] hsb = Color.RGBtoHSB((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF, null);
        hue = hsb[0]; saturation = hsb[1]; brightness = hsb[2];
        updateRgbFields();
    }

    /**
     * Draws an 8-unit-high horizontal gradient from startColor to endColor plus a value marker;
     * only the low 24 bits of the colors are read.
     */
    private void drawSlider(class_332 ctx, int x, int y, int width,
                             float value, int startColor, int endColor) {
        for (int i = 0; i < width; i++) {
            // t runs from 0 at the first column to exactly 1 at the last, so both end colors
            // appear. Example: width 65 gives steps of 1 / 64.
            float t = i / (float) (width - 1);
            int r = (int) ((((startColor >> 16) & 0xFF) * (1 - t)) + (((endColor >> 16) & 0xFF) * t));
            int g = (int) ((((startColor >> 8) & 0xFF) * (1 - t)) + (((endColor >> 8) & 0xFF) * t));
            int b = (int) ((((startColor) & 0xFF) * (1 - t)) + (((endColor) & 0xFF) * t));
            ctx.method_25294(x + i, y, x + i + 1, y + 8, 0xFF000000 | (r << 16) | (g << 8) | b);
        }
        // Example: value 0.5 on width 65 puts the 2-unit marker at 32 units in, reaching 1 unit
        // above and below the strip.
        int marker = x + (int) (value * (width - 1));
        ctx.method_25294(marker - 1, y - 1, marker + 1, y + 9, 0xFFFFFFFF);
    }

    /**
     * Maps the pointer inside the square to saturation and brightness, each divided by 72 and
     * clamped to 0 to 1, then refreshes everything.
     */
    private void updateSB(double mx, double my) {
        int x = (field_22789 - PANEL_WIDTH) / 2, y = (field_22790 - PANEL_HEIGHT) / 2;
        // Example: a pointer 36 units into the square gives saturation 36 / 72 = 0.5.
        saturation = class_3532.method_15363((float) ((mx - (x + 12)) / 72), 0, 1);
        brightness = class_3532.method_15363(1f - (float) ((my - (y + 28)) / 72), 0, 1);
        updateRgbFields();
    }

    /**
     * Top of the hue bar is hue 1 and the bottom hue 0, matching the drawn bar; points outside
     * clamp to the ends.
     */
    private void updateHue(double my) {
        int y = (field_22790 - PANEL_HEIGHT) / 2;
        hue = class_3532.method_15363(1f - (float) ((my - (y + 28)) / 72), 0, 1);
        updateRgbFields();
    }

    /**
     * Changes one RGB channel while keeping the other two from the current color, then converts
     * back to HSB; channel 0 is red, 1 green, anything else blue.
     */
    private void updateRgbSlider(double mx, int sliderX, int sliderW, int channel) {
        // Fraction of the 65-unit slider width, clamped to 0 to 1. Example: 32.5 units in gives
        // 0.5.
        float v = class_3532.method_15363((float) (mx - sliderX) / sliderW, 0, 1);
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        // Example: 0.5 gives (int) 127.5 = 127.
        int channelValue = (int) (v * 255);
        if (channel == 0) r = channelValue; else if (channel == 1) g = channelValue; else b = channelValue;
        // For any gray result the conversion reports saturation 0 and hue 0, so the previous hue
        // is lost.
        float[] hsb = Color.RGBtoHSB(r, g, b, null);
        hue = hsb[0]; saturation = hsb[1]; brightness = hsb[2];
        updateRgbFields();
    }

    /**
     * The three component sliders set one value from the pointer fraction across the strip,
     * clamped to 0 to 1, and then refresh all fields.
     */
    private void updateHueSlider(double mx, int sliderX, int sliderW) {
        hue = class_3532.method_15363((float) (mx - sliderX) / sliderW, 0, 1);
        updateRgbFields();
    }
    private void updateSatSlider(double mx, int sliderX, int sliderW) {
        saturation = class_3532.method_15363((float) (mx - sliderX) / sliderW, 0, 1);
        updateRgbFields();
    }
    private void updateBrightSlider(double mx, int sliderX, int sliderW) {
        brightness = class_3532.method_15363((float) (mx - sliderX) / sliderW, 0, 1);
        updateRgbFields();
    }

    /**
     * Rebuilds the large preview from the current color and selections using the same block and
     * index lookups as the list cells.
     */
    private void updatePreviewStack() {
        if (currentView != View.MAIN) return; // the preview is only shown in the main view
        int rgb = Color.HSBtoRGB(hue, saturation, brightness);
        int r = (rgb >> 16) & 0xFF, g = (rgb >> 8) & 0xFF, b = rgb & 0xFF;
        String bt = toInternal(selectedBlockType);
        String pat = toInternal(selectedPattern);
        class_2248 block = resolveBlock(bt, pat);
        // The pattern's internal name and its numeric index are both passed along with the color
        // channels to build the stack.
        previewStack = AnyColorBlockItem.createColoredStack(block, r, g, b, pat, getPatternIndex(bt, pat));
    }

    @SuppressWarnings("DuplicatedCode")
    private int getPatternIndex(String bt, String pat) {
        // Maps an internal block type and pattern to a numeric index. Each shape has its own
        // default, reached for "smooth" and for any pattern not listed.
        return switch (bt) {
            // Example: "slab" with "stone" gives 113, and "slab" with "smooth" gives 10.
            case "slab" -> switch (pat) {
                case "bricks" -> 11; case "cracked_bricks" -> 12; case "tiles"   -> 13;
                case "planks" -> 14; case "cobble"         -> 15; case "stone"   -> 113;
                default -> 10;
            };
            case "stairs" -> switch (pat) {
                case "bricks" -> 17; case "cracked_bricks" -> 18; case "tiles"   -> 19;
                case "planks" -> 20; case "cobble"         -> 21; case "stone"   -> 115;
                default -> 16;
            };
            case "fence_gate" -> switch (pat) {
                case "bricks" -> 23; case "planks" -> 24;
                default -> 22;
            };
            case "vertical_slab" -> switch (pat) {
                case "bricks" -> 26; case "cracked_bricks" -> 27; case "tiles"  -> 28;
                case "planks" -> 29; case "cobble"         -> 30; case "stone"  -> 114;
                default -> 25;
            };
            case "fence" -> switch (pat) {
                case "bricks" -> 32; case "planks" -> 33;
                default -> 31;
            };
            case "wall" -> switch (pat) {
                case "bricks" -> 35; case "cracked_bricks" -> 36; case "cobble" -> 37; case "stone"   -> 117;
                default -> 34;
            };
            case "vertical_stairs" -> switch (pat) {
                case "bricks" -> 39; case "cracked_bricks" -> 40; case "tiles"  -> 41;
                case "planks" -> 42; case "cobble"         -> 43; case "stone"  -> 116;
                default -> 38;
            };
            case "quarter_block" -> switch (pat) {
                case "bricks" -> 45; case "cracked_bricks" -> 46; case "tiles" -> 47;
                case "planks" -> 48; case "cobble"         -> 49; case "stone" -> 118; default -> 44;
            };
            // Carpet only distinguishes wool; "smooth" and anything else give 50.
            case "carpet" -> switch (pat) {
                case "wool" -> 168; default -> 50; };
            case "button" -> switch (pat) {
                case "planks" -> 52;  case "cobble"          -> 53;  case "stone"  -> 119;  default -> 51;
            };
            case "pressure_plate" -> switch (pat) {
                case "planks" -> 55; case "cobble"  -> 56; case "stone" -> 120; default -> 54;
            };
            case "trapdoor" -> switch (pat) {
                case "planks" -> 58; case "tframe" -> 59; case "barred" -> 60; case "xframe" -> 61; default -> 57;
            };
            case "bars" -> switch (pat) {
                case "metal" -> 63; case "wood" -> 64; case "cage" -> 65; default -> 62;
            };
            case "door" -> switch (pat) {
                case "door2"  -> 67;  case "door3"  -> 68;  case "door4"  -> 69;  case "door5"  -> 70;
                case "door6"  -> 71;  case "door7"  -> 72;  case "door8"  -> 73;  case "door9"  -> 74;
                case "door10" -> 75;  case "door11" -> 76;  case "door12" -> 77;  default -> 66;
            };
            // Signs have two variants: "planks" or the default.
            case "sign"         -> ("planks".equals(pat) ? 79 : 78);
            case "hanging_sign" -> ("planks".equals(pat) ? 81 : 80);
            case "slope" -> switch (pat) {
                case "bricks" -> 83;  case "cracked_bricks" -> 84;  case "planks" -> 85;  case "cobble" -> 86;   case "stone" -> 121;
                case "chisel_1" -> 122; case "chisel_2" -> 123; case "chisel_3" -> 124;
                case "chisel_4" -> 125; case "chisel_5" -> 126; case "chisel_6" -> 127;
                case "chisel_7" -> 128; case "chisel_8" -> 129; case "chisel_9" -> 130;
                case "chisel_10"-> 131; case "chisel_11"-> 132;
                case "stripped_wood" -> 161; default -> 82;
            };
            case "pyramid" -> switch (pat) {
                case "bricks" -> 88;  case "cracked_bricks" -> 89;  case "planks" -> 90;  case "cobble" -> 91;   case "stone" -> 133;
                case "chisel_1" -> 134; case "chisel_2" -> 135; case "chisel_3" -> 136;
                case "chisel_4" -> 137; case "chisel_5" -> 138; case "chisel_6" -> 139;
                case "chisel_7" -> 140; case "chisel_8" -> 141; case "chisel_9" -> 142;
                case "chisel_10"-> 143; case "chisel_11"-> 144;
                case "stripped_wood" -> 161; default -> 87;
            };
            case "prism" -> switch (pat) {
                case "bricks" -> 93;  case "cracked_bricks" -> 94;  case "planks" -> 95;  case "cobble" -> 96;   case "stone" -> 145;
                case "chisel_1" -> 146; case "chisel_2" -> 147; case "chisel_3" -> 148;
                case "chisel_4" -> 149; case "chisel_5" -> 150; case "chisel_6" -> 151;
                case "chisel_7" -> 152; case "chisel_8" -> 153; case "chisel_9" -> 154;
                case "chisel_10"-> 155; case "chisel_11"-> 156;
                case "stripped_wood" -> 161; default -> 92;
            };
            // Leaves and vines ignore the pattern and always give a fixed index.
            case "leaves" -> 157; case "vines" -> 167;
            // "pane" gives index 0 and every other glass pattern gives 158.
            case "glass"  -> ("pane".equals(pat) ? 0 : 158);
            case "grass"  -> ("tall".equals(pat) ? 166 : 165);
            // Full blocks, and any shape name not listed above, use this table. Example: "block"
            // with "smooth" gives 0, and with "dirt_path" 164.
            default -> switch (pat) {
                case "bricks" -> 1;  case "cracked_bricks" -> 2;  case "tiles" -> 3;
                case "panel"  -> 4;  case "pillar_modern"  -> 5;  case "pillar_classic" -> 6;
                case "planks" -> 7;  case "log"            -> 8;  case "cobble" -> 9;
                case "wood"   -> 10; case "stone"          -> 98; case "wool"   -> 99;
                case "chisel_1" -> 102; case "chisel_2" -> 103; case "chisel_3" -> 104;
                case "chisel_4" -> 105; case "chisel_5" -> 106; case "chisel_6" -> 107;
                case "chisel_7" -> 108; case "chisel_8" -> 109; case "chisel_9" -> 110;
                case "chisel_10"-> 111; case "chisel_11"-> 112;
                case "stripped_log" -> 160; case "stripped_wood" -> 161;
                case "dirt" -> 162; case "grass_block" -> 163; case "dirt_path" -> 164;
                default -> 0;
            };
        };
    }

    @SuppressWarnings("DuplicatedCode")
    private String toInternal(String display) {
        // Turns display names into the lowercase internal names used for lookups, payloads and
        // saving; names listed nowhere fall to the default rule.
        return switch (display) {
            // Both "Flat" and "Full" map to "smooth", so toDisplay turns either back into "Flat".
            case "Flat"                -> "smooth";
            case "Bricks"              -> "bricks";
            case "Cracked Bricks"      -> "cracked_bricks";
            case "Tiles"               -> "tiles";
            case "Panel"               -> "panel";
            case "Modern Pillar"       -> "pillar_modern";
            case "Classic Pillar"      -> "pillar_classic";
            case "Wood"                -> "wood";
            case "Block"               -> "block";
            case "Slab"                -> "slab";
            case "Stairs"              -> "stairs";
            case "Planks"              -> "planks";
            case "Log"                 -> "log";
            case "Cobble"              -> "cobble";
            case "Fence Gate"          -> "fence_gate";
            case "Vertical Slab"       -> "vertical_slab";
            case "Fence"               -> "fence";
            case "Wall"                -> "wall";
            case "Vertical Stairs"     -> "vertical_stairs";
            case "Quarter Block"       -> "quarter_block";
            case "Carpet"              -> "carpet";
            case "Button"              -> "button";
            case "Pressure Plate"      -> "pressure_plate";
            case "Trapdoor"            -> "trapdoor";
            case "T Frame"             -> "tframe";
            case "Barred"              -> "barred";
            case "X Frame"             -> "xframe";
            case "Bars"                -> "bars";
            case "Metal"               -> "metal";
            case "Cage"                -> "cage";
            case "Stone"               -> "stone";
            case "Wool"                -> "wool";
            case "Glass"               -> "glass";
            case "Leaves"              -> "leaves";
            case "Pane"                -> "pane";
            case "Chisel 1"            -> "chisel_1";  case "Chisel 2"  -> "chisel_2";  case "Chisel 3"  -> "chisel_3";
            case "Chisel 4"            -> "chisel_4";  case "Chisel 5"  -> "chisel_5";  case "Chisel 6"  -> "chisel_6";
            case "Chisel 7"            -> "chisel_7";  case "Chisel 8"  -> "chisel_8";  case "Chisel 9"  -> "chisel_9";
            case "Chisel 10"           -> "chisel_10"; case "Chisel 11" -> "chisel_11";
            case "Door"                -> "door";
            case "Door 1"              -> "door1";
            case "Door 2"              -> "door2";  case "Door 3"  -> "door3";
            case "Door 4"              -> "door4";  case "Door 5"  -> "door5";
            case "Door 6"              -> "door6";  case "Door 7"  -> "door7";
            case "Door 8"              -> "door8";  case "Door 9"  -> "door9";
            case "Door 10"             -> "door10"; case "Door 11" -> "door11"; case "Door 12" -> "door12";
            case "Sign"                -> "sign";
            case "Hanging Sign"        -> "hanging_sign";
            case "45° Slope"           -> "slope";
            case "Pyramid"             -> "pyramid";
            case "Prism"               -> "prism";
            case "Vines"               -> "vines";
            case "Stripped Log"        -> "stripped_log";
            case "Stripped Wood"       -> "stripped_wood";
            case "Dirt"                -> "dirt";
            case "Grass Block"         -> "grass_block";
            case "Dirt Path"           -> "dirt_path";
            case "Grass"               -> "grass";
            case "Short"               -> "short";
            case "Tall"                -> "tall";
            case "Full"                -> "smooth";
            // Unlisted names are lowercased and their spaces replaced by underscores, e.g. "New
            // Shape" becomes "new_shape".
            default -> display.toLowerCase().replace(" ", "_");
        };
    }

    @SuppressWarnings("DuplicatedCode")
    private String toDisplay(String internal) {
        // Reverses toInternal for the names read by loadSaveData; unknown internal names are
        // returned unchanged.
        return switch (internal) {
            case "smooth"          -> "Flat";
            case "bricks"          -> "Bricks";
            case "cracked_bricks"  -> "Cracked Bricks";
            case "tiles"           -> "Tiles";
            case "panel"           -> "Panel";
            case "pillar_modern"   -> "Modern Pillar";
            case "pillar_classic"  -> "Classic Pillar";
            case "wood"            -> "Wood";
            case "block"           -> "Block";
            case "slab"            -> "Slab";
            case "stairs"          -> "Stairs";
            case "planks"          -> "Planks";
            case "log"             -> "Log";
            case "cobble"          -> "Cobble";
            case "fence_gate"      -> "Fence Gate";
            case "vertical_slab"   -> "Vertical Slab";
            case "fence"           -> "Fence";
            case "wall"            -> "Wall";
            case "vertical_stairs" -> "Vertical Stairs";
            case "quarter_block"   -> "Quarter Block";
            case "carpet"          -> "Carpet";
            case "button"          -> "Button";
            case "pressure_plate"  -> "Pressure Plate";
            case "trapdoor"        -> "Trapdoor";
            case "tframe"          -> "T Frame";
            case "barred"          -> "Barred";
            case "xframe"          -> "X Frame";
            case "bars"            -> "Bars";
            case "metal"           -> "Metal";
            case "cage"            -> "Cage";
            case "stone"           -> "Stone";
            case "wool"            -> "Wool";
            case "glass"           -> "Glass";
            case "leaves"          -> "Leaves";
            case "pane"            -> "Pane";
            case "chisel_1"        -> "Chisel 1";  case "chisel_2"  -> "Chisel 2";  case "chisel_3"  -> "Chisel 3";
            case "chisel_4"        -> "Chisel 4";  case "chisel_5"  -> "Chisel 5";  case "chisel_6"  -> "Chisel 6";
            case "chisel_7"        -> "Chisel 7";  case "chisel_8"  -> "Chisel 8";  case "chisel_9"  -> "Chisel 9";
            case "chisel_10"       -> "Chisel 10"; case "chisel_11" -> "Chisel 11";
            case "door"            -> "Door";
            case "door1"           -> "Door 1";
            case "door2"           -> "Door 2";  case "door3"  -> "Door 3";
            case "door4"           -> "Door 4";  case "door5"  -> "Door 5";
            case "door6"           -> "Door 6";  case "door7"  -> "Door 7";
            case "door8"           -> "Door 8";  case "door9"  -> "Door 9";
            case "door10"          -> "Door 10"; case "door11" -> "Door 11"; case "door12" -> "Door 12";
            case "sign"            -> "Sign";
            case "hanging_sign"    -> "Hanging Sign";
            case "slope"           -> "45° Slope";
            case "pyramid"         -> "Pyramid";
            case "prism"           -> "Prism";
            case "vines"           -> "Vines";
            case "stripped_log"    -> "Stripped Log";
            case "stripped_wood"   -> "Stripped Wood";
            case "dirt"            -> "Dirt";
            case "grass_block"     -> "Grass Block";
            case "dirt_path"       -> "Dirt Path";
            case "grass"           -> "Grass";
            case "short"           -> "Short";
            case "tall"            -> "Tall";
            default -> internal;
        };
    }

    // ── Persistence ───────────────────────────────────────────────────────────

    private void loadSaveData() {
        // A null result means no saved state, and the defaults set in the fields stay.
        JsonObject saved = ColorPickerSaveData.load();
        // Values are assigned in order inside one try, so a missing or malformed entry stops the
        // loading there and keeps the values already set.
        if (saved != null) {
            try {
                hue        = saved.get("hue").getAsFloat();
                saturation = saved.get("saturation").getAsFloat();
                brightness = saved.get("brightness").getAsFloat();
                // Saved names are internal; converting them back keeps the selections comparable
                // with the display-name lists.
                selectedPattern   = toDisplay(saved.get("pattern").getAsString());
                selectedBlockType = toDisplay(saved.get("blockType").getAsString());
                // Seeds the fallback used by selectItem with the loaded pattern.
                lastCompatiblePattern = selectedPattern;
                // "amount" may be missing from the saved data
                if (saved.has("amount")) {
                    int savedAmount = saved.get("amount").getAsInt();
                    // An amount that is not one of AMOUNTS resets to 1, which keeps the cycle
                    // button's initial value valid.
                    selectedAmount = AMOUNTS.contains(savedAmount) ? savedAmount : 1;
                }
                // At most nine saved entries are copied; extra ones are ignored and missing slots
                // keep their current value.
                JsonArray arr = saved.get("history").getAsJsonArray();
                for (int i = 0; i < Math.min(arr.size(), 9); i++) history[i] = arr.get(i).getAsInt();
            } catch (Exception e) {
                AnyColor.LOGGER.error("Failed to parse saved color picker data", e);
            }
        }
        // Entries from ColorHistory overwrite the saved history slot by slot; saved slots beyond
        // the list's length are kept.
        if (field_22787 != null && field_22787.field_1724 != null) {
            List<Integer> list = ColorHistory.get(field_22787.field_1724);
            for (int i = 0; i < list.size() && i < 9; i++) history[i] = list.get(i);
        }
    }

    @Override
    public void method_25419() {
        // Writes the color, internal names, history and amount before the default close handling
        // runs.
        ColorPickerSaveData.save(hue, saturation, brightness,
                toInternal(selectedPattern), toInternal(selectedBlockType), history, selectedAmount);
        super.method_25419();
    }

    /**
     * Overrides the base screen's query to report false.
     */
    @Override
    public boolean method_25421() { return false; }
}
