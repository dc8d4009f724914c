// Stand-in for Minecraft's MinecraftClient (yarn: net.minecraft.client.MinecraftClient).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

/**
 * The client: one per run, in a single-player game. It holds the open screen, the text renderer,
 * the client's player and world and the integrated server, on which the same player has joined.
 * Screens open at the GUI size in scaled pixels: a 1280 by 720 window at GUI scale 3 (427 by 240).
 */
public class class_310 {
    private static class_310 instance;

    /** currentScreen */
    public class_437 field_1755;
    /** textRenderer */
    public final class_327 field_1772 = new class_327();
    /** player */
    public class_746 field_1724;
    /** world */
    public class_638 field_1687;

    private final class_4599 bufferBuilders = new class_4599();
    private final MinecraftServer server = new MinecraftServer();
    private final int scaledWidth = 427;
    private final int scaledHeight = 240;

    protected class_310() {
        java.util.UUID uuid = java.util.UUID.randomUUID();
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, uuid);
        field_1687.method_8649(field_1724);
        server.join(uuid);
    }

    /** getInstance */
    public static synchronized class_310 method_1551() {
        if (instance == null) instance = new class_310();
        return instance;
    }

    /** setScreen: the new screen (null closes the open one) is initialised with the GUI size. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.method_25423(this, scaledWidth, scaledHeight);
    }

    /** getServer: the integrated server of a single-player game, null when there is none. */
    public MinecraftServer method_1576() {
        return server;
    }

    /** getBufferBuilders: the buffers the client draws with. */
    public class_4599 method_22940() {
        return bufferBuilders;
    }

    /** shouldFilterText: the stand-in client has no profanity filter, so never. */
    public boolean method_33883() {
        return false;
    }
}
