// Stand-in for Minecraft's WallBlock (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/** Only the type exists here, for the mod's instanceof checks: the stand-in game has no such blocks. */
public abstract class class_2544 extends class_2248 {
    public static final class_2746 field_11717 = class_2741.field_12519;
    protected class_2544(class_4970.class_2251 settings) {
        super(settings);
    }
}
