// Stand-in for Minecraft's ItemStack (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1935 item) {
        this(item, 1);
    }

    public class_1799(class_1935 item, int count) {
        this.item = item == null ? null : item.method_8389();
        this.count = count;
    }

    public class_1792 method_7909() {
        // On an empty stack this gives null here, unlike Minecraft, which gives the air item.
        return method_7960() ? null : item;
    }

    public boolean method_7960() {
        return item == null || count <= 0;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    public void method_7939(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        this.count -= amount;
    }

    public int method_7914() {
        return item.maxCount;
    }

    public boolean method_31574(class_1792 other) {
        return !method_7960() && item == other;
    }

    public <T> T method_57379(class_9331<T> type, T value) {
        @SuppressWarnings("unchecked") T old = (T) components.put(type, value);
        return old;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        // Only components set on this stack are found here; Minecraft also gives the item's
        // default components.
        return (T) components.get(type);
    }

    public <T> T method_57825(class_9331<? extends T> type, T fallback) {
        T value = method_57824(type);
        return value != null ? value : fallback;
    }

    public <T> T method_58695(class_9331<? extends T> type, T fallback) {
        return method_57825(type, fallback);
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    /** Same item and the same components, so the two may stack. */
    public static boolean method_31577(class_1799 a, class_1799 b) {
        return a.item == b.item && a.components.equals(b.components);
    }

    @Override public String toString() { return method_7947() + " " + item + components; }
}
