/* Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip.item.NormalItemView), with the app's
 * 4-argument initialize: an icon over a title; checked it shows the checked drawable, or plays the named asset
 * animation with Lottie when that asset exists; a red badge shows the unread-message number. */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Icon and title tab.
 */
public class NormalItemView extends BaseTabItem {
    private final ImageView mIcon;
    private final TextView mTitle;
    private final TextView mBadge;
    private final FrameLayout mIconBox;
    private LottieAnimationView mLottie;
    private int mDefaultDrawable;
    private int mCheckedDrawable;
    private int mDefaultTextColor = 0xFF666666;
    private int mCheckedTextColor = 0xFF56ABE4;
    private boolean mChecked;

    public NormalItemView(Context context) {
        this(context, null);
    }

    public NormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        mIconBox = new FrameLayout(context);
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mIconBox.addView(mIcon, new FrameLayout.LayoutParams(dp(26), dp(26), Gravity.CENTER));
        column.addView(mIconBox, new LinearLayout.LayoutParams(dp(40), dp(30)));
        mTitle = new TextView(context);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mTitle.setGravity(Gravity.CENTER);
        column.addView(mTitle, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(column, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));

        mBadge = new TextView(context);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setMinWidth(dp(16));
        mBadge.setPadding(dp(4), 0, dp(4), 0);
        GradientDrawable red = new GradientDrawable();
        red.setColor(0xFFF44336);
        red.setCornerRadius(dp(8));
        mBadge.setBackground(red);
        mBadge.setVisibility(GONE);
        mIconBox.addView(mBadge, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, dp(16),
                Gravity.TOP | Gravity.END));
    }

    /**
     * Sets the icons, the title and the asset name of the checked-state animation (ignored when the
     * app has no such asset).
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String title, String lottieJson) {
        mDefaultDrawable = drawableRes;
        mCheckedDrawable = checkedDrawableRes;
        mTitle.setText(title);
        if (!TextUtils.isEmpty(lottieJson) && assetExists(lottieJson)) {
            mLottie = new LottieAnimationView(getContext());
            mLottie.setAnimation(lottieJson);
            mLottie.setVisibility(GONE);
            mIconBox.addView(mLottie, 0, new FrameLayout.LayoutParams(dp(30), dp(30), Gravity.CENTER));
        }
        refresh();
    }

    private boolean assetExists(String name) {
        try (InputStream in = getContext().getAssets().open(name)) {
            return in != null;
        } catch (IOException e) {
            return false;
        }
    }

    public void setTextDefaultColor(int color) {
        mDefaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        mCheckedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        if (mChecked == checked) {
            return;
        }
        mChecked = checked;
        refresh();
        if (mLottie != null) {
            if (checked) {
                mLottie.playAnimation();
            } else {
                mLottie.cancelAnimation();
                mLottie.setProgress(0f);
            }
        }
    }

    private void refresh() {
        boolean animate = mChecked && mLottie != null;
        if (mLottie != null) {
            mLottie.setVisibility(animate ? VISIBLE : GONE);
        }
        mIcon.setVisibility(animate ? GONE : VISIBLE);
        int res = mChecked ? mCheckedDrawable : mDefaultDrawable;
        if (res != 0) {
            mIcon.setImageResource(res);
        }
        mTitle.setTextColor(mChecked ? mCheckedTextColor : mDefaultTextColor);
    }

    @Override
    public void setMessageNumber(int number) {
        // Only a number badge exists here; the library's tab items also offer a plain dot badge
        // (setHasMessage), which this stub does not have.
        if (number > 0) {
            mBadge.setText(number > 99 ? "99+" : String.valueOf(number));
            mBadge.setVisibility(VISIBLE);
        } else {
            mBadge.setVisibility(GONE);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
