// Stand-in for Minecraft's BlockState (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
    private static final class_3726 NO_CONTEXT = new class_3726() {};
    private final class_2689<class_2248, class_2680> manager;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2689<class_2248, class_2680> manager, Map<class_2769<?>, Comparable<?>> values) {
        this.manager = manager;
        this.values = values;
    }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + this);
        return (T) value;
    }

    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        if (!values.containsKey(property)) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + this);
        }
        if (!property.values.contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + this + ", it is not an allowed value");
        }
        Map<class_2769<?>, Comparable<?>> changed = new HashMap<>(values);
        changed.put(property, value);
        return manager.stateFor(changed);
    }

    boolean has(class_2769<?> property) { return values.containsKey(property); }

    public class_2248 method_26204() { return manager.owner; }

    public boolean method_27852(class_2248 block) { return manager.owner == block; }

    public boolean method_26215() { return manager.owner == class_2246.field_10124; }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return manager.owner.method_9530(this, world, pos, NO_CONTEXT);
    }

    public class_2498 method_26231() { return manager.owner.method_9573(this); }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return manager.owner.method_9549(this, world, pos, NO_CONTEXT);
    }

    /** Whether the collision shape has one box that covers the whole face on that side. */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
        for (class_238 b : method_26220(world, pos).boxes) {
            boolean full = switch (side.method_10166()) {
                case field_11048 -> (side.dx > 0 ? b.field_1320 >= 1 : b.field_1323 <= 0) && b.field_1322 <= 0 && b.field_1325 >= 1 && b.field_1321 <= 0 && b.field_1324 >= 1;
                case field_11052 -> (side.dy > 0 ? b.field_1325 >= 1 : b.field_1322 <= 0) && b.field_1323 <= 0 && b.field_1320 >= 1 && b.field_1321 <= 0 && b.field_1324 >= 1;
                case field_11051 -> (side.dz > 0 ? b.field_1324 >= 1 : b.field_1321 <= 0) && b.field_1323 <= 0 && b.field_1320 >= 1 && b.field_1322 <= 0 && b.field_1325 >= 1;
            };
            if (full) return true;
        }
        return false;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        return method_26220(world, pos).equals(class_259.method_1077());
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return manager.owner.method_9558(this, world, pos);
    }

    @Override public String toString() {
        return "Block{" + class_7923.field_41175.method_10221(manager.owner) + "}" + values;
    }
}
