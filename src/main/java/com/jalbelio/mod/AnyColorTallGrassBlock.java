/*
 * Defines a two-part colourable block on top of class_2320, where each part has its own
 * AnyColorBlockEntity. method_9567 places the upper part one position above the placed one and
 * copies the stack's colour into both block entities. On later neighbour updates that leave the
 * block in place, method_9559 copies the lower part's colour to the upper part again. method_9576
 * and method_9556 change what is passed along when the block is broken.
 */
package com.jalbelio.mod;

import com.mojang.serialization.MapCodec;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2320;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2498;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_4970;
import net.minecraft.class_5558;
import net.minecraft.class_4538;
import net.minecraft.class_10225;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

public class AnyColorTallGrassBlock extends class_2320 implements class_2343 {
    public static final MapCodec<AnyColorTallGrassBlock> CODEC = method_54094(AnyColorTallGrassBlock::new);

    public AnyColorTallGrassBlock(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public MapCodec<? extends class_2320> method_53969() {
        return CODEC;
    }

    @Override
    public class_2498 method_9573(class_2680 state) {
        return class_2498.field_11535;
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new AnyColorBlockEntity(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        return null;
    }

    @Override
    protected class_2680 method_9559(class_2680 state, class_4538 world, class_10225 tickView, class_2338 pos, class_2350 direction, class_2338 neighborPos, class_2680 neighborState, class_5819 random) {
        class_2680 result = super.method_9559(state, world, tickView, pos, direction, neighborPos, neighborState, random);
        // Sync color between upper and lower half
        if (result.method_27852(this) && state.method_11654(field_10929) == class_2756.field_12609 && world instanceof class_1937 w) {
            class_2338 lowerPos = pos.method_10074();
            class_2586 lower = w.method_8321(lowerPos);
            class_2586 upper = w.method_8321(pos);
            // If either block entity is missing or of another type, nothing is copied.
            if (lower instanceof AnyColorBlockEntity lowerBE && upper instanceof AnyColorBlockEntity upperBE) {
                upperBE.setColor(lowerBE.getColor());
            }
        }
        return result;
    }

    @Override
    public void method_9567(class_1937 world, class_2338 pos, class_2680 state, class_1309 placer, class_1799 stack) {
        class_2338 upperPos = pos.method_10084();
        // The upper part is placed before the colour is applied, so its block entity can be looked
        // up below; flag 3 is passed to method_8652.
        world.method_8652(upperPos, class_2320.method_37458(world, upperPos,
                this.method_9564().method_11657(field_10929, class_2756.field_12609)), 3);

        // Copy color from item to both block entities
        int color = stack.method_57825(AnyColor.COLOR_COMPONENT, 0xFFFFFF);
        // The colour defaults to 0xFFFFFF, and each block entity is checked on its own, so one
        // part can be coloured even if the other lookup fails.
        class_2586 lower = world.method_8321(pos);
        if (lower instanceof AnyColorBlockEntity be) be.setColor(color);
        class_2586 upper = world.method_8321(upperPos);
        if (upper instanceof AnyColorBlockEntity be) be.setColor(color);
    }

    /**
     * On the server (world.field_9236 false): if player.method_7337() is false, method_9511 is
     * called with the player's held stack and no block entity; otherwise method_30036 runs.
     */
    @Override
    public class_2680 method_9576(class_1937 world, class_2338 pos, class_2680 state, class_1657 player) {
        if (!world.field_9236) {
            if (player.method_7337()) {
                method_30036(world, pos, state, player);
            } else {
                // No block entity is passed, and the stack comes from player.method_6047().
                method_9511(state, world, pos, null, player, player.method_6047());
            }
        }
        // The super call always runs and its result is returned, on both the client and the
        // server.
        return super.method_9576(world, pos, state, player);
    }

    @Override
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, @Nullable class_2586 blockEntity, class_1799 tool) {
        // The super call receives class_2246.field_10124's default state instead of the broken
        // state; blockEntity and tool are passed unchanged.
        super.method_9556(world, player, pos, class_2246.field_10124.method_9564(), blockEntity, tool);
    }
}
