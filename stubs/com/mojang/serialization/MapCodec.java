// Stand-in for DataFixerUpper's MapCodec (a stand-in written from the mod's calls, not the library's code).
package com.mojang.serialization;

import java.util.function.Function;

/** A block codec: it keeps the constructor that builds the block from its settings. */
public final class MapCodec<A> {
    private final Function<?, A> factory;

    private MapCodec(Function<?, A> factory) {
        this.factory = factory;
    }

    public static <S, A> MapCodec<A> of(Function<S, A> factory) {
        return new MapCodec<>(factory);
    }
}
