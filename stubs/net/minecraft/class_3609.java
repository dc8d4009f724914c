// Stand-in for Minecraft's FlowableFluid (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_3609 extends class_3611 {
    private final int tickRate;

    class_3609(int tickRate) {
        this.tickRate = tickRate;
    }

    public class_3610 method_15729(boolean falling) {
        return new class_3610(this);
    }

    public int method_15789(class_4538 world) {
        return tickRate;
    }
}
