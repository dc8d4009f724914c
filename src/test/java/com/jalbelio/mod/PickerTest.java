/*
 * Drives the Color Wand and ColorPickerScreen through Launcher.run, one nested class main per
 * scenario. Mouse, key and character events go to fixed screen coordinates, and results are read
 * back from text fields, button labels, drawn items, fills and the player's inventory. Each test
 * points fabric.configDir at a fresh temporary directory, so any_color_picker.json is absent
 * unless a test writes it. The save and broken-settings tests run two scenarios in order around
 * that file. The static helpers hold the coordinates: fields at x 220, sliders from 249 to 314,
 * and grids for list cells and history swatches.
 */
package com.jalbelio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.class_746;
import net.minecraft.class_9280;
import net.minecraft.class_11246;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Color Wand and the picker screen, driven through the stand-in client as a player would. */
class PickerTest {
    /**
     * JUnit supplies a new directory for each test.
     */
    @TempDir Path dir;

    /**
     * The property is set before each run, so the settings file is read and written inside dir. It
     * is cleared afterwards, so it does not leak into later tests.
     */
    @BeforeEach void configDir() { System.setProperty("fabric.configDir", dir.toString()); }

    @AfterEach void clearConfigDir() { System.clearProperty("fabric.configDir"); }

    @Test void wandOpensThePickerOnTheClient() throws Exception { Launcher.run(Wand.class.getName()); }

    @Test void colourControlsMoveTheColourAndTheViewFollows() throws Exception { Launcher.run(Controls.class.getName()); }

    @Test void listsSearchScrollChooseAndReturn() throws Exception { Launcher.run(Lists.class.getName()); }

    @Test void createGivesColouredStacksAndDropsWhatDoesNotFit() throws Exception { Launcher.run(Create.class.getName()); }

    @Test void closingSavesTheSettingsAndANewPickerRestoresThem() throws Exception {
        Launcher.run(SaveOnClose.class.getName());
        JsonObject saved = JsonParser.parseString(Files.readString(dir.resolve("any_color_picker.json"))).getAsJsonObject();
        assertEquals("bricks", saved.get("pattern").getAsString());
        assertEquals("slab", saved.get("blockType").getAsString());
        assertEquals(4, saved.get("amount").getAsInt());
        // History entries carry alpha FF, so #FF8000 is stored as 0xFFFF8000.
        assertEquals(0xFFFF8000, saved.getAsJsonArray("history").get(0).getAsInt());
        // A second run opens a new picker from the file the first run left behind.
        Launcher.run(Restore.class.getName());
    }

    @Test void rgbFieldsClampSlidersTruncateAndTheSquareClamps() throws Exception { Launcher.run(Conversions.class.getName()); }

    @Test void hexFieldAppliesOnlyCompleteSixDigitValues() throws Exception { Launcher.run(Hex.class.getName()); }

    @Test void listSearchIgnoresCaseAndScrollingStaysInRange() throws Exception { Launcher.run(FilterScroll.class.getName()); }

    @Test void patternFallsBackToTheLastFittingPatternThenTheFirst() throws Exception { Launcher.run(Fallback.class.getName()); }

    @Test void historyKeepsNineMostRecentFirstPerPlayer() throws Exception { Launcher.run(History.class.getName()); }

    @Test void brokenSettingsAreLoggedAndAnAmountNotOfferedFallsBackToOne() throws Exception {
        // The JSON is cut off mid-object, so loading must fail and be logged.
        Files.writeString(dir.resolve("any_color_picker.json"), "{\"hue\": 0.1, \"saturation\"");
        Launcher.run(Broken.class.getName());
        // These settings are valid, but amount 3 is not an offered amount. 0xFF00FF00 goes into
        // the string as its signed int value.
        Files.writeString(dir.resolve("any_color_picker.json"), "{\"hue\": 0.0, \"saturation\": 1.0, \"brightness\": 1.0,"
                + " \"pattern\": \"planks\", \"blockType\": \"fence\", \"amount\": 3, \"history\": [" + 0xFF00FF00 + "]}");
        Launcher.run(OddAmount.class.getName());
    }

