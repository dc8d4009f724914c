// Stand-in for Minecraft's StateManager (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

/** Holds an owner's properties and hands out one shared state object for each combination of values. */
public class class_2689<O, S> {
    final O owner;
    final List<class_2769<?>> properties;
    private final BiFunction<class_2689<O, S>, Map<class_2769<?>, Comparable<?>>, S> factory;
    private final Map<Map<class_2769<?>, Comparable<?>>, S> states = new HashMap<>();

    private class_2689(O owner, List<class_2769<?>> properties, BiFunction<class_2689<O, S>, Map<class_2769<?>, Comparable<?>>, S> factory) {
        this.owner = owner;
        this.properties = List.copyOf(properties);
        this.factory = factory;
    }

    /** The state of this manager holding exactly these values. */
    S stateFor(Map<class_2769<?>, Comparable<?>> values) {
        return states.computeIfAbsent(Map.copyOf(values), v -> factory.apply(this, new LinkedHashMap<>(v)));
    }

    public S method_11664() {
        Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
        for (class_2769<?> p : properties) values.put(p, p.values.get(0));
        return stateFor(values);
    }

    public static class class_2690<O, S> {
        private final O owner;
        private final List<class_2769<?>> properties = new ArrayList<>();

        public class_2690(O owner) {
            this.owner = owner;
        }

        public class_2690<O, S> method_11667(class_2769<?>... props) {
            for (class_2769<?> p : props) {
                for (class_2769<?> q : properties) {
                    if (q.name.equals(p.name)) throw new IllegalArgumentException("Duplicate property " + p.name + " on " + owner);
                }
                properties.add(p);
            }
            return this;
        }

        class_2689<O, S> build(BiFunction<class_2689<O, S>, Map<class_2769<?>, Comparable<?>>, S> factory) {
            return new class_2689<>(owner, properties, factory);
        }
    }
}
