// Stand-in for Minecraft's ScheduledTickView (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public interface class_10225 {
    void method_39279(class_2338 pos, class_2248 block, int delay);

    void method_39281(class_2338 pos, class_3611 fluid, int delay);
}
