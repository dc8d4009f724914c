// Stand-in for Minecraft's AbstractParentElement (yarn: net.minecraft.client.gui.AbstractParentElement).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** Keeps the focused child and the dragging flag of a parent element. */
public abstract class class_362 implements class_4069 {
    private class_364 focused;
    private boolean dragging;

    @Override
    public final boolean method_25397() {
        return dragging;
    }

    @Override
    public void method_25398(boolean dragging) {
        this.dragging = dragging;
    }

    @Override
    public class_364 method_25399() {
        return focused;
    }

    /** The old focused child loses focus and the new one (if any) gains it. */
    @Override
    public void method_25395(class_364 focused) {
        if (this.focused == focused) return;
        if (this.focused != null) this.focused.method_25365(false);
        if (focused != null) focused.method_25365(true);
        this.focused = focused;
    }

    /** Losing focus clears the focused child. */
    @Override
    public void method_25365(boolean focused) {
        if (!focused) method_25395(null);
    }

    @Override
    public boolean method_25370() {
        return focused != null;
    }
}
