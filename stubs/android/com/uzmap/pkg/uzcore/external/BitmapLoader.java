/* Stand-in for the APICloud web engine (com.uzmap.pkg.uzcore.external.BitmapLoader): decodes an
 * image file into a Bitmap. */
package com.uzmap.pkg.uzcore.external;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Image file decoding. */
public final class BitmapLoader {

    private BitmapLoader() {
    }

    /**
     * Decodes the image at a file path (or file:// URL).
     *
     * @param sampleSize keep one pixel of every sampleSize in each direction (1 = full size)
     * @return the bitmap, or null when the file is missing or not an image
     */
    public static Bitmap load(String path, int sampleSize) {
        if (path == null) {
            return null;
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = Math.max(1, sampleSize);
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (RuntimeException | OutOfMemoryError e) {
            return null;
        }
    }
}
