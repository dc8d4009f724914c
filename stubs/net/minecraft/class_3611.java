// Stand-in for Minecraft's Fluid (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_3611 {
    /** The state of this fluid. */
    public class_3610 method_15785() {
        return new class_3610(this);
    }
}
