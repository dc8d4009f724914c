// Stand-in for Minecraft's RegistryKey (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_5321<T> {
    private final class_2960 value;

    class_5321(class_2960 value) {
        this.value = value;
    }

    @Override public String toString() { return "ResourceKey[" + value + "]"; }
}
