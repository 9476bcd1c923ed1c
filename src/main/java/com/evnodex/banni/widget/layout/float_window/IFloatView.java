package com.evnodex.banni.widget.layout.float_window;

/**
 * The float window's view, as its owner sees it.
 */
public interface IFloatView {
    void setFloatViewListener(FloatViewListener listener);
}
