/* Stand-in for UltimateBar (com.github.zackratos.ultimatebar.UltimateBar): sets the activity's status
 * bar through its Window: drawableBar() paints it with the given drawable's colour, immersionBar()
 * makes it transparent over the content; statusDark(true) asks for dark status-bar icons. */
package com.github.zackratos.ultimatebar;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class UltimateBar {

    /** Kotlin-style companion holding the factory. */
    public static final Companion Companion = new Companion();

    private final Activity mActivity;
    private final boolean mStatusDark;
    private final Drawable mStatusDrawable;

    private UltimateBar(Builder builder) {
        mActivity = builder.mActivity;
        mStatusDark = builder.mStatusDark;
        mStatusDrawable = builder.mStatusDrawable;
    }

    /** An opaque status bar in the drawable's colour (the theme's colour when none was given). */
    public void drawableBar() {
        Window window = window();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Only a solid colour is taken from the drawable: a ColorDrawable's colour, or a
        // GradientDrawable's colour on Android 7.0 and later. Any other drawable leaves the status
        // bar colour as it was. UltimateBar itself shows the given drawable behind the status bar.
        Integer color = colorOf(mStatusDrawable);
        if (color != null) {
            window.setStatusBarColor(color);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        decor.setSystemUiVisibility(withDarkIcons(flags));
    }

    /** A transparent status bar with the content drawn under it. */
    public void immersionBar() {
        Window window = window();
        if (window == null) {
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        decor.setSystemUiVisibility(withDarkIcons(flags));
    }

    private int withDarkIcons(int flags) {
        return mStatusDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    }

    private Window window() {
        return mActivity == null ? null : mActivity.getWindow();
    }

    private static Integer colorOf(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ((ColorDrawable) drawable).getColor();
        }
        if (drawable instanceof GradientDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ColorStateList colors = ((GradientDrawable) drawable).getColor();
            if (colors != null) {
                return colors.getDefaultColor();
            }
        }
        return null;
    }

    /** Factory: UltimateBar.Companion.with(activity). */
    public static final class Companion {

        private Companion() {
        }

        public Builder with(Activity activity) {
            return new Builder(activity);
        }
    }

    /** Collects the status bar settings. */
    public static final class Builder {

        private final Activity mActivity;
        private boolean mStatusDark;
        private Drawable mStatusDrawable;

        Builder(Activity activity) {
            mActivity = activity;
        }

        /** true: dark status-bar icons (for a light bar). */
        public Builder statusDark(boolean statusDark) {
            mStatusDark = statusDark;
            return this;
        }

        public Builder statusDrawable(Drawable drawable) {
            mStatusDrawable = drawable;
            return this;
        }

        public UltimateBar create() {
            return new UltimateBar(this);
        }
    }
}