    // ── The player's side: runs inside the loader. Main panel origin (93, 5), list panel origin (93, 7). ──

    static ColorPickerScreen open() {
        // The new screen is handed to method_1507 and read back from field_1755. The cast fails if
        // anything else ends up there.
        class_310 mc = class_310.method_1551();
        mc.method_1507(new ColorPickerScreen());
        return (ColorPickerScreen) mc.field_1755;
    }

    /**
     * Sends a press and then a release at one point. Drags need method_25403 between the two, and
     * the scenarios send those by hand.
     */
    static void click(class_437 s, double x, double y) {
        s.method_25402(x, y, 0);
        s.method_25406(x, y, 0);
    }

    static String text(class_437 s, int x, int y) {
        // orElseThrow fails the scenario when nothing is at the point, and the cast fails when the
        // element there is not a class_342.
        return ((class_342) s.method_19355(x, y).orElseThrow()).method_1882();
    }

    static String label(class_437 s, int x, int y) {
        return ((class_339) s.method_19355(x, y).orElseThrow()).method_25369().getString();
    }

    /** Clicks the field, goes to the end, erases what is there and types the characters. */
    static void type(class_437 s, int x, int y, String chars) {
        click(s, x, y);
        s.method_25404(269, 0, 0);
        // The number of erase presses is taken from the text length once, before any erasing, so
        // the whole text is removed.
        for (int i = text(s, x, y).length(); i > 0; i--) s.method_25404(259, 0, 0);
        for (char c : chars.toCharArray()) s.method_25400(c, 0);
    }

    /**
     * The hex field is at (240, 159). The RGB fields sit at x 220 on rows 40, 56 and 72, and the
     * HSB fields on rows 99, 115 and 131.
     */
    static String hex(class_437 s) { return text(s, 240, 159); }

    static List<String> rgb(class_437 s) { return List.of(text(s, 220, 40), text(s, 220, 56), text(s, 220, 72)); }

    static List<String> hsb(class_437 s) { return List.of(text(s, 220, 99), text(s, 220, 115), text(s, 220, 131)); }

    static void setHex(class_437 s, String value) { type(s, 240, 159, value); }

    /** Grid cell (col, row) of a list view. */
    static void cell(class_437 s, int col, int row) { click(s, 127 + 52 * col, 74 + 42 * row); }

    static void choose(class_437 s, boolean blockType, int col, int row) {
        // The button at (140, 160) opens the block-type list and the one at (140, 181) the pattern
        // list. The cell is then clicked in whichever list opened.
        click(s, 140, blockType ? 160 : 181);
        cell(s, col, row);
    }

    static class_332 draw(class_437 s) {
        // Each call renders the screen into a new context, so a context holds only that one
        // frame's drawing.
        class_332 ctx = new class_332(class_310.method_1551(), new class_11246());
        s.method_25394(ctx, 0, 0, 0f);
        return ctx;
    }

    static List<class_332.Item> items(class_437 s) { return draw(s).drawn(class_332.Item.class); }

    /**
     * The first drawn item is taken as the preview. In a list view the first item is the first
     * visible cell instead, which is why items() is used there.
     */
    static class_1799 preview(class_437 s) { return items(s).get(0).stack(); }

    static String pattern(class_1799 stack) { return stack.method_57824(AnyColor.PATTERN_COMPONENT); }

    static boolean filled(class_332 ctx, int x1, int y1, int x2, int y2, int color) {
        // The fill must match exactly, including an identity matrix and a null last component.
        return ctx.drawn(class_332.Fill.class).contains(new class_332.Fill(x1, y1, x2, y2, color, new org.joml.Matrix3x2f(), null));
    }

    /** The history swatch of a slot as drawn, or 0 when the slot is empty. */
    static int swatch(class_332 ctx, int slot) {
        // Slots are 20 wide at 24-pixel steps from x 107, on rows 198 to 221. Slot 0 spans 107 to
        // 127 and slot 8 spans 299 to 319, so a click at (117, 211) lands on slot 0.
        int left = 107 + 24 * slot;
        return ctx.drawn(class_332.Fill.class).stream().filter(f -> f.x1() == left && f.y1() == 198 && f.x2() == left + 20 && f.y2() == 221)
                .mapToInt(class_332.Fill::color).findFirst().orElse(0);
    }

