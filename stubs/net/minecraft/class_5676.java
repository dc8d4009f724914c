// Stand-in for Minecraft's CyclingButtonWidget (yarn: net.minecraft.client.gui.widget.CyclingButtonWidget).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

/**
 * A button that steps through a list of values: a click moves to the next value (wrapping round),
 * a scroll moves one back (wheel up) or forward (wheel down); either way the message shows the new
 * value and the callback hears of it.
 */
public class class_5676<T> extends class_4264 {
    private final class_2561 optionText;
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_5678<T> callback;
    private final boolean optionTextOmitted;
    private int index;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, int index,
                       List<T> values, Function<T, class_2561> valueToText, class_5678<T> callback,
                       boolean optionTextOmitted) {
        super(x, y, width, height, class_2561.method_43473());
        this.optionText = optionText;
        this.index = index;
        this.values = values;
        this.valueToText = valueToText;
        this.callback = callback;
        this.optionTextOmitted = optionTextOmitted;
        method_25355(composeText(values.get(index)));
    }

    /** builder */
    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) {
        return new class_5677<>(valueToText);
    }

    @Override
    public void method_25306() {
        method_32612(1);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        if (verticalAmount > 0.0) method_32612(-1);
        else if (verticalAmount < 0.0) method_32612(1);
        return true;
    }

    /** cycle */
    private void method_32612(int amount) {
        index = Math.floorMod(index + amount, values.size());
        T value = values.get(index);
        method_25355(composeText(value));
        callback.onValueChange(this, value);
    }

    private class_2561 composeText(T value) {
        class_2561 valueText = valueToText.apply(value);
        if (optionTextOmitted) return valueText;
        return class_2561.method_43470(optionText.getString() + ": " + valueText.getString());
    }

    /** Builder */
    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T initial;
        private boolean optionTextOmitted;

        public class_5677(Function<T, class_2561> valueToText) {
            this.valueToText = valueToText;
        }

        /** omitKeyText: the message shows the value only. */
        public class_5677<T> method_32616() {
            optionTextOmitted = true;
            return this;
        }

        /** values */
        public class_5677<T> method_32620(List<T> values) {
            this.values = List.copyOf(values);
            return this;
        }

        /** initially: only a value in the list takes effect; otherwise the first value is shown. */
        public class_5677<T> method_32619(T value) {
            this.initial = value;
            return this;
        }

        /** build */
        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText,
                                          class_5678<T> callback) {
            if (values.isEmpty()) throw new IllegalStateException("No values for cycle button");
            int index = Math.max(0, values.indexOf(initial));
            return new class_5676<>(x, y, width, height, optionText, index, values,
                    valueToText, callback, optionTextOmitted);
        }
    }

    /** Callback */
    @FunctionalInterface
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
