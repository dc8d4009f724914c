// Stand-in for Minecraft's Selectable interface (yarn: net.minecraft.client.gui.Selectable).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * Marks an element the screen can select (for narration and navigation in the game). Here it
 * only bounds what a screen accepts as a drawable child.
 */
public interface class_6379 {
}
