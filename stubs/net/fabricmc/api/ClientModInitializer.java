// Stand-in for Fabric Loader's net.fabricmc.api.ClientModInitializer (not the real Fabric Loader).
package net.fabricmc.api;

/** A mod's client entrypoint; the loader calls it once at start, after the main entrypoints. */
public interface ClientModInitializer {
    void onInitializeClient();
}
