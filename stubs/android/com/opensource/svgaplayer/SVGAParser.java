/* Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAParser): reads the bytes of an animation (a URL on a
 * worker thread) and reports an SVGAVideoEntity, or an error when nothing could be read, on the main thread. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Reads animation files. Results always arrive later on the main thread.
 */
public class SVGAParser {
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public SVGAParser(Context context) {
    }

    /** Reads the stream now, closing it afterwards when asked. */
    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        deliver(read(inputStream, closeInputStream), callback);
    }

    /** Downloads the URL on a worker thread. */
    public void parse(final URL url, final ParseCompletion callback) {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                byte[] data;
                try {
                    data = read(url.openStream(), true);
                } catch (IOException | RuntimeException e) {
                    data = null;
                }
                deliver(data, callback);
            }
        }, "SVGAParser");
        worker.setDaemon(true);
        worker.start();
    }

    private static byte[] read(InputStream in, boolean close) {
        if (in == null) {
            return null;
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        } finally {
            if (close) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing more to read anyway
                }
            }
        }
    }

    private void deliver(final byte[] data, final ParseCompletion callback) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (data == null || data.length == 0) {
                    callback.onError();
                } else {
                    callback.onComplete(new SVGAVideoEntity());
                }
            }
        });
    }

    /** Result of a parse. */
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }
}
