package com.jalbelio.mod;

import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2625;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

/**
 * A sign that also holds the colour (0xRRGGBB, white by default) and the pattern name ("flat" or
 * "planks") its renderer draws the board with.
 */
public class AnyColorSignBlockEntity extends class_2625 {

    private int color = 0xFFFFFF;
    private String pattern = "flat";

    public AnyColorSignBlockEntity(class_2338 pos, class_2680 state) {
        this(AnyColor.ANY_COLOR_SIGN_BLOCK_ENTITY, pos, state);
    }

    /**
     * For the hanging sign, which keeps the same data under its own block entity type.
     */
    protected AnyColorSignBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }

    public void setColor(int color) {
        this.color = color;
        // Only the server marks the entity dirty and sends a block update. On the client, a set
        // only changes the local field.
        if (field_11863 != null && !field_11863.field_9236) {
            method_5431();
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public int getColor() {
        return color;
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
        if (field_11863 != null && !field_11863.field_9236) {
            method_5431();
            field_11863.method_8413(field_11867, method_11010(), method_11010(), 3);
        }
    }

    public String getPattern() {
        return pattern;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        nbt.method_10569("Color", color);
        nbt.method_10582("Pattern", pattern);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        color = nbt.method_10550("Color");
        pattern = nbt.method_10558("Pattern");
        // On the client, a block update with the unchanged state makes the new colour and pattern
        // render.
        if (field_11863 != null && field_11863.field_9236) {
            field_11863.method_16109(field_11867, method_11010(), method_11010());
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        // The initial chunk data carries the full saved NBT, so Color and Pattern arrive with the
        // chunk.
        return method_38244(registryLookup);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
