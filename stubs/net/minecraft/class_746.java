// Stand-in for Minecraft's ClientPlayerEntity (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(class_638 world, UUID uuid) {
        super(world, uuid);
    }
}
