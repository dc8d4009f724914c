/*
 * A network payload carrying an RGB int, a pattern name and a block type, registered under the id
 * apeiron:create_color_block. The codec writes the int and then the two strings, and reads them
 * back in the same order, so the writer and reader must change together.
 */
package com.jalbelio.mod;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record CreateColorBlockPayload(int rgb, String pattern, String blockType) implements class_8710 {
    public static final class_2960 ID = class_2960.method_60655("apeiron", "create_color_block");
    public static final class_8710.class_9154<CreateColorBlockPayload> PAYLOAD_ID = new class_8710.class_9154<>(ID);
    public static final class_9139<class_2540, CreateColorBlockPayload> CODEC =
        class_9139.method_56438(
            (payload, buf) -> {
                buf.method_53002(payload.rgb());
                buf.method_10814(payload.pattern());
                buf.method_10814(payload.blockType());
            },
            buf -> new CreateColorBlockPayload(buf.readInt(), buf.method_19772(), buf.method_19772())
        );

    @Override public class_8710.class_9154<? extends class_8710> method_56479() { return PAYLOAD_ID; }
}
