// Stand-in for Minecraft's SignBlockEntityRenderer (yarn: net.minecraft.client.render.block.entity.SignBlockEntityRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Only its sign model factory is called by the project. */
public final class class_837 {
    private class_837() {
    }

    /** createSignModel: the standing (board on a post) or the wall (board only) sign of a wood type. */
    public static class_3879.class_9948 method_32157(class_5599 models, class_4719 type, boolean standing) {
        return new class_3879.class_9948(type + (standing ? " standing sign" : " wall sign"));
    }
}
