/*
 * Keeps a RelativeLayout at a fixed aspect ratio, deriving its height from its width and ignoring
 * the height its parent offers. The ratio is read once from XML in the three-argument constructor,
 * which the others chain into.
 */
package com.evnodex.banni.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evnodex.banni.R;

import java.lang.ref.WeakReference;

public class ScaleLayout extends RelativeLayout {
    float defaultWidthToHeight=1.0f; //height:width
    float widthToHeight;

    private WeakReference<Context> contextRef;


    public ScaleLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        contextRef=new WeakReference<Context>(context);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScaleLayout);
        widthToHeight=ta.getFloat(0,defaultWidthToHeight);
        ta.recycle();
    }


    public ScaleLayout(Context context, AttributeSet attrs){
        this(context,attrs,0);
        contextRef=new WeakReference<Context>(context);
    }


    public ScaleLayout(Context context){
        this(context,null);
        contextRef=new WeakReference<Context>(context);
    }



    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a suggested size of 0, getDefaultSize yields the spec size for EXACTLY or AT_MOST
        // and 0 for UNSPECIFIED; the height is that width times the ratio, truncated, so 300 px at
        // 0.75 gives 225.
        setMeasuredDimension(
                getDefaultSize(0, widthMeasureSpec),
                (int) (getDefaultSize(0, widthMeasureSpec) * widthToHeight));
        int childWidthSize = getMeasuredWidth();
        int childHeightSize = getMeasuredHeight();
        // EXACTLY specs make RelativeLayout keep these sizes and measure its children inside them.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize, MeasureSpec.EXACTLY);
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(childHeightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

}
