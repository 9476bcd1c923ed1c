/* Stand-in for SVGAPlayer (com.opensource.svgaplayer.SVGAVideoEntity): one animation file that was read; nothing
 * is decoded, so it holds nothing. */
package com.opensource.svgaplayer;

/**
 * A read animation file.
 */
public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
