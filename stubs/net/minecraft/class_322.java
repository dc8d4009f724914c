// Stand-in for Minecraft's BlockColorProvider (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_322 {
    int method_1697(class_2680 state, class_1920 world, class_2338 pos, int tintIndex);
}
