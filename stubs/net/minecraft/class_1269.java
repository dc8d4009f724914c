// Stand-in for Minecraft's ActionResult (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_1269 {
    public static final class_1269 field_5812 = new class_1269("SUCCESS");
    public static final class_1269 field_5811 = new class_1269("PASS");
    public static final class_1269 field_21466 = new class_1269("PASS_TO_DEFAULT_BLOCK_ACTION");
    public static final class_1269 field_5814 = new class_1269("FAIL");
    private final String name;

    private class_1269(String name) { this.name = name; }

    @Override public String toString() { return name; }
}
