// Stand-in for Minecraft's RegistryWrapper (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
