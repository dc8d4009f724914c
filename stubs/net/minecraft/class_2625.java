// Stand-in for Minecraft's SignBlockEntity (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/** A sign's two sides of text and the size its renderer lays them out in. */
public class class_2625 extends class_2586 {
    private class_8242 field_43295;
    private class_8242 field_43296;

    public class_2625(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
        this.field_43295 = this.method_49852();
        this.field_43296 = this.method_49852();
    }

    /** Four empty lines in black, not glowing. */
    protected class_8242 method_49852() {
        class_2561[] lines = new class_2561[4];
        for (int i = 0; i < lines.length; i++) {
            lines[i] = class_2561.method_43473();
        }
        return new class_8242(lines, lines, class_1767.field_7963, false);
    }

    public int method_45469() {
        return 10;
    }

    public int method_45470() {
        return 90;
    }

    public class_8242 method_49853() {
        return field_43295;
    }

    public class_8242 method_49854() {
        return field_43296;
    }

    /** setText: a player's edit of one side; whether it changed. */
    public boolean method_49840(class_8242 text, boolean front) {
        class_8242 old = front ? field_43295 : field_43296;
        if (front) field_43295 = text; else field_43296 = text;
        return text != old;
    }
}
