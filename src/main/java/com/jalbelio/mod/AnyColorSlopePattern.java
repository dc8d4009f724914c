/*
 * Lists the pattern variants a slope can take, each carrying a lowercase name. Both the serialized
 * string and toString return that same name, so the two always match.
 */
package com.jalbelio.mod;

import net.minecraft.class_3542;

/**
 * Pattern types for Any-Color Slopes.
 * Must support StringIdentifiable for block state serialization.
 */
public enum AnyColorSlopePattern implements class_3542 {
    FLAT("flat"),
    BRICKS("bricks"),
    CRACKED_BRICKS("cracked_bricks"),
    PLANKS("planks"),
    COBBLE("cobble"),
    STONE("stone"),
    CHISEL_1("chisel_1"),
    CHISEL_2("chisel_2"),
    CHISEL_3("chisel_3"),
    CHISEL_4("chisel_4"),
    CHISEL_5("chisel_5"),
    CHISEL_6("chisel_6"),
    CHISEL_7("chisel_7"),
    CHISEL_8("chisel_8"),
    CHISEL_9("chisel_9"),
    CHISEL_10("chisel_10"),
    CHISEL_11("chisel_11");

    private final String name;

    AnyColorSlopePattern(String name) {
        this.name = name;
    }

    @Override
    public String method_15434() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }

}
