// Stand-in for Minecraft's GUI element interface (yarn: net.minecraft.client.gui.Element).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * Something on a screen that takes mouse and keyboard input. Mouse positions are in scaled GUI
 * pixels. Every handler answers whether it used the event.
 */
public interface class_364 {

    /** mouseMoved */
    default void method_16014(double mouseX, double mouseY) {
    }

    /** mouseClicked */
    default boolean method_25402(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseReleased */
    default boolean method_25406(double mouseX, double mouseY, int button) {
        return false;
    }

    /** mouseDragged */
    default boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY) {
        return false;
    }

    /** mouseScrolled; a positive vertical amount is the wheel turned away from the user (up). */
    default boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        return false;
    }

    /** keyPressed, with GLFW key codes (256 Escape, 259 Backspace, ...). */
    default boolean method_25404(int keyCode, int scanCode, int modifiers) {
        return false;
    }

    /** charTyped */
    default boolean method_25400(char chr, int modifiers) {
        return false;
    }

    /** isMouseOver */
    default boolean method_25405(double mouseX, double mouseY) {
        return false;
    }

    /** setFocused */
    void method_25365(boolean focused);

    /** isFocused */
    boolean method_25370();
}
