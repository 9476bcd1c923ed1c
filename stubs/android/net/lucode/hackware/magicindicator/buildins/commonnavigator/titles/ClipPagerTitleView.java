/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView):
 * a title whose text is drawn in the text colour, and in the clip colour over the part the indicator
 * covers (the whole text when selected). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ClipPagerTitleView extends AppCompatTextView implements IPagerTitleView {

    private int mClipColor;
    private float mClipPercent;
    private boolean mClipFromLeft = true;

    public ClipPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    /** Colour of the text where the indicator covers it. */
    public void setClipColor(int clipColor) {
        mClipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float clipWidth = width * mClipPercent;
        float clipStart = mClipFromLeft ? 0 : width - clipWidth;
        float clipEnd = clipStart + clipWidth;

        canvas.save();
        if (clipWidth > 0) {
            if (mClipFromLeft) {
                canvas.clipRect(clipEnd, 0, width, height);
            } else {
                canvas.clipRect(0, 0, clipStart, height);
            }
        }
        super.onDraw(canvas);
        canvas.restore();

        Layout layout = getLayout();
        if (clipWidth <= 0 || layout == null) {
            return;
        }
        canvas.save();
        canvas.clipRect(clipStart, 0, clipEnd, height);
        int boxHeight = height - getExtendedPaddingTop() - getExtendedPaddingBottom();
        float top = getExtendedPaddingTop() + Math.max(0, (boxHeight - layout.getHeight()) / 2f);
        canvas.translate(getCompoundPaddingLeft(), top);
        TextPaint paint = getPaint();
        int oldColor = paint.getColor();
        paint.setColor(mClipColor);
        layout.draw(canvas);
        paint.setColor(oldColor);
        canvas.restore();
    }

    private void setClip(float percent, boolean fromLeft) {
        mClipPercent = Math.max(0f, Math.min(1f, percent));
        mClipFromLeft = fromLeft;
        invalidate();
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // In this stub, selecting sets the full clip and deselecting clears it; the library's
        // onSelected and onDeselected do nothing and leave the clip to onEnter and onLeave.
        setClip(1f, true);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setClip(0f, true);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Moving right, the indicator leaves over this title's right side, and the reverse.
        setClip(1f - leavePercent, !leftToRight);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        setClip(enterPercent, leftToRight);
    }
}
