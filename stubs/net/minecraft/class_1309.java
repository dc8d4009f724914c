// Stand-in for Minecraft's LivingEntity (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_1309 extends class_1297 {
    protected class_1309(class_1937 world, double width, double height) {
        super(world, width, height);
    }
}
