// Stand-in for Minecraft's SignBlock (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/**
 * The standing sign: its rotation (class_2741.field_12532) turns in 16 steps of 22.5 degrees and is
 * chosen so that the front faces the player who placed it. Abstract here because the project only
 * extends it.
 */
public abstract class class_2508 extends class_2478 {
    protected class_2508(class_4719 type, class_4970.class_2251 settings) {
        super(type, settings);
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(class_2741.field_12532);
    }

    @Override
    public class_2680 method_9605(class_1750 ctx) {
        // Yaw 0 looks south, so the front turned back towards the player is yaw + 180 degrees.
        int rotation = Math.round((ctx.method_8044() + 180.0F) * 16.0F / 360.0F) & 15;
        return this.method_9564().method_11657(class_2741.field_12532, rotation);
    }

    @Override
    public float method_49814(class_2680 state) {
        return state.method_11654(class_2741.field_12532) * 22.5F;
    }
}
