// Stand-in for Minecraft's SoundEvents (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14766 = new class_3414();
    public static final class_3414 field_14791 = new class_3414();
    public static final class_3414 field_14861 = new class_3414();
    public static final class_3414 field_14954 = new class_3414();
    public static final class_3414 field_14961 = new class_3414();
    public static final class_3414 field_15002 = new class_3414();
    public static final class_3414 field_15082 = new class_3414();
    public static final class_3414 field_15131 = new class_3414();
}
