// Stand-in for Minecraft's ComponentType (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import com.mojang.serialization.Codec;

public final class class_9331<T> {
    private final Codec<T> codec;
    private final class_9139<? super class_2540, T> packetCodec;

    private class_9331(Codec<T> codec, class_9139<? super class_2540, T> packetCodec) {
        this.codec = codec;
        this.packetCodec = packetCodec;
    }

    public static <T> class_9332<T> method_57873() {
        return new class_9332<>();
    }

    public static class class_9332<T> {
        private Codec<T> codec;
        private class_9139<? super class_2540, T> packetCodec;

        public class_9332<T> method_57881(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public class_9332<T> method_57882(class_9139<? super class_2540, T> packetCodec) {
            this.packetCodec = packetCodec;
            return this;
        }

        public class_9331<T> method_57880() {
            return new class_9331<>(codec, packetCodec);
        }
    }
}
