// Stand-in for DataFixerUpper's Codec (a stand-in written from the mod's calls, not the library's code).
package com.mojang.serialization;

/** Only the two primitive codecs the mod names; nothing here encodes, since the stand-in saves no data. */
public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {};
    Codec<String> STRING = new Codec<>() {};
}
