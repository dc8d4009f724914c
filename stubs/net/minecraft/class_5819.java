// Stand-in for Minecraft's Random (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_5819 {
    int method_43048(int bound);

    static class_5819 method_43047() {
        java.util.Random random = new java.util.Random();
        return random::nextInt;
    }
}
