// Stand-in for Minecraft's BlockState (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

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

    /**
     * This is true only for the one air block, while the game's isAir also holds for cave air and
     * void air.
     */
    public boolean method_26215() { return manager.owner == class_2246.field_10124; }

    public class_265 method_26218(class_1922 world, class_2338 pos) {
        return manager.owner.method_9530(this, world, pos, NO_CONTEXT);
    }

    public class_2498 method_26231() { return manager.owner.method_9573(this); }

    public class_265 method_26220(class_1922 world, class_2338 pos) {
        return manager.owner.method_9549(this, world, pos, NO_CONTEXT);
    }

    /** The side is full when the boxes reaching it cover its square: every cell between their edges lies in one. */
    public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
        int a = side.method_10166().ordinal(), u = a == 0 ? 1 : 0, v = a == 2 ? 1 : 2;
        List<double[]> faces = new ArrayList<>();
        TreeSet<Double> us = new TreeSet<>(List.of(0.0, 1.0)), vs = new TreeSet<>(List.of(0.0, 1.0));
        for (class_238 b : method_26220(world, pos).boxes) {
            double[] min = {b.field_1323, b.field_1322, b.field_1321}, max = {b.field_1320, b.field_1325, b.field_1324};
            if (side.dx + side.dy + side.dz > 0 ? max[a] < 1 : min[a] > 0) continue;
            faces.add(new double[]{min[u], min[v], max[u], max[v]});
            us.add(min[u]); us.add(max[u]); vs.add(min[v]); vs.add(max[v]);
        }
        for (double u0 : us.subSet(0.0, 1.0)) {
            double cu = (u0 + us.higher(u0)) / 2;
            for (double v0 : vs.subSet(0.0, 1.0)) {
                double cv = (v0 + vs.higher(v0)) / 2;
                if (faces.stream().noneMatch(f -> f[0] <= cu && cu <= f[2] && f[1] <= cv && cv <= f[3])) return false;
            }
        }
        return true;
    }

    public boolean method_26212(class_1922 world, class_2338 pos) {
        // This matches only a single 0..1 box, so a full cube split into several boxes gives false
        // here but true in the game, which compares the space the shape fills.
        return method_26220(world, pos).equals(class_259.method_1077());
    }

    public boolean method_26184(class_4538 world, class_2338 pos) {
        return manager.owner.method_9558(this, world, pos);
    }

    @Override public String toString() {
        // It appends the Java map of properties to values rather than the game's [name=value,...]
        // list.
        return "Block{" + class_7923.field_41175.method_10221(manager.owner) + "}" + values;
    }
}
