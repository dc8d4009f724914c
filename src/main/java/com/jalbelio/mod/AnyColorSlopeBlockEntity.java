/*
 * Keeps a slope's color (default 0xFFFFFF) and pattern string (default "flat"), saves them under
 * the NBT keys Color and Pattern, and hands them to rendering as a two-int array. Setters mark the
 * entity changed and push a block update when field_9236 is false; reading NBT when field_9236 is
 * true calls method_16109 for this position. method_38235 and method_16887 supply the update
 * packet and initial data.
 */
package com.jalbelio.mod;

import java.util.Locale;

import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachmentBlockEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class AnyColorSlopeBlockEntity extends class_2586 implements RenderAttachmentBlockEntity {

    private int color = 0xFFFFFF;
    private String pattern = "flat";

    public AnyColorSlopeBlockEntity(class_2338 pos, class_2680 state) {
        super(AnyColor.ANY_COLOR_SLOPE_BLOCK_ENTITY, pos, state);
    }

    public void setColor(int color) {
        this.color = color;
        // With no world attached only the field changes; method_8413 passes the same state as old
        // and new with flag 3.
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
    public Object getRenderAttachmentData() {
        int patternOrdinal = 0;
        try {
            patternOrdinal = AnyColorSlopePattern.valueOf(pattern.toUpperCase(Locale.ROOT)).ordinal();
        } catch (IllegalArgumentException ignored) {
            // unknown pattern names fall back to ordinal 0
        }
        // For the defaults this is {0xFFFFFF, FLAT.ordinal()}.
        return new int[]{color, patternOrdinal};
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
        // Both fields are replaced from the tag, overwriting any earlier values.
        color = nbt.method_10550("Color");
        pattern = nbt.method_10558("Pattern");
        if (field_11863 != null && field_11863.field_9236) {
            field_11863.method_16109(field_11867, method_11010(), method_11010());
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    public class_2622 toUpdatePacket() {
        return class_2622.method_38585(this);
    }

    @Override
    public class_2596 method_38235() {
        return toUpdatePacket();
    }
}
