// Stand-in for Minecraft's FluidState (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public final class class_3610 {
    private final class_3611 fluid;
    private final boolean falling;

    class_3610(class_3611 fluid, boolean falling) {
        this.fluid = fluid;
        this.falling = falling;
    }

    public class_3611 method_15772() {
        return fluid;
    }

    @Override public boolean equals(Object o) { return o instanceof class_3610 s && s.fluid == fluid && s.falling == falling; }

    @Override public int hashCode() { return fluid.hashCode() * 2 + (falling ? 1 : 0); }
}
