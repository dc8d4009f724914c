// Stand-in for Minecraft's AbstractSignBlock (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/** A sign block of some wood type; each kind of sign says how far it is turned. */
public abstract class class_2478 extends class_2237 {
    protected class_2478(class_4719 type, class_4970.class_2251 settings) {
        super(settings);
    }

    /** The turn about the vertical axis, in degrees, that the sign's renderer applies. */
    public abstract float method_49814(class_2680 state);
}
