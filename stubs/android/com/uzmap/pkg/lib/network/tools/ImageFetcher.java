/* Stand-in for the APICloud web engine (com.uzmap.pkg.lib.network.tools.ImageFetcher): only its
 * BitmapStore interface, which com.uzmap.pkg.network.http.BitmapCache implements. */
package com.uzmap.pkg.lib.network.tools;

import android.graphics.Bitmap;

import com.uzmap.pkg.network.http.BitmapCache.CacheEntry;

/** Holder of the image fetcher's store contract. */
public final class ImageFetcher {

    private ImageFetcher() {
    }

    /** Where fetched images are kept: decoded bitmaps in memory, downloaded files on disk. */
    public interface BitmapStore {

        Bitmap getBitmap(String url);

        void putBitmap(String url, Bitmap bitmap);

        CacheEntry getFile(String url);

        CacheEntry putFile(String url, CacheEntry entry);

        /** The path a download of {@code url} is written to. */
        String getDiskPath(String url);

        /** Empties the store; a positive delay also rescans the disk directory. */
        void clear(long delayMillis);
    }
}
