// Stand-in for Minecraft's SignText (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.function.Function;

/** The four lines of one side of a sign, their filtered form, the dye and whether they glow. */
public class class_8242 {
    private final class_2561[] messages;
    private final class_2561[] filteredMessages;
    private final class_1767 color;
    private final boolean glowing;

    public class_8242(class_2561[] messages, class_2561[] filteredMessages, class_1767 color, boolean glowing) {
        this.messages = messages;
        this.filteredMessages = filteredMessages;
        this.color = color;
        this.glowing = glowing;
    }

    /** Each line, filtered or not, turned into drawable text by the given function. */
    public class_5481[] method_49868(boolean filtered, Function<class_2561, class_5481> messageOrderer) {
        class_2561[] lines = filtered ? filteredMessages : messages;
        class_5481[] ordered = new class_5481[lines.length];
        for (int i = 0; i < lines.length; i++) {
            ordered[i] = messageOrderer.apply(lines[i]);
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
