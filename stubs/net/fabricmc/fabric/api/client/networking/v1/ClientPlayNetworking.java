// Stand-in for Fabric API's ClientPlayNetworking (a stand-in written from the mod's calls, not Fabric's code).
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2540;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.server.MinecraftServer;

/**
 * Sends a payload to the integrated server as a connection would: encoded with its registered
 * codec into a buffer, decoded on the other side and handed to the server's receiver, whose
 * player is the server's copy of the client's player.
 */
public final class ClientPlayNetworking {
    public static void send(class_8710 payload) {
        deliver(payload.method_56479(), payload);
    }

    private static <T extends class_8710> void deliver(class_8710.class_9154<T> id, class_8710 payload) {
        var codec = PayloadTypeRegistry.playC2S().get(id);
        if (codec == null) throw new IllegalArgumentException("Payload " + id + " has no registered codec");
        class_2540 buf = new class_2540();
        @SuppressWarnings("unchecked") T typed = (T) payload;
        codec.encode(buf, typed);
        T received = codec.decode(buf);
        if (buf.readableBytes() != 0) throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
        ServerPlayNetworking.PlayPayloadHandler<T> receiver = ServerPlayNetworking.getReceiver(id);
        if (receiver == null) return;
        class_310 client = class_310.method_1551();
        MinecraftServer server = client.method_1576();
        class_3222 player = server.players().stream()
            .filter(p -> p.method_5667().equals(client.field_1724.method_5667()))
            .findFirst().orElseThrow();
        receiver.receive(received, new ServerPlayNetworking.Context() {
            @Override public MinecraftServer server() { return server; }

            @Override public class_3222 player() { return player; }
        });
    }
}
