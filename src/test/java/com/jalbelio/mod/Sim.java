package com.jalbelio.mod;

import java.lang.reflect.InvocationTargetException;
import java.util.UUID;

import net.fabricmc.loader.impl.Launcher;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3965;

/** A server world and a creative player who uses stacks on block faces the way the game uses a block item. */
final class Sim {
    static final int RGB = 0x123456;
    final class_3218 world = new class_3218();
    final class_3222 player = new class_3222(world, new UUID(0, 1));

    Sim() {
        player.method_31549().field_7477 = true;
    }

    /** Runs the named static method of {@code scenarios} inside the loaded mod. */
    static void run(Class<?> scenarios, String name) throws Exception {
        Launcher.run(scenarios.getName(), name);
    }

    static void dispatch(Class<?> scenarios, String[] args) throws Throwable {
        try {
            scenarios.getDeclaredMethod(args[0]).invoke(null);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    static class_1799 stack(class_2248 block, String pattern) {
        return AnyColorBlockItem.createColoredStack(block, 0x12, 0x34, 0x56, pattern, 0);
    }

    /** Yaw that looks along a horizontal direction. */
    static float yaw(class_2350 look) {
        return 90f * look.method_10161();
    }

    class_2338 ground(class_2338 pos) {
        world.method_8501(pos, AnyColor.ANY_COLOR_BLOCK.method_9564());
        return pos;
    }

    /** Looks along {@code look} and uses the stack on {@code face} of {@code pos}, hit at pos + (hx, hy, hz). */
    class_1269 use(class_1799 stack, class_2350 look, class_2338 pos, class_2350 face, double hx, double hy, double hz) {
        player.method_36456(yaw(look));
        player.method_31548().method_5447(player.method_31548().field_7545, stack);
        class_3965 hit = new class_3965(new class_243(pos.method_10263() + hx, pos.method_10264() + hy, pos.method_10260() + hz), face, pos, false);
        return ((class_1747) stack.method_7909()).method_7884(new class_1838(player, class_1268.field_5808, hit));
    }

    /** Uses the stack on the middle of that face. */
    class_1269 use(class_1799 stack, class_2350 look, class_2338 pos, class_2350 face) {
        class_2338 o = pos.method_10093(face);
        return use(stack, look, pos, face, 0.5 + 0.5 * (o.method_10263() - pos.method_10263()),
            0.5 + 0.5 * (o.method_10264() - pos.method_10264()), 0.5 + 0.5 * (o.method_10260() - pos.method_10260()));
    }

    /** Puts ground under pos and uses the stack on the ground's top face. */
    class_2680 place(class_1799 stack, class_2350 look, class_2338 pos) {
        use(stack, look, ground(pos.method_10074()), class_2350.field_11036);
        return at(pos);
    }

    class_2680 at(class_2338 pos) {
        return world.method_8320(pos);
    }

    @SuppressWarnings("unchecked")
    <T> T be(class_2338 pos) {
        return (T) world.method_8321(pos);
    }

    void tick(int n) {
        for (int i = 0; i < n; i++) world.method_18765(() -> true);
    }

    class_265 shape(class_2680 state) {
        return state.method_26218(world, class_2338.field_10980);
    }

    /** Whether the point (block units) lies in the shape. */
    static boolean in(class_265 shape, double x, double y, double z) {
        boolean[] found = {false};
        shape.method_1089((x1, y1, z1, x2, y2, z2) -> found[0] |= x > x1 && x < x2 && y > y1 && y < y2 && z > z1 && z < z2);
        return found[0];
    }
}
