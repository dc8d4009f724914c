// Stand-in for Minecraft's Sprite (yarn: net.minecraft.client.texture.Sprite).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** A region of a texture atlas; the project only ever passes none. */
public class class_1058 {
}
