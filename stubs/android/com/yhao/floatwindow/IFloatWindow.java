/* Stand-in for FloatWindow (com.yhao.floatwindow.IFloatWindow): a built float window. */
package com.yhao.floatwindow;

/**
 * A float window returned by {@link FloatWindow#get(String)}.
 */
public abstract class IFloatWindow {
}
