// Stand-in for Minecraft's Properties (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.List;

/**
 * Shared block properties, by name. A property's first listed value is what class_2689 gives a new
 * block's default state, so a block using facing here starts out facing north.
 */
public final class class_2741 {
    public static final class_2753 field_12481 = new class_2753("facing",
        List.of(class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034));
    public static final class_2746 field_12484 = class_2746.method_11825("powered");
    public static final class_2746 field_12487 = class_2746.method_11825("east");
    public static final class_2746 field_12489 = class_2746.method_11825("north");
    public static final class_2746 field_12491 = class_2746.method_11825("in_wall");
    public static final class_2754<class_2350.class_2351> field_12496 = class_2754.method_11850("axis", class_2350.class_2351.class);
    public static final class_2754<class_2778> field_12503 = class_2754.method_11850("shape", class_2778.class);
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2754<class_2760> field_12518 = class_2754.method_11850("half", class_2760.class);
    public static final class_2746 field_12519 = class_2746.method_11825("up");
    public static final class_2746 field_12527 = class_2746.method_11825("west");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_12540 = class_2746.method_11825("south");
    public static final class_2758 field_12532 = class_2758.method_11867("rotation", 0, 15);
    public static final class_2754<class_2738> field_12555 = class_2754.method_11850("face", class_2738.class);
}
