/* Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGACallback). */
package com.opensource.svgaplayer;

/**
 * Progress of an {@link SVGAImageView} animation.
 */
public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
