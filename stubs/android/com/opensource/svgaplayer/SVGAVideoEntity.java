/* Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): the bytes of one animation file; nothing
 * is decoded. */
package com.opensource.svgaplayer;

/**
 * A read animation file.
 */
public class SVGAVideoEntity {
    private final byte[] mData;
    private final String mCacheKey;

    SVGAVideoEntity(byte[] data, String cacheKey) {
        mData = data;
        mCacheKey = cacheKey;
    }

    /** Size of the file in bytes. */
    int getSize() {
        return mData.length;
    }

    String getCacheKey() {
        return mCacheKey;
    }
}
