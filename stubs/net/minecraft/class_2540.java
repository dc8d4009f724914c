// Stand-in for Minecraft's PacketByteBuf (a stand-in written from the mod's calls, not the game's code).
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Bytes written in order and read back in the same order, big-endian as on the wire. */
public class class_2540 {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private int readerIndex;

    public class_2540 method_53002(int value) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public int readInt() {
        byte[] bytes = out.toByteArray();
        if (readerIndex + 4 > bytes.length) throw new IndexOutOfBoundsException("readInt past the end of the buffer");
        int value = ByteBuffer.wrap(bytes, readerIndex, 4).getInt();
        readerIndex += 4;
        return value;
    }

    public class_2540 method_10814(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        method_53002(bytes.length);
        out.writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = readInt();
        byte[] bytes = out.toByteArray();
        if (length < 0 || readerIndex + length > bytes.length) throw new IndexOutOfBoundsException("string past the end of the buffer");
        String value = new String(bytes, readerIndex, length, StandardCharsets.UTF_8);
        readerIndex += length;
        return value;
    }

    public int readableBytes() {
        return out.size() - readerIndex;
    }
}
