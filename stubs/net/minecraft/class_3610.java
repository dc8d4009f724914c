// Stand-in for Minecraft's FluidState (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;

    class_3610(class_3611 fluid) {
        this.fluid = fluid;
    }

    public class_3611 method_15772() {
        return fluid;
    }
}
