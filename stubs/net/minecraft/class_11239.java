// Stand-in for Minecraft's SpecialGuiElementRenderer (yarn: net.minecraft.client.gui.render.SpecialGuiElementRenderer).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/**
 * Draws one kind of special GUI element. The game draws it into a picture of the element's size
 * that it then places on the screen; the stand-in draws it into its vertex consumers, with the
 * matrices of that picture: the origin at the picture's centre, y up, scale() pixels to a block.
 */
public abstract class class_11239<T extends class_11256> {
    /** vertexConsumers */
    protected final class_4597.class_4598 field_59933;

    protected class_11239(class_4597.class_4598 vertexConsumers) {
        this.field_59933 = vertexConsumers;
    }

    /** getElementClass */
    public abstract Class<T> method_70903();

    /** render */
    protected abstract void method_70905(T state, class_4587 matrices);

    /** getName */
    protected abstract String method_70906();

    /** render: one element, at the window's scale factor. */
    public final void method_70913(T state, class_11246 guiState, int windowScaleFactor) {
        float width = (state.comp_4124() - state.comp_4122()) * windowScaleFactor;
        float height = (state.comp_4125() - state.comp_4123()) * windowScaleFactor;
        float scale = state.comp_4133() * windowScaleFactor;
        class_4587 matrices = new class_4587();
        matrices.method_46416(width / 2, height / 2, 0);
        matrices.method_22905(scale, scale, -scale);
        method_70905(state, matrices);
        field_59933.method_22993();
    }
}
