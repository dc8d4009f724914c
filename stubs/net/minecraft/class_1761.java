// Stand-in for Minecraft's ItemGroup (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

public class class_1761 {
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
