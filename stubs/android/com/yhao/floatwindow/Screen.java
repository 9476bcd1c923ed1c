/* Stand-in for FloatWindow (com.yhao.floatwindow.Screen): which screen side a ratio position refers to. */
package com.yhao.floatwindow;

/**
 * Screen dimensions a float window position can be a ratio of.
 */
public class Screen {
    public static final int width = 0;
    public static final int height = 1;

    private Screen() {
    }
}
