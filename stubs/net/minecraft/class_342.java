// Stand-in for Minecraft's TextFieldWidget (yarn: net.minecraft.client.gui.widget.TextFieldWidget).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * A one-line text field. Text set or typed passes the predicate and is cut to the maximum length
 * (32 unless set); every accepted change reaches the change listener. Typed characters go in at the
 * cursor while the field is focused; Backspace removes the character before it and End moves it to
 * the end of the text.
 */
public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private int cursor;
    private Predicate<String> textPredicate = Objects::nonNull;
    private Consumer<String> changedListener;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    /** setChangedListener */
    public void method_1863(Consumer<String> changedListener) {
        this.changedListener = changedListener;
    }

    /** setTextPredicate */
    public void method_1890(Predicate<String> textPredicate) {
        this.textPredicate = textPredicate;
    }

    /** setMaxLength */
    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
    }

    /** getText */
    public String method_1882() {
        return text;
    }

    /** setText: refused when the predicate refuses it; the cursor goes to the end. */
    public void method_1852(String text) {
        if (!textPredicate.test(text)) return;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        cursor = this.text.length();
        method_1874(this.text);
    }

    /** write: inserts at the cursor what still fits, if the predicate takes the result. */
    public void method_1867(String inserted) {
        int room = maxLength - text.length();
        String part = inserted.length() > room ? inserted.substring(0, room) : inserted;
        String newText = new StringBuilder(text).insert(cursor, part).toString();
        if (!textPredicate.test(newText)) return;
        text = newText;
        cursor += part.length();
        method_1874(text);
    }

    /** onChanged */
    private void method_1874(String newText) {
        if (changedListener != null) changedListener.accept(newText);
    }

    /** isActive: focused. */
    public boolean method_20315() {
        return method_25370();
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!method_20315()) return false;
        if (isValidChar(chr)) {
            method_1867(Character.toString(chr));
            return true;
        }
        return false;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        if (!method_20315()) return false;
        switch (keyCode) {
            case 259 -> backspace();
            case 269 -> cursor = text.length();   // End
            default -> { return false; }
        }
        return true;
    }

    private void backspace() {
        if (cursor == 0) return;
        String newText = text.substring(0, cursor - 1) + text.substring(cursor);
        if (!textPredicate.test(newText)) return;
        text = newText;
        cursor--;
        method_1874(text);
    }

    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int x = method_46426(), y = method_46427();
        // Border (white when focused, grey otherwise) and black inside.
        context.method_25294(x - 1, y - 1, x + field_22758 + 1, y + field_22759 + 1,
                method_25370() ? 0xFFFFFFFF : 0xFFA0A0A0);
        context.method_25294(x, y, x + field_22758, y + field_22759, 0xFF000000);
        int textY = y + (field_22759 - 8) / 2;
        context.method_51433(textRenderer, text, x + 4, textY, 0xFFE0E0E0, true);
        if (method_25370()) {
            int cursorX = x + 4 + textRenderer.method_1727(text.substring(0, cursor));
            context.method_25294(cursorX, textY - 1, cursorX + 1, textY + 1 + textRenderer.field_2000, 0xFFD0D0D0);
        }
    }

    /** The characters chat and text fields accept: not the section sign, control characters or DEL. */
    private static boolean isValidChar(char c) {
        return c != '\u00a7' && c >= ' ' && c != 127;
    }
}
