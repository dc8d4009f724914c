/*
 * Places each of six AnyColor blocks from a "planks" stack through Sim and checks that the placed
 * entity's nbt carries Sim.RGB and the expected pattern. That nbt is then loaded into a fresh
 * entity of the same type and must come back equal, and the packet and method_16887 must carry it
 * too. Every assertion is labelled with the entity's simple class name, so a failure names the
 * block.
 */
package com.jalbelio.mod;

import static com.jalbelio.mod.AnyColor.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2622;

import org.junit.jupiter.api.Test;

/** Colour and pattern go to NBT and back, and ride along in the update packet and the chunk data. */
class BlockDataTest {
    /**
     * Only S and "roundTrip" are handed to Sim.run; S.main passes whatever arguments it gets on to
     * Sim.dispatch.
     */
    @Test void blockEntityDataRoundTripsAndIsSent() throws Exception { Sim.run(S.class, "roundTrip"); }

    public static class S {
        public static void main(String[] args) throws Throwable { Sim.dispatch(S.class, args); }

        static void roundTrip() {
            Sim sim = new Sim();
            class_2248[] blocks = {ANY_COLOR_BLOCK, ANY_COLOR_SLOPE, ANY_COLOR_PYRAMID, ANY_COLOR_PRISM, ANY_COLOR_SIGN, ANY_COLOR_HANGING_SIGN};
            for (int i = 0; i < blocks.length; i++) {
                // Blocks stand three apart on x (0, 3, ..., 15) at y 1, so each block has its own
                // position.
                class_2338 pos = new class_2338(3 * i, 1, 0);
                sim.place(Sim.stack(blocks[i], "planks"), class_2350.field_11043, pos);
                class_2586 placed = sim.be(pos);
                String what = placed.getClass().getSimpleName();
                class_2487 nbt = placed.method_38244(null);
                assertEquals(Sim.RGB, nbt.method_10550("Color"), what);
                // Only index 0, ANY_COLOR_BLOCK, is expected to hold an empty pattern; the other
                // five keep "planks" from the stack.
                assertEquals(i == 0 ? "" : "planks", nbt.method_10558("Pattern"), what);

                // The new entity is built from the placed one's type, position and state before
                // the nbt goes in. It must be of the same class and give back an nbt equal to the
                // one it was fed.
                class_2586 loaded = placed.method_11017().method_11032(pos, placed.method_11010());
                loaded.method_58690(nbt, null);
                assertEquals(what, loaded.getClass().getSimpleName());
                assertEquals(nbt, loaded.method_38244(null), what);

                // The cast fails unless the packet is a class_2622. Its position, type and data
                // must all match the placed entity.
                class_2622 packet = (class_2622) placed.method_38235();
                assertEquals(pos, packet.method_11293(), what);
                assertEquals(placed.method_11017(), packet.method_11291(), what);
                assertEquals(nbt, packet.method_11290(), what);
                assertEquals(nbt, placed.method_16887(null), what);
            }
        }
    }
}
