// Stand-in for Minecraft's LoadedEntityModels (yarn: net.minecraft.client.render.entity.model.LoadedEntityModels).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** The loaded entity models; the sign models are made from it. The stand-in holds no model data. */
public class class_5599 {
}
