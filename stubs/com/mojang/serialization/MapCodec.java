// Stand-in for DataFixerUpper's MapCodec (a stand-in written from the mod's calls, not the library's code).
package com.mojang.serialization;

/** A block's codec. The stand-in saves no blocks, so a codec only stands for its block class. */
public final class MapCodec<A> {
}
