// Stand-in for Minecraft's DyeColor (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

/** Only the dye a sign's text starts with. */
public enum class_1767 {
    field_7963(0x000000);

    private final int signColor;

    class_1767(int signColor) {
        this.signColor = signColor;
    }

    /** The colour of sign text in this dye, as 0xRRGGBB. */
    public int method_16357() {
        return signColor;
    }
}
