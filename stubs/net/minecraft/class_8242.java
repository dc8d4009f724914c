// Stand-in for Minecraft's SignText (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.function.Function;

/**
 * The four lines of one side of a sign, the dye and whether they glow. The stand-in client never
 * filters text, so the filtered form is not kept.
 */
public class class_8242 {
    private final class_2561[] messages;
    private final class_1767 color;
    private final boolean glowing;

    public class_8242(class_2561[] messages, class_2561[] filteredMessages, class_1767 color, boolean glowing) {
        this.messages = messages;
        this.color = color;
        this.glowing = glowing;
    }

    /** Each line turned into drawable text by the given function. */
    public class_5481[] method_49868(boolean filtered, Function<class_2561, class_5481> messageOrderer) {
        class_5481[] ordered = new class_5481[messages.length];
        for (int i = 0; i < messages.length; i++) {
            ordered[i] = messageOrderer.apply(messages[i]);
        }
        return ordered;
    }

    public boolean method_49856() {
        return glowing;
    }

    public class_1767 method_49872() {
        return color;
    }
}
