// Stand-in for Minecraft's ServerWorld (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
    private final class_3215 chunkManager = new class_3215();

    public class_3218() {
        super(false);
    }

    public class_3215 method_14178() {
        return chunkManager;
    }

    public void method_18765(BooleanSupplier shouldKeepTicking) {
        tickWorld();
    }
}
