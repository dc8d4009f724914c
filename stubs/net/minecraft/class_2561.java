// Stand-in for Minecraft's Text (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_2561 {
    String getString();

    static class_5250 method_43470(String text) {
        return new class_5250(text);
    }

    static class_5250 method_43473() {
        return new class_5250("");
    }
}
