// Stand-in for Minecraft's CustomModelDataComponent (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_9280 {
    private final int value;

    public class_9280(int value) {
        this.value = value;
    }

    @Override public boolean equals(Object o) { return o instanceof class_9280 c && c.value == value; }

    @Override public int hashCode() { return value; }

    @Override public String toString() { return "CustomModelData[" + value + "]"; }
}
