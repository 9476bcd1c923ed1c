/* Stand-in for FloatWindow (com.yhao.floatwindow.MoveType): how a float window may be moved. */
package com.yhao.floatwindow;

/**
 * Move types of a float window.
 */
public class MoveType {
    /** Dragged by the user, then slides to the nearer side edge. */
    public static final int slide = 3;

    private MoveType() {
    }
}
