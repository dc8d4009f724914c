/*
 * Persists the color picker's hue, saturation, brightness, pattern, block type, amount and color
 * history as pretty-printed JSON in any_color_picker.json under the config directory. load reads
 * the same file back as a raw JsonObject. Both methods log I/O or parse errors instead of
 * throwing.
 */
package com.jalbelio.mod;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.loader.api.FabricLoader;

public class ColorPickerSaveData {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File FILE = FabricLoader.getInstance().getConfigDir().resolve("any_color_picker.json").toFile();

    public static void save(float hue, float saturation, float brightness,
                            String pattern, String blockType, int[] history, int amount) {
        JsonObject obj = new JsonObject();
        obj.addProperty("hue", hue);
        obj.addProperty("saturation", saturation);
        obj.addProperty("brightness", brightness);
        obj.addProperty("pattern", pattern);
        obj.addProperty("blockType", blockType);
        obj.addProperty("amount", amount);
        JsonArray arr = new JsonArray();
        // History colors are stored as plain JSON numbers in array order.
        for (int c : history) arr.add(c);
        obj.add("history", arr);

        // FileWriter replaces the whole file on each save.
        try (FileWriter writer = new FileWriter(FILE)) {
            GSON.toJson(obj, writer);
        } catch (Exception e) {
            AnyColor.LOGGER.error("Failed to save color picker data", e);
        }
    }

    public static JsonObject load() {
        // A missing file or a failed read returns null, so callers must handle null.
        if (!FILE.exists()) return null;
        try (FileReader reader = new FileReader(FILE)) {
            return GSON.fromJson(reader, JsonObject.class);
        } catch (Exception e) {
            AnyColor.LOGGER.error("Failed to load color picker data", e);
            return null;
        }
    }
}
