// Stand-in for Minecraft's VoxelShape (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** A shape as a list of boxes in block units (0..1). */
public class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = List.copyOf(boxes);
    }

    public boolean method_1110() { return boxes.isEmpty(); }

    public double method_1105(class_2350.class_2351 axis) {
        double max = Double.NEGATIVE_INFINITY;
        for (class_238 b : boxes) {
            max = Math.max(max, switch (axis) {
                case field_11048 -> b.field_1320;
                case field_11052 -> b.field_1325;
                case field_11051 -> b.field_1324;
            });
        }
        return max;
    }

    /** Drops boxes that lie wholly inside another box of the shape. */
    public class_265 method_1097() {
        // Overlapping or touching boxes stay apart here, while the game's simplify merges them.
        List<class_238> kept = new ArrayList<>();
        for (int i = 0; i < boxes.size(); i++) {
            class_238 b = boxes.get(i);
            boolean inside = false;
            for (int j = 0; j < boxes.size() && !inside; j++) {
                class_238 o = boxes.get(j);
                inside = j != i && o.field_1323 <= b.field_1323 && o.field_1322 <= b.field_1322 && o.field_1321 <= b.field_1321
                    && o.field_1320 >= b.field_1320 && o.field_1325 >= b.field_1325 && o.field_1324 >= b.field_1324
                    && (!o.equals(b) || j < i);
            }
            if (!inside) kept.add(b);
        }
        return new class_265(kept);
    }

    public void method_1089(class_259.class_260 consumer) {
        for (class_238 b : boxes) {
            consumer.consume(b.field_1323, b.field_1322, b.field_1321, b.field_1320, b.field_1325, b.field_1324);
        }
    }

    /**
     * This compares box sets, while the game's shapes keep Object's identity equals, so two shapes
     * built separately differ there.
     */
    @Override public boolean equals(Object o) { return o instanceof class_265 s && new java.util.HashSet<>(s.boxes).equals(new java.util.HashSet<>(boxes)); }

    @Override public int hashCode() { return new java.util.HashSet<>(boxes).hashCode(); }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
