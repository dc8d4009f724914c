// Stand-in for Minecraft's ItemUsageContext (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_1838 {
    private final class_1937 world;
    private final class_1657 player;
    private final class_3965 hit;
    private final class_1799 stack;

    public class_1838(class_1657 player, class_1268 hand, class_3965 hit) {
        // The hand only fetches the stack and is not kept; Minecraft's context keeps it.
        this(player.field_6002, player, player.method_5998(hand), hit);
    }

    protected class_1838(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public class_2338 method_8037() { return hit.method_17777(); }

    public class_2350 method_8038() { return hit.method_17780(); }

    public class_243 method_17698() { return hit.method_17784(); }

    public class_1799 method_8041() { return stack; }

    public class_1657 method_8036() { return player; }

    public class_1937 method_8045() { return world; }

    public class_2350 method_8042() {
        return player.method_5735();
    }

    public float method_8044() {
        return player.yaw();
    }

    class_3965 hit() { return hit; }
}
