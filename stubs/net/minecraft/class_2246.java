// Stand-in for Minecraft's Blocks (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = class_2378.method_10230(class_7923.field_41175,
        class_2960.method_60655("minecraft", "air"), new class_2248(air()) {
            @Override
            protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
                return class_259.method_1073();
            }
        });

    private static class_4970.class_2251 air() {
        class_4970.class_2251 settings = class_4970.class_2251.method_9637().method_9634();
        settings.replaceable = true;
        return settings;
    }
}