    public static class Wand {
        public static void main(String[] args) {
            class_310 mc = class_310.method_1551();
            MinecraftServer server = mc.method_1576();
            // Using the wand with the server world and player must succeed but open no screen;
            // only the client call opens the picker.
            assertEquals(class_1269.field_5812, AnyColor.COLOR_WAND.method_7836(server.method_30002(), server.players().get(0), class_1268.field_5808));
            assertNull(mc.field_1755, "the server side opens no screen");
            assertEquals(class_1269.field_5812, AnyColor.COLOR_WAND.method_7836(mc.field_1687, mc.field_1724, class_1268.field_5808));
            ColorPickerScreen s = assertInstanceOf(ColorPickerScreen.class, mc.field_1755);
            // The screen is sized 427 by 240, and the first texture drawn is the main panel at its
            // origin.
            assertEquals(List.of(427, 240), List.of(s.field_22789, s.field_22790));
            class_332 ctx = draw(s);
            class_332.Texture panel = ctx.drawn(class_332.Texture.class).get(0);
            assertEquals(List.of("textures/gui/color_picker_panel.png", 93, 5), List.of(panel.texture().method_12832(), panel.x(), panel.y()));
            assertTrue(ctx.drawn(class_332.Text.class).stream().anyMatch(t -> t.text().equals("Block Forge")));
        }
    }

