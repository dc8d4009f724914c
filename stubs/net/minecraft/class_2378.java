// Stand-in for Minecraft's Registry (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
    private final Map<class_2960, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new LinkedHashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // An entry registered again under a new id passes here; Minecraft throws.
        if (registry.byId.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) { return byId.get(id); }

    public class_2960 method_10221(T entry) { return ids.get(entry); }

    public Set<class_2960> method_10235() { return new LinkedHashSet<>(byId.keySet()); }
}
