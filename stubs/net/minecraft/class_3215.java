// Stand-in for Minecraft's ServerChunkManager (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;

public class class_3215 {
    /** Positions whose block entity data waits to be sent to the clients. */
    final Set<class_2338> pendingUpdates = new LinkedHashSet<>();

    public void method_14128(class_2338 pos) {
        pendingUpdates.add(pos);
    }
}
