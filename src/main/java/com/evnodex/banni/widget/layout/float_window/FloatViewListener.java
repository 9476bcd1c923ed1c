package com.evnodex.banni.widget.layout.float_window;

/**
 * What the user did on the float window.
 */
public interface FloatViewListener {
    void onClose();

    void onClick();

    void onDoubleClick();
}
