// Stand-in for Minecraft's RotationAxis (yarn: net.minecraft.util.math.RotationAxis).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import org.joml.Quaternionf;

/** A rotation about one axis, as a JOML quaternion. */
@FunctionalInterface
public interface class_7833 {
    /** POSITIVE_X */
    class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians);
    /** POSITIVE_Y */
    class_7833 field_40716 = radians -> new Quaternionf().rotationY(radians);

    Quaternionf rotation(float radians);

    default Quaternionf rotationDegrees(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
