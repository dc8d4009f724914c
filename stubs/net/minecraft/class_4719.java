// Stand-in for Minecraft's WoodType (yarn: net.minecraft.block.WoodType).
// This is a stand-in written from its callers, not the game's code.
package net.minecraft;

/** A kind of wood, known by its name. */
public final class class_4719 {
    /** OAK */
    public static final class_4719 field_21676 = new class_4719("oak");

    private final String name;

    private class_4719(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
