// Stand-in for Minecraft's PressableWidget (yarn: net.minecraft.client.gui.widget.PressableWidget).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** A widget that is pressed when clicked: it draws its message centred in its bounds. */
public abstract class class_4264 extends class_339 {

    public class_4264(int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
    }

    /** onPress */
    public abstract void method_25306();

    @Override
    public void method_25348(double mouseX, double mouseY) {
        method_25306();
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        class_327 textRenderer = class_310.method_1551().field_1772;
        String label = method_25369().getString();
        int textX = method_46426() + (method_25368() - textRenderer.method_1727(label)) / 2;
        int textY = method_46427() + (method_25364() - textRenderer.field_2000 + 1) / 2;
        // Active widgets write in white, inactive ones in grey.
        context.method_51433(textRenderer, label, textX, textY, 0xFFFFFFFF, true);
    }
}
