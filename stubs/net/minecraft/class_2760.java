// Stand-in for Minecraft's BlockHalf (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public enum class_2760 implements class_3542 {
    field_12619("top"), field_12617("bottom");

    private final String name;

    class_2760(String name) { this.name = name; }

    @Override public String method_15434() { return name; }
}
