/*
 * Runs two checks under Launcher.run, each as the main method of a nested class. Start reads
 * AnyColor's public fields by reflection to count what sits in four registries under the apeiron
 * namespace. It also gathers what the mod adds to two item groups by firing their events into a
 * list, and checks that the payload type and its server receiver exist. Tint walks every
 * registered block, keeps those the AnyColor block entity type accepts, and checks each one's
 * colour provider.
 */
package com.jalbelio.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.ColorProviderRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_1935;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2591;
import net.minecraft.class_2960;
import net.minecraft.class_322;
import net.minecraft.class_5321;
import net.minecraft.class_638;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9331;

import org.junit.jupiter.api.Test;

/** The mod started by the loader registers its content, item group entries and payload receiver. */
class ModStartTest {
    @Test
    void modStartRegistersEverything() throws Exception {
        Launcher.run(Start.class.getName());
    }

    @Test
    void clientStartTintsEveryBlockFromItsBlockEntity() throws Exception {
        Launcher.run(Tint.class.getName());
    }

    public static class Start {
        public static void main(String[] args) throws IllegalAccessException {
            // Each count is the number of AnyColor public fields whose value is of the given
            // class. Every one of them must be registered, so 28 blocks, 28 items, 6 of class_2591
            // and 2 of class_9331.
            assertEquals(28, registered(class_7923.field_41175, class_2248.class));
            assertEquals(28, registered(class_7923.field_41178, class_1792.class));
            assertEquals(6, registered(class_7923.field_41181, class_2591.class));
            assertEquals(2, registered(class_7923.field_49658, class_9331.class));

            assertEquals(List.of(AnyColor.COLOR_CRYSTAL), entries(class_7706.field_41062));
            assertEquals(List.of(AnyColor.COLOR_WAND), entries(class_7706.field_41060));

            assertNotNull(PayloadTypeRegistry.playC2S().get(CreateColorBlockPayload.PAYLOAD_ID));
            assertNotNull(ServerPlayNetworking.getReceiver(CreateColorBlockPayload.PAYLOAD_ID));
        }

        /** Each AnyColor constant of the type is registered under apeiron: and found again by its id. */
        private static <T> int registered(class_2378<T> registry, Class<?> type) throws IllegalAccessException {
            int count = 0;
            // field.get(null) works only on static fields. Every public field of AnyColor is
            // therefore expected to be static, or the reflection throws.
            for (Field field : AnyColor.class.getFields()) {
                if (!type.isInstance(field.get(null))) continue;
                @SuppressWarnings("unchecked") T entry = (T) field.get(null);
                class_2960 id = registry.method_10221(entry);
                assertNotNull(id, field.getName());
                assertEquals("apeiron", id.method_12836(), field.getName());
                // The test uses == rather than equals: looking the id up must return the very
                // object that was registered.
                assertTrue(registry.method_10223(id) == entry, field.getName());
                count++;
            }
            return count;
        }

        private static List<class_1935> entries(class_5321<class_1761> group) {
            List<class_1935> added = new ArrayList<>();
            // Calling the invoker with added::add collects exactly what the listeners add to this
            // group. Each group must receive one entry.
            ItemGroupEvents.modifyEntriesEvent(group).invoker().modifyEntries(added::add);
            return added;
        }
    }

    /** Tint index 0 reads the block entity's colour; other layers and look-ups without a world give white. */
    public static class Tint {
        public static void main(String[] args) {
            class_638 world = new class_638();
            class_2338 pos = new class_2338(0, 64, 0);
            int tinted = 0;
            // Every block id in the registry is visited, not only AnyColor's. The filter below
            // keeps the blocks the AnyColor block entity type reports for their default state, and
            // exactly 21 must pass.
            for (class_2960 id : class_7923.field_41175.method_10235()) {
                class_2248 block = class_7923.field_41175.method_10223(id);
                if (!AnyColor.ANY_COLOR_BLOCK_ENTITY.method_20526(block.method_9564())) continue;
                class_322 provider = ColorProviderRegistry.BLOCK.get(block);
                assertNotNull(provider, id.toString());
                // The same position is used for every block. The entity read back right after
                // placing must be an AnyColorBlockEntity, or the cast fails.
                world.method_8652(pos, block.method_9564(), 3);
                ((AnyColorBlockEntity) world.method_8321(pos)).setColor(0x336699);
                // Tint index 0 must return exactly 0x336699, with no alpha bits added, because the
                // int comparison is exact.
                assertEquals(0x336699, provider.method_1697(block.method_9564(), world, pos, 0), id.toString());
                assertEquals(0xFFFFFF, provider.method_1697(block.method_9564(), world, pos, 1));
                assertEquals(0xFFFFFF, provider.method_1697(block.method_9564(), null, null, 0));
                tinted++;
            }
            assertEquals(21, tinted);
        }
    }
}
