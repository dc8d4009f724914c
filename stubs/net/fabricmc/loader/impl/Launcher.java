// Stand-in for Fabric Loader's launcher (Knot's main); not the real Fabric Loader.
package net.fabricmc.loader.impl;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.service.IMixinService;
import org.spongepowered.asm.service.MixinService;

/**
 * Starts the mods on the class path as the game's loader does: reads every {@code fabric.mod.json}, applies their
 * mixin configs (client side), creates and runs the {@code main} entrypoints, then the {@code client} ones, all
 * inside a child-first class loader. Given a class name, it then runs that class's {@code main} in the same loader.
 *
 * <p>Start: {@code java net.fabricmc.loader.impl.Launcher [MainClass [args...]]}. From a test:
 * {@code Launcher.run(Scenario.class.getName())}. Mixin is set up once per JVM; each launch gets a fresh class
 * loader, so fresh game state.
 */
public final class Launcher {
    private static final ClassLoader PARENT = Launcher.class.getClassLoader();

    private static URL[] classPath;
    private static StandInMixinService mixinService;

    private record Mod(String id, List<String> main, List<String> client, List<String> mixins) {
    }

    private Launcher() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            launch();
        } else {
            run(args[0], Arrays.copyOfRange(args, 1, args.length));
        }
    }

    /** Launches the mods, then runs {@code className}'s {@code public static void main(String[])} in their loader. */
    public static void run(String className, String... args) throws Exception {
        ClassLoader loader = launch();
        Method main = Class.forName(className, true, loader).getMethod("main", String[].class);
        if (!Modifier.isStatic(main.getModifiers())) {
            throw new IllegalArgumentException(className + ".main is not static");
        }
        System.out.println("[Loader] Running " + className);
        invokeIn(loader, main, null, (Object) args);
    }

    /**
     * Sets up Mixin (first call only), then makes a fresh child-first class loader, runs every mod's {@code main}
     * and {@code client} entrypoints in it and returns it.
     */
    public static synchronized ClassLoader launch() {
        List<Mod> mods = readMods();
        StandInMixinService mixin = initMixin(mods);
        GameClassLoader loader = new GameClassLoader(classPath(), PARENT, mixin.transformer());
        for (Mod mod : mods) {
            System.out.println("[Loader] Loading mod " + mod.id());
        }
        for (Mod mod : mods) {
            for (String name : mod.main()) {
                System.out.println("[Loader] main entrypoint " + name);
                runEntrypoint(loader, name, "net.fabricmc.api.ModInitializer", "onInitialize");
            }
        }
        for (Mod mod : mods) {
            for (String name : mod.client()) {
                System.out.println("[Loader] client entrypoint " + name);
                runEntrypoint(loader, name, "net.fabricmc.api.ClientModInitializer", "onInitializeClient");
            }
        }
        return loader;
    }

    private static StandInMixinService initMixin(List<Mod> mods) {
        if (mixinService == null) {
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            for (Mod mod : mods) {
                for (String config : mod.mixins()) {
                    System.out.println("[Loader] mixin config " + config);
                    Mixins.addConfiguration(config);
                }
            }
            IMixinService service = MixinService.getService();
            if (!(service instanceof StandInMixinService standIn)) {
                throw new IllegalStateException("Mixin chose the service " + service.getName()
                        + "; META-INF/services must name StandInMixinService first");
            }
            standIn.enterPhase(MixinEnvironment.Phase.DEFAULT);
            mixinService = standIn;
        }
        return mixinService;
    }

    private static void runEntrypoint(ClassLoader loader, String className, String type, String method) {
        try {
            Class<?> api = Class.forName(type, true, loader);
            Class<?> entrypoint = Class.forName(className, true, loader);
            if (!api.isAssignableFrom(entrypoint)) {
                throw new IllegalStateException(className + " does not implement " + type);
            }
            Object instance = entrypoint.getDeclaredConstructor().newInstance();
            invokeIn(loader, api.getMethod(method), instance);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Entrypoint " + className + " failed", e);
        }
    }

    /** Invokes with the loader as the thread's context loader; what the method throws comes out unwrapped. */
    private static void invokeIn(ClassLoader loader, Method method, Object target, Object... args) throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(loader);
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception ex) {
                throw ex;
            }
            if (cause instanceof Error err) {
                throw err;
            }
            throw e;
        } finally {
            thread.setContextClassLoader(previous);
        }
    }

    private static List<Mod> readMods() {
        List<Mod> mods = new ArrayList<>();
        try {
            for (URL url : Collections.list(PARENT.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                    JsonObject entrypoints = json.has("entrypoints") ? json.getAsJsonObject("entrypoints") : new JsonObject();
                    mods.add(new Mod(json.get("id").getAsString(), strings(entrypoints.get("main")),
                            strings(entrypoints.get("client")), strings(json.get("mixins"))));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read fabric.mod.json", e);
        }
        if (mods.isEmpty()) {
            throw new IllegalStateException("No fabric.mod.json on the class path");
        }
        return mods;
    }

    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element != null) {
            for (JsonElement item : (JsonArray) element) {
                list.add(item.getAsString());
            }
        }
        return list;
    }

    /** The class path: the URLs of this class's loader if it has them, else java.class.path. */
    static synchronized URL[] classPath() {
        if (classPath == null) {
            if (PARENT instanceof URLClassLoader urls) {
                classPath = urls.getURLs();
                return classPath;
            }
            List<URL> urls = new ArrayList<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                if (!entry.isEmpty()) {
                    try {
                        urls.add(Path.of(entry).toAbsolutePath().toUri().toURL());
                    } catch (MalformedURLException e) {
                        throw new IllegalStateException("Bad class path entry " + entry, e);
                    }
                }
            }
            classPath = urls.toArray(new URL[0]);
        }
        return classPath;
    }
}
