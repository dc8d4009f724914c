// Stand-in for Minecraft's ClickableWidget (yarn: net.minecraft.client.gui.widget.ClickableWidget).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * A rectangular widget with a message: a left-button press inside it is its click; drags and
 * releases of that button reach it as well.
 */
public abstract class class_339 implements class_4068, class_364 {
    private int x;
    private int y;
    protected int field_22758;  // width
    protected int field_22759;  // height
    private class_2561 message;
    private boolean focused;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.message = message;
    }

    /** render */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        method_48579(context, mouseX, mouseY, delta);
    }

    /** renderWidget */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        if (method_25351(button) && method_25405(mouseX, mouseY)) {
            method_25348(mouseX, mouseY);
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25406(double mouseX, double mouseY, int button) {
        return method_25351(button);
    }

    @Override
    public boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return method_25351(button);
    }

    /** onClick */
    public void method_25348(double mouseX, double mouseY) {
    }

    /** isValidClickButton: the left button. */
    protected boolean method_25351(int button) {
        return button == 0;
    }

    @Override
    public boolean method_25405(double mouseX, double mouseY) {
        return within(mouseX, mouseY);
    }

    private boolean within(double mouseX, double mouseY) {
        return mouseX >= x && mouseY >= y && mouseX < x + field_22758 && mouseY < y + field_22759;
    }

    /** setMessage */
    public void method_25355(class_2561 message) {
        this.message = message;
    }

    /** getMessage */
    public class_2561 method_25369() {
        return message;
    }

    /** getX */
    public int method_46426() {
        return x;
    }

    /** getY */
    public int method_46427() {
        return y;
    }

    /** getWidth */
    public int method_25368() {
        return field_22758;
    }

    /** getHeight */
    public int method_25364() {
        return field_22759;
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean method_25370() {
        return focused;
    }
}
