// Stand-in for Minecraft's Screen (yarn: net.minecraft.client.gui.screen.Screen).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen: opened by the client with a size, it builds its widgets in {@link #method_25426()};
 * drawing draws the drawable children in the order they were added; input reaches the children as
 * a parent element passes it on; Escape closes the screen.
 */
public abstract class class_437 extends class_362 implements class_4068 {
    /** client */
    protected class_310 field_22787;
    /** textRenderer */
    protected class_327 field_22793;
    /** width */
    public int field_22789;
    /** height */
    public int field_22790;
    private final List<class_364> children = new ArrayList<>();

    protected class_437(class_2561 title) {
    }

    /** init(client, width, height): takes the client's text renderer and the size, then builds. */
    public void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        method_25426();
    }

    /** init */
    protected void method_25426() {
    }

    /** addDrawableChild */
    protected <T extends class_364 & class_4068> T method_37063(T drawableElement) {
        children.add(drawableElement);
        return drawableElement;
    }

    /** clearChildren: the focus goes with them. */
    protected void method_37067() {
        children.clear();
        method_25395(null);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return children;
    }

    /** renderBackground: the game's darkened, blurred backdrop; this stand-in draws none. */
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        for (class_364 child : List.copyOf(children)) ((class_4068) child).method_25394(context, mouseX, mouseY, delta);
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (keyCode == 256) {
            method_25419();
            return true;
        }
        return super.method_25404(keyCode, scanCode, modifiers);
    }

    /** close: the client shows no screen. */
    public void method_25419() {
        if (field_22787 != null) field_22787.method_1507(null);
    }

    /** shouldPause */
    public boolean method_25421() {
        return true;
    }
}
