// Stand-in for Minecraft's World (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

/**
 * Block states and block entities by position, neighbour updates, redstone power, scheduled ticks
 * and entities, as the game keeps them. Positions never set hold air.
 */
public abstract class class_1937 implements class_1936 {
    private static final class_2350[] UPDATE_ORDER = {
        class_2350.field_11039, class_2350.field_11034, class_2350.field_11033,
        class_2350.field_11036, class_2350.field_11043, class_2350.field_11035};

    public final boolean field_9236;
    private final Map<class_2338, class_2680> states = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    final List<class_1297> entities = new ArrayList<>();
    private final PriorityQueue<ScheduledTick> ticks = new PriorityQueue<>();
    private final class_5819 random = class_5819.method_43047();
    private long time;
    private long tickOrder;

    private record ScheduledTick(class_2338 pos, class_2248 target, long time, long order) implements Comparable<ScheduledTick> {
        @Override public int compareTo(ScheduledTick o) {
            return time != o.time ? Long.compare(time, o.time) : Long.compare(order, o.order);
        }
    }

    protected class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public boolean method_8608() {
        return field_9236;
    }

    @Override
    public class_2680 method_8320(class_2338 pos) {
        return states.getOrDefault(pos, class_2246.field_10124.method_9564());
    }

    @Override
    public class_2586 method_8321(class_2338 pos) {
        return blockEntities.get(pos);
    }

    @Override
    public class_3610 method_8316(class_2338 pos) {
        class_2680 state = method_8320(pos);
        return state.method_26204().method_9545(state);
    }

    /**
     * Flags as in the game: 1 updates the neighbours, 16 skips the neighbours' shape updates; a
     * block that provides a block entity gets one.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        class_2680 old = method_8320(pos);
        if (old == state) return false;
        if (state.method_26215()) states.remove(pos); else states.put(pos, state);
        class_2586 be = blockEntities.get(pos);
        if (be != null && !old.method_27852(state.method_26204())) {
            blockEntities.remove(pos);
            be = null;
        }
        if (state.method_26204() instanceof class_2343 provider) {
            if (be == null) {
                be = provider.method_10123(pos, state);
                if (be != null) {
                    be.field_11863 = this;
                    blockEntities.put(pos, be);
                }
            } else {
                be.cachedState = state;
            }
        }
        if ((flags & 1) != 0) method_8452(pos, old.method_26204());
        if ((flags & 16) == 0) {
            for (class_2350 dir : UPDATE_ORDER) {
                class_2338 neighborPos = pos.method_10093(dir);
                class_2680 neighbor = method_8320(neighborPos);
                class_2680 updated = neighbor.method_26204().method_9559(neighbor, this, this, neighborPos, dir.method_10153(), pos, state, random);
                if (updated != neighbor) method_8652(neighborPos, updated, flags & ~33);
            }
        }
        return true;
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return method_8652(pos, state, 3);
    }

    /** Tells each of the six neighbours that the block at pos changed. */
    public void method_8452(class_2338 pos, class_2248 sourceBlock) {
        for (class_2350 dir : UPDATE_ORDER) {
            class_2338 neighborPos = pos.method_10093(dir);
            class_2680 neighbor = method_8320(neighborPos);
            neighbor.method_26204().method_9612(neighbor, this, neighborPos, sourceBlock, null, false);
        }
    }

    /** The client redraws here; the stand-in has nothing to redraw. */
    public void method_8413(class_2338 pos, class_2680 oldState, class_2680 newState, int flags) {
    }

    /** The client redraws here; the stand-in has nothing to redraw. */
    public void method_16109(class_2338 pos, class_2680 oldState, class_2680 newState) {
    }

    /** No sound is played: the stand-in has no sound engine. */
    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> method_8335(class_1297 except, class_238 box) {
        List<class_1297> found = new ArrayList<>();
        for (class_1297 e : entities) {
            if (e != except && e.box().method_994(box)) found.add(e);
        }
        return found;
    }

    /** Whether any neighbour sends power into pos, strongly through a solid block or weakly. */
    public boolean method_49803(class_2338 pos) {
        for (class_2350 dir : class_2350.values()) {
            class_2338 neighborPos = pos.method_10093(dir);
            class_2680 neighbor = method_8320(neighborPos);
            int power = neighbor.method_26204().method_9524(neighbor, this, neighborPos, dir);
            if (neighbor.method_26212(this, neighborPos)) {
                for (class_2350 d : class_2350.values()) {
                    class_2338 p = neighborPos.method_10093(d);
                    class_2680 s = method_8320(p);
                    power = Math.max(power, s.method_26204().method_9603(s, this, p, d));
                }
            }
            if (power > 0) return true;
        }
        return false;
    }

    @Override
    public void method_39279(class_2338 pos, class_2248 block, int delay) {
        ticks.add(new ScheduledTick(pos, block, time + delay, tickOrder++));
    }

    @Override
    /** The stand-in world has no flowing fluids, so a fluid tick is not kept. */
    public void method_39281(class_2338 pos, class_3611 fluid, int delay) {
    }

    /** One game tick: entities touch the blocks they stand in, then due block ticks run. */
    void tickWorld() {
        time++;
        for (class_1297 e : new ArrayList<>(entities)) {
            class_238 b = e.box();
            for (int x = (int) Math.floor(b.field_1323); x < b.field_1320; x++)
                for (int y = (int) Math.floor(b.field_1322); y < b.field_1325; y++)
                    for (int z = (int) Math.floor(b.field_1321); z < b.field_1324; z++) {
                        class_2338 p = new class_2338(x, y, z);
                        class_2680 s = method_8320(p);
                        s.method_26204().method_9548(s, this, p, e);
                    }
        }
        while (!ticks.isEmpty() && ticks.peek().time <= time) {
            ScheduledTick t = ticks.poll();
            class_2680 s = method_8320(t.pos);
            if (t.target == s.method_26204() && this instanceof class_3218 server) {
                s.method_26204().method_9588(s, server, t.pos, random);
            }
        }
    }
}
