// Stand-in for Fabric Loader's net.fabricmc.api.EnvType (not the real Fabric Loader).
package net.fabricmc.api;

/** The side a game runs as. */
public enum EnvType {
    CLIENT
}