    public static class Controls {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            // With no saved settings the picker starts at 61, 98, 153. That is #3D6299 (0x3D,
            // 0x62, 0x99), hue 216, saturation 60 and brightness 60.
            assertEquals(List.of("61", "98", "153"), rgb(s));
            assertEquals(List.of("216", "60", "60"), hsb(s));
            assertEquals("#3D6299", hex(s));
            // Saturation/brightness square: press at its top-right corner, drag to the middle, release.
            s.method_25402(177, 33, 0);
            assertEquals("#0066FF", hex(s));
            s.method_25403(141, 69, 0, -36, 36);
            s.method_25406(141, 69, 0);
            // This drag comes after the release, so the colour stays at the middle's #405980.
            s.method_25403(105, 105, 0, -36, 36);
            assertEquals("#405980", hex(s));
            // The crosshair fill sits at (141, 69), where the release left the point.
            assertTrue(filled(draw(s), 137, 68, 144, 69, 0xFFFFFFFF), "crosshair in the middle");
            click(s, 183, 33);                                   // hue bar top: hue 1
            assertEquals("#804040", hex(s));
            assertTrue(filled(draw(s), 178, 32, 188, 34, 0xFFFFFFFF), "hue marker at the top");
            s.method_25402(314, 40, 0);                           // R slider right end, dragged to the left end
            assertEquals("#FF4040", hex(s));
            // The R slider runs 65 pixels from 249 to 314. Dragging by -65 takes red from 255 to
            // 0, while green and blue stay at 64.
            s.method_25403(249, 40, 0, -65, 0);
            s.method_25406(249, 40, 0);
            assertEquals(List.of("0", "64", "64"), rgb(s));
            click(s, 314, 131);                                   // brightness slider right end
            // Full brightness applied to 0, 64, 64 (hue 180, full saturation) gives #00FFFF.
            assertEquals("#00FFFF", hex(s));
            s.method_25402(249, 99, 0);                           // hue slider: 0, dragged to 1/3
            assertEquals("#FF0000", hex(s));
            // 65 / 3.0 is a third of the slider, hue 1/3, which turns #FF0000 into #00FF00. The dx
            // of 21 is that distance rounded down.
            s.method_25403(249 + 65 / 3.0, 99, 0, 21, 0);
            s.method_25406(249 + 65 / 3.0, 99, 0);
            assertEquals("#00FF00", hex(s));
            click(s, 249 + 32.5, 115);                            // saturation slider middle
            // Half saturation at full brightness keeps green at 255 and raises red and blue to
            // 128.
            assertEquals(List.of("128", "255", "128"), rgb(s));
            // R field: letters are refused, at most three digits.
            type(s, 220, 40, "1x23");
            s.method_25400('4', 0);
            // The x is refused and the fourth digit does not fit, so red becomes 123, which is
            // 0x7B.
            assertEquals(List.of("123", "255", "128"), rgb(s));
            assertEquals("#7BFF80", hex(s));
            // Hex field: a partial value changes nothing, the complete one applies.
            setHex(s, "#ff80");
            assertEquals(List.of("123", "255", "128"), rgb(s));
            // The sixth digit completes #ff8000. It applies at once and is shown in upper case.
            s.method_25400('0', 0);
            s.method_25400('0', 0);
            assertEquals(List.of("255", "128", "0"), rgb(s));
            assertEquals(List.of("30", "100", "100"), hsb(s));
            assertEquals("#FF8000", hex(s));
            class_332 ctx = draw(s);
            class_332.Item item = ctx.drawn(class_332.Item.class).get(0);
            assertEquals(0xFF8000, item.stack().method_57824(AnyColor.COLOR_COMPONENT));
            // The preview item is drawn at (128, 113) at twice its size.
            assertEquals(new org.joml.Matrix3x2f().translate(128, 113).scale(2), item.pose());
            assertTrue(filled(ctx, 312, 35, 314, 45, 0xFFFFFFFF), "R slider marker at the right end");
            assertTrue(ctx.drawn(class_332.Text.class).stream().anyMatch(t -> t.text().equals("#FF8000")));
            // History: Create records the colour; its swatch brings it back.
            click(s, 305, 170);
            click(s, 141, 69);
            assertEquals("#806040", hex(s));
            click(s, 117, 211);
            assertEquals("#FF8000", hex(s));
            // The swatch draws the colour with alpha FF.
            assertEquals(0xFFFF8000, swatch(draw(s), 0));
        }
    }

    public static class Lists {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            // The block-type list draws its own panel at (93, 7) in place of the main one.
            click(s, 140, 160);
            class_332 ctx = draw(s);
            class_332.Texture list = ctx.drawn(class_332.Texture.class).get(0);
            assertEquals(List.of("textures/gui/color_picker_list.png", 93, 7), List.of(list.texture().method_12832(), list.x(), list.y()));
            assertTrue(ctx.drawn(class_332.Text.class).stream().anyMatch(t -> t.text().equals("Block Type")));
            s.method_25404(256, 0, 0);                            // Escape returns to the main view
            // After Escape in a list view the same screen is still open. Escape on the main view
            // closes it, as SaveOnClose checks.
            assertEquals(s, class_310.method_1551().field_1755);
            assertEquals("Flat", label(s, 140, 181));
            click(s, 140, 181);                                   // Texture: Block's 29 patterns, 4 rows of 4 shown
            List<class_332.Item> shown = items(s);
            // Four rows of four cells are drawn, clipped to the rectangle from (101, 53) to (216,
            // 168).
            assertEquals(16, shown.size());
            assertEquals("smooth", pattern(shown.get(0).stack()));
            assertEquals(new net.minecraft.class_8030(101, 53, 216, 168), shown.get(0).scissor());
            s.method_25401(200, 100, 0, -1);                      // wheel down one row
            // One row down makes the fifth pattern the first one visible.
            assertEquals("stripped_wood", pattern(items(s).get(0).stack()));
            // The search field is at (150, 37). "brick" keeps two patterns, and cell (1, 0) picks
            // the second of them.
            type(s, 150, 37, "brick");
            shown = items(s);
            assertEquals(List.of("bricks", "cracked_bricks"), shown.stream().map(i -> pattern(i.stack())).toList());
            cell(s, 1, 0);
            assertEquals("Cracked Bricks", label(s, 140, 181));
            assertEquals("cracked_bricks", pattern(preview(s)));
            click(s, 140, 160);
            // A search in the type list works the same way, and changing the type leaves the
            // pattern at Cracked Bricks.
            type(s, 150, 37, "slab");
            cell(s, 1, 0);
            assertEquals(List.of("Vertical Slab", "Cracked Bricks"), List.of(label(s, 140, 160), label(s, 140, 181)));
            assertEquals(AnyColor.ANY_COLOR_VERTICAL_SLAB.method_8389(), preview(s).method_7909());
            click(s, 140, 181);
            click(s, 317, 37);                                    // the X button
            assertEquals("Cracked Bricks", label(s, 140, 181));
            assertEquals(s, class_310.method_1551().field_1755);
        }
    }

    public static class Create {
        public static void main(String[] args) {
            class_310 mc = class_310.method_1551();
            MinecraftServer server = mc.method_1576();
            class_3222 player = server.players().get(0);
            // Thirty-five stacks of 64 crystals go into the inventory before the picker opens.
            // Slot 35 must still be empty after the first Create and must hold the slabs after the
            // second.
            for (int i = 0; i < 35; i++) player.method_31548().method_7394(new class_1799(AnyColor.COLOR_CRYSTAL, 64));
            ColorPickerScreen s = open();
            setHex(s, "#FF8000");
            choose(s, true, 1, 0);                                // Slab
            choose(s, false, 0, 1);                               // Bricks
            // Three clicks on the amount button at (210, 181) take it from x1 to x8. Two clicks,
            // as in SaveOnClose, give x4.
            for (int i = 0; i < 3; i++) click(s, 210, 181);
            assertEquals("x8", label(s, 210, 181));
            click(s, 305, 170);                                   // crystals in hand, not the wand: nothing comes
            assertTrue(player.method_31548().method_5438(35).method_7960());
            // With the wand in slot 0, the second Create gives the stack.
            player.method_31548().method_5447(0, new class_1799(AnyColor.COLOR_WAND));
            click(s, 305, 170);
            class_1799 got = player.method_31548().method_5438(35);
            assertEquals(8, got.method_7947());
            assertEquals(AnyColor.ANY_COLOR_SLAB.method_8389(), got.method_7909());
            assertEquals(0xFF8000, got.method_57824(AnyColor.COLOR_COMPONENT));
            assertEquals("bricks", pattern(got));
            assertEquals(new class_9280(11), got.method_57824(net.minecraft.class_9334.field_49637));
            // The name joins the hex value with the pattern and type names.
            assertEquals("#FF8000 Brick Slab", got.method_57824(net.minecraft.class_9334.field_49631).getString());
            // The inventory is full now: each unit of a new colour is dropped.
            setHex(s, "#00FF00");
            click(s, 305, 170);
            // Collects every entity within 1000 blocks of the origin in each direction and keeps
            // only the stacks of item entities.
            List<class_1799> dropped = server.method_30002().method_8335(null, new class_238(-1e3, -1e3, -1e3, 1e3, 1e3, 1e3)).stream()
                    .filter(e -> e instanceof class_1542).map(e -> ((class_1542) e).method_6983()).toList();
            // The 8 units arrive as 8 separate drops of one each.
            assertEquals(8, dropped.size());
            assertTrue(dropped.stream().allMatch(d -> d.method_7947() == 1 && d.method_57824(net.minecraft.class_9334.field_49631).getString().equals("#00FF00 Brick Slab")));
            class_332 ctx = draw(s);
            // The newest colour comes first, then the earlier one. Slot 2 has no swatch and reads
            // 0.
            assertEquals(List.of(0xFF00FF00, 0xFFFF8000, 0), List.of(swatch(ctx, 0), swatch(ctx, 1), swatch(ctx, 2)));
        }
    }

    public static class SaveOnClose {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            setHex(s, "#FF8000");
            choose(s, true, 1, 0);
            choose(s, false, 0, 1);
            // Two clicks on the amount button give x4, which the saved file then shows.
            click(s, 210, 181);
            click(s, 210, 181);
            click(s, 305, 170);
            // Escape on the main view closes the screen. The file the test reads afterwards must
            // hold these settings.
            s.method_25404(256, 0, 0);
            assertNull(class_310.method_1551().field_1755);
        }
    }

    public static class Restore {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            // A new screen built from the file restores the colour, type, pattern, amount and
            // first history swatch.
            assertEquals("#FF8000", hex(s));
            assertEquals(List.of("Slab", "Bricks", "x4"), List.of(label(s, 140, 160), label(s, 140, 181), label(s, 210, 181)));
            assertEquals(0xFFFF8000, swatch(draw(s), 0));
        }
    }

    public static class Conversions {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            type(s, 220, 56, "300");                              // above 255: clamped, the field rewritten
            assertEquals(List.of("61", "255", "153"), rgb(s));
            click(s, 249 + 32.5, 40);                             // R slider half way: 127, truncated
            // Half of 65 pixels is 127.5 of 255. The value is cut to 127, not rounded to 128.
            assertEquals("127", rgb(s).get(0));
            s.method_25402(177, 105, 0);                          // square's bottom-right edge: saturation 1, brightness 0
            assertEquals(List.of("100", "0"), hsb(s).subList(1, 3));
            // The drag ends at (400, -50), 223 right and 155 up from the press and far outside the
            // square, yet saturation and brightness stop at 100.
            s.method_25403(400, -50, 0, 223, -155);               // dragged past the square: clamped
            s.method_25406(400, -50, 0);
            assertEquals(List.of("100", "100"), hsb(s).subList(1, 3));
            click(s, 183, 105);                                   // hue bar bottom: hue 0
            assertEquals("#FF0000", hex(s));
        }
    }

    public static class Hex {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            // A value without the # sign is accepted.
            setHex(s, "00ff00");
            assertEquals("#00FF00", hex(s));
            // A letter out of range, five digits and a minus sign each leave the colour at 0, 255,
            // 0.
            for (String bad : List.of("#12345G", "12345", "#-12345")) {
                setHex(s, bad);
                assertEquals(List.of("0", "255", "0"), rgb(s), bad);
            }
        }
    }

    public static class FilterScroll {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            click(s, 140, 181);
            // Search ignores case: "BRICK" finds the same two patterns as "brick".
            type(s, 150, 37, "BRICK");
            assertEquals(2, items(s).size());
            type(s, 150, 37, "zzz");
            class_332 ctx = draw(s);
            assertEquals(0, ctx.drawn(class_332.Item.class).size());
            // With no matches, no fill starts at x 315, where the scrollbar is drawn.
            assertTrue(ctx.drawn(class_332.Fill.class).stream().noneMatch(f -> f.x1() == 315), "no scrollbar");
            type(s, 150, 37, "");
            // The 29 patterns make 8 rows and 4 are shown, so the offset stops at 4. The view then
            // shows the last 13 patterns, from index 16.
            s.method_25401(200, 100, 0, -10);                     // past the end: offset 4 of 4
            List<class_332.Item> shown = items(s);
            assertEquals(List.of(13, "pillar_modern"), List.of(shown.size(), pattern(shown.get(0).stack())));
            s.method_25401(200, 100, 0, 0.5);                     // a fraction scrolls nothing
            // One row back gives offset 3. The first pattern shown is index 12, cracked_bricks,
            // and the thumb is drawn from y 154 to 187.
            s.method_25401(200, 100, 0, 1);
            ctx = draw(s);
            assertEquals("cracked_bricks", pattern(ctx.drawn(class_332.Item.class).get(0).stack()));
            assertTrue(filled(ctx, 315, 154, 321, 187, 0xFF888888), "thumb at 3 of 4");
            type(s, 150, 37, "e");                                // a new search starts at the top
            assertEquals("stripped_log", pattern(items(s).get(0).stack()));
            // 19 matches fill 5 rows, so scrolling two rows stops at offset 1. Cell (1, 0) then
            // picks the sixth match, Tiles.
            s.method_25401(200, 100, 0, -2);                      // 19 matches: offset 1 at most
            cell(s, 1, 0);                                        // clicks follow the scrolled rows
            assertEquals("Tiles", label(s, 140, 181));
        }
    }

    public static class Fallback {
        public static void main(String[] args) {
            ColorPickerScreen s = open();
            // Unscrolled, cell (3, 2) is the twelfth pattern of the Block list.
            choose(s, false, 3, 2);                               // Block: Bricks
            click(s, 140, 160);                                   // type icons show Bricks where offered, else Flat
            List<class_1799> icons = items(s).stream().map(class_332.Item::stack).toList();
            // Each type icon is found by its item. The slab icon carries bricks, and the glass
            // icon carries its first pattern, smooth.
            assertEquals(List.of("bricks", "smooth"), List.of(AnyColor.ANY_COLOR_SLAB, AnyColor.ANY_COLOR_GLASS).stream()
                    .map(b -> pattern(icons.stream().filter(st -> st.method_7909() == b.method_8389()).findFirst().orElseThrow())).toList());
            cell(s, 2, 2);                                        // Glass offers no Bricks: its first entry
            assertEquals("Full", label(s, 140, 181));
            click(s, 140, 160);
            cell(s, 1, 0);                                        // Slab offers Bricks again: restored
            // The earlier choice, Bricks, is remembered while a type that lacks it is shown, and
            // it returns with Slab.
            assertEquals("Bricks", label(s, 140, 181));
            choose(s, true, 1, 3);                                // Door
            // Door has no Bricks, so its first pattern is shown. Fence offers Bricks, so the
            // remembered choice returns.
            assertEquals("Door 1", label(s, 140, 181));
            choose(s, true, 3, 2);                                // Fence
            assertEquals("Bricks", label(s, 140, 181));
        }
    }

    public static class History {
        public static void main(String[] args) {
            class_746 player = class_310.method_1551().field_1724;
            // Adding 2 again moves it to the front rather than adding a second entry.
            for (int c = 1; c <= 3; c++) ColorHistory.add(player, c);
            ColorHistory.add(player, 2);
            assertEquals(List.of(2, 3, 1), ColorHistory.get(player));
            for (int c = 4; c <= 11; c++) ColorHistory.add(player, c);
            // Eight more colours make eleven entries, and the oldest two, 3 and 1, are dropped to
            // keep nine.
            assertEquals(List.of(11, 10, 9, 8, 7, 6, 5, 4, 2), ColorHistory.get(player));
            // A player with a new random UUID has an empty history, so entries are kept per
            // player.
            assertEquals(List.of(), ColorHistory.get(new class_746(class_310.method_1551().field_1687, UUID.randomUUID())));
            class_332 ctx = draw(open());
            // Swatches draw each colour with alpha FF. Colour 11 becomes 0xFF00000B in slot 0, and
            // colour 2 becomes 0xFF000002 in slot 8, the last slot.
            assertEquals(List.of(0xFF00000B, 0xFF000002), List.of(swatch(ctx, 0), swatch(ctx, 8)));
        }
    }

    public static class Broken {
        public static void main(String[] args) {
            ByteArrayOutputStream log = new ByteArrayOutputStream();
            PrintStream err = System.err;
            // stderr is redirected while the picker opens so the load error can be read. The
            // finally block restores it even if opening throws.
            System.setErr(new PrintStream(log, true));
            ColorPickerScreen s;
            try {
                s = open();
            } finally {
                System.setErr(err);
            }
            assertTrue(log.toString().contains("Failed to load color picker data"), log.toString());
            // The broken file leaves every setting at its default, the same start as in Controls.
            assertEquals("#3D6299", hex(s));
            assertEquals(List.of("Block", "Flat", "x1"), List.of(label(s, 140, 160), label(s, 140, 181), label(s, 210, 181)));
        }
    }

    public static class OddAmount {
        public static void main(String[] args) {
            class_3222 player = class_310.method_1551().method_1576().players().get(0);
            player.method_31548().method_5447(0, new class_1799(AnyColor.COLOR_WAND));
            ColorPickerScreen s = open();
            // Hue 0 with full saturation and brightness from the file gives #FF0000.
            assertEquals("#FF0000", hex(s));
            // The file asks for amount 3, which the button does not offer, so it shows x1.
            assertEquals(List.of("Fence", "Planks", "x1"), List.of(label(s, 140, 160), label(s, 140, 181), label(s, 210, 181)));
            class_332 ctx = draw(s);
            // The single stored colour fills slot 0 and leaves slot 1 empty.
            assertEquals(List.of(0xFF00FF00, 0), List.of(swatch(ctx, 0), swatch(ctx, 1)));
            click(s, 305, 170);                                   // Create sends one unit, not three
            // The created stack must sit in slot 1 with a count of 1.
            assertEquals(1, player.method_31548().method_5438(1).method_7947());
        }
    }
}
