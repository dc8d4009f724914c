// Stand-in for Minecraft's Model (yarn: net.minecraft.client.model.Model).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** A model drawn from a state of type S. The stand-in's models hold no parts, only what they are. */
public abstract class class_3879<S> {
    private final String description;

    protected class_3879(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

    /** SinglePartModel: a model of one part tree, drawn without a state. */
    public static class class_9948 extends class_3879<class_3902> {
        public class_9948(String description) {
            super(description);
        }
    }
}
