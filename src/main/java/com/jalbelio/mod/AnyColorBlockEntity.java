/*
 * Holds one int colour per block position and carries it through setting, saving, loading and
 * sending. setColor stores the value, and only when the entity has a level whose field_9236 is
 * false does it call method_5431 and pass the position to method_14178().method_14128.
 * method_11007 and method_11014 write and read the colour under the key "Color". method_16887 and
 * method_38235 build the data and packet from this entity.
 */
package com.jalbelio.mod;

import net.fabricmc.fabric.api.rendering.data.v1.RenderAttachmentBlockEntity;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2596;
import net.minecraft.class_2602;
import net.minecraft.class_2622;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_7225;

public class AnyColorBlockEntity extends class_2586 implements RenderAttachmentBlockEntity {
    /**
     * Starts at 0xFFFFFF, the same value both blocks use when the stack carries no colour.
     */
    private int color = 0xFFFFFF;

    public AnyColorBlockEntity(class_2338 pos, class_2680 state) {
        super(AnyColor.ANY_COLOR_BLOCK_ENTITY, pos, state);
    }

    public void setColor(int color) {
        this.color = color;
        // The field is updated even with no level set; the follow-up calls are skipped then, and
        // also when field_9236 is true.
        if (this.field_11863 != null && !this.field_11863.field_9236) {
            this.method_5431();
            if (this.field_11863 instanceof class_3218 serverWorld) {
                serverWorld.method_14178().method_14128(this.field_11867);
            }
        }
    }

    public int getColor() {
        return color;
    }

    @Override
    public Object getRenderAttachmentData() {
        // Hands out the same int as getColor, boxed as an Integer.
        return color;
    }

    @Override
    protected void method_11007(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11007(nbt, registryLookup);
        // Write and read share the "Color" key; renaming it on one side stops saved colours from
        // loading.
        nbt.method_10569("Color", color);
    }

    @Override
    protected void method_11014(class_2487 nbt, class_7225.class_7874 registryLookup) {
        super.method_11014(nbt, registryLookup);
        color = nbt.method_10550("Color");
        if (field_11863 != null && field_11863.field_9236) {
            // Passes the current state as both arguments after a load on a level whose field_9236
            // is true.
            field_11863.method_16109(field_11867, method_11010(), method_11010());
        }
    }

    @Override
    public class_2487 method_16887(class_7225.class_7874 registryLookup) {
        return method_38244(registryLookup);
    }

    @Override
    public class_2596<class_2602> method_38235() {
        return class_2622.method_38585(this);
    }
}
