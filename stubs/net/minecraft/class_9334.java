// Stand-in for Minecraft's DataComponentTypes (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = class_9331.<class_2561>method_57873().method_57880();
    public static final class_9331<class_9280> field_49637 = class_9331.<class_9280>method_57873().method_57880();
}
