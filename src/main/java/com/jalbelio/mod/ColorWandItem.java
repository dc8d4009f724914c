/*
 * Using this item opens ColorPickerScreen only where method_8608 is true; both sides return
 * field_5812 regardless.
 */
package com.jalbelio.mod;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1937;
import net.minecraft.class_310;

public class ColorWandItem extends class_1792 {
    public ColorWandItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
        if (world.method_8608()) {
            class_310.method_1551().method_1507(new ColorPickerScreen());
        }
        return class_1269.field_5812;
    }
}
