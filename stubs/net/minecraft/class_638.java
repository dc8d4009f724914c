// Stand-in for Minecraft's ClientWorld (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_638 extends class_1937 {
    public class_638() {
        super(true);
    }
}
