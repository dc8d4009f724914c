// Stand-in for Minecraft's Random (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_5819 {
    static class_5819 method_43047() {
        return new class_5819() {};
    }
}
