// Stand-in for Minecraft's Property (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.List;

public abstract class class_2769<T extends Comparable<T>> {
    final String name;
    final List<T> values;

    protected class_2769(String name, List<T> values) {
        this.name = name;
        this.values = List.copyOf(values);
    }

    public List<T> method_11898() { return values; }

    @Override public String toString() { return name + values; }
}
