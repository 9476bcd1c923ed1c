/* Stand-in for PagerBottomTabStrip (me.majiajie.pagerbottomtabstrip.item.BaseTabItem): one tab of the bottom bar. */
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A tab of a {@link me.majiajie.pagerbottomtabstrip.PageNavigationView}: it can be checked and carry an
 * unread-message number.
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        this(context, null);
    }

    public BaseTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setChecked(boolean checked);

    /** Shows the number in a badge; zero or less hides it. */
    public abstract void setMessageNumber(int number);
}
