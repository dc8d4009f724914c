// Stand-in for Fabric Loader's net.fabricmc.api.ModInitializer (not the real Fabric Loader).
package net.fabricmc.api;

/** A mod's main entrypoint; the loader calls it once at start. */
public interface ModInitializer {
    void onInitialize();
}
