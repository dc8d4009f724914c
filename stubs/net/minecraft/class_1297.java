// Stand-in for Minecraft's Entity (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_1297 {
    public class_1937 field_6002;
    private double x, y, z;
    private float yaw;
    private final double width, height;

    protected class_1297(class_1937 world, double width, double height) {
        this.field_6002 = world;
        this.width = width;
        this.height = height;
    }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void method_36456(float yaw) { this.yaw = yaw; }

    float yaw() { return yaw; }

    class_238 box() {
        return new class_238(x - width / 2, y, z - width / 2, x + width / 2, y + height, z + width / 2);
    }

    /** South at yaw 0, west at 90, north at 180, east at 270. */
    public class_2350 method_5735() {
        int quarter = Math.floorMod(Math.round(yaw / 90f), 4);
        return new class_2350[]{class_2350.field_11035, class_2350.field_11039, class_2350.field_11043, class_2350.field_11034}[quarter];
    }

    /** The six directions, the one the entity looks along most first. */
    class_2350[] facingOrder() {
        double yawRad = Math.toRadians(yaw);
        double lx = -Math.sin(yawRad), ly = 0, lz = Math.cos(yawRad);
        class_2350[] dirs = class_2350.values();
        java.util.Arrays.sort(dirs, java.util.Comparator.comparingDouble(d -> -(d.dx * lx + d.dy * ly + d.dz * lz)));
        return dirs;
    }
}
