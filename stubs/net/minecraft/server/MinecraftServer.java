// Stand-in for Minecraft's integrated server (a stand-in written from the mod's calls, not the game's code).
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.minecraft.class_3218;
import net.minecraft.class_3222;

/** One server world and its players; tasks handed to it run on the server at once. */
public class MinecraftServer implements Executor {
    private final class_3218 world = new class_3218();
    private final List<class_3222> players = new ArrayList<>();

    public class_3218 method_30002() {
        return world;
    }

    public class_3222 join(UUID uuid) {
        class_3222 player = new class_3222(world, uuid);
        players.add(player);
        world.method_8649(player);
        return player;
    }

    public List<class_3222> players() {
        return players;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
