// Stand-in for Minecraft's VoxelShapes (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    public interface class_260 {
        void consume(double minX, double minY, double minZ, double maxX, double maxY, double maxZ);
    }

    public static class_265 method_1073() { return new class_265(List.of()); }

    public static class_265 method_1077() { return method_1081(0, 0, 0, 1, 1, 1); }

    public static class_265 method_1081(double x1, double y1, double z1, double x2, double y2, double z2) {
        return new class_265(List.of(new class_238(x1, y1, z1, x2, y2, z2)));
    }

    /**
     * This only appends boxes not already present, while the game's union merges the shapes and
     * simplifies the result.
     */
    public static class_265 method_1084(class_265 first, class_265 second) {
        List<class_238> boxes = new ArrayList<>(first.boxes);
        for (class_238 b : second.boxes) if (!boxes.contains(b)) boxes.add(b);
        return new class_265(boxes);
    }

    public static class_265 method_17786(class_265 first, class_265... others) {
        class_265 shape = first;
        for (class_265 s : others) shape = method_1084(shape, s);
        return shape;
    }
}
