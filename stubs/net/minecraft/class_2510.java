// Stand-in for Minecraft's StairsBlock (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/** Only the type exists here, for the mod's instanceof checks: the stand-in game has no such blocks. */
public abstract class class_2510 extends class_2248 {
    protected class_2510(class_4970.class_2251 settings) {
        super(settings);
    }
}
