// Stand-in for Minecraft's WireOrientation (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_9904 {
}
