// Stand-in for Minecraft's NbtCompound (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Its toString prints the Java map form (key=value), not the game's SNBT form such as {key:1}.
 */
public class class_2487 {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void method_10569(String key, int value) {
        entries.put(key, value);
    }

    public int method_10550(String key) {
        return entries.get(key) instanceof Integer i ? i : 0;
    }

    public void method_10582(String key, String value) {
        entries.put(key, value);
    }

    public String method_10558(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 n && n.entries.equals(entries); }

    @Override public int hashCode() { return entries.hashCode(); }

    @Override public String toString() { return entries.toString(); }
}
