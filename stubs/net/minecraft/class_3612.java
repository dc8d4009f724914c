// Stand-in for Minecraft's Fluids (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_3612 {
    public static final class_3611 field_15906 = new class_3611();
    public static final class_3609 field_15910 = new class_3609(5);
}
