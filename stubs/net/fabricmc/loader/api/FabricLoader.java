// Stand-in for Fabric Loader's net.fabricmc.loader.api.FabricLoader (not the real Fabric Loader).
package net.fabricmc.loader.api;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/** The loader's public face. Only the config folder is offered. */
public final class FabricLoader {
    // The setting naming the config folder; default "config" under the working folder.
    private static final String CONFIG_DIR_PROPERTY = "fabric.configDir";

    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** The config folder, read from the setting on every call and created when missing. */
    public Path getConfigDir() {
        Path dir = Path.of(System.getProperty(CONFIG_DIR_PROPERTY, "config")).toAbsolutePath();
        try {
            return Files.createDirectories(dir);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot create config folder " + dir, e);
        }
    }
}
