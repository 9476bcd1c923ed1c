/* Stand-in for SuperTextView (com.coorchice.library.SuperTextView): a TextView whose solid colour and
 * stroke go into a GradientDrawable background (the layout's own GradientDrawable background when it
 * has one), with a start-to-end colour shader (a LinearGradient in the ShaderMode direction) drawn
 * over it; setUrlImage loads a picture through Glide and draws it over the whole view under the text;
 * setDrawable2Rotate turns the end compound drawable; the text shader paints the text itself with a
 * gradient. The background shader is drawn once shader colours are set, unless setShaderEnable(false)
 * was called (the library's layout attributes do not exist here). */
package com.coorchice.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

public class SuperTextView extends AppCompatTextView {

    private float mStrokeWidth;
    private int mStrokeColor = Color.BLACK;
    private Boolean mShaderEnable;
    private boolean mShaderColorsSet;
    private int mShaderStartColor;
    private int mShaderEndColor;
    private ShaderMode mShaderMode = ShaderMode.TOP_TO_BOTTOM;
    private Drawable mDrawable;
    private boolean mTextShaderEnable;
    private int mTextShaderStartColor;
    private int mTextShaderEndColor;
    private ShaderMode mTextShaderMode = ShaderMode.TOP_TO_BOTTOM;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Fills the background with the colour. */
    public SuperTextView setSolid(int color) {
        backgroundShape().setColor(color);
        invalidate();
        return this;
    }

    /** Outlines the background with a line of this width (px). */
    public SuperTextView setStrokeWidth(float width) {
        mStrokeWidth = width;
        backgroundShape().setStroke((int) Math.ceil(width), mStrokeColor);
        invalidate();
        return this;
    }

    public SuperTextView setStrokeColor(int color) {
        mStrokeColor = color;
        backgroundShape().setStroke((int) Math.ceil(mStrokeWidth), color);
        invalidate();
        return this;
    }

    /** The background as a GradientDrawable (the current one, mutated, or a new one set). */
    private GradientDrawable backgroundShape() {
        Drawable background = getBackground();
        if (background instanceof GradientDrawable) {
            return (GradientDrawable) background.mutate();
        }
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.TRANSPARENT);
        setBackground(shape);
        return shape;
    }

    public SuperTextView setShaderEnable(boolean enable) {
        mShaderEnable = enable;
        invalidate();
        return this;
    }

    public SuperTextView setShaderStartColor(int color) {
        mShaderStartColor = color;
        mShaderColorsSet = true;
        invalidate();
        return this;
    }

    public SuperTextView setShaderEndColor(int color) {
        mShaderEndColor = color;
        mShaderColorsSet = true;
        invalidate();
        return this;
    }

    public SuperTextView setShaderMode(ShaderMode mode) {
        mShaderMode = mode == null ? ShaderMode.TOP_TO_BOTTOM : mode;
        invalidate();
        return this;
    }

    /** The picture drawn over the whole view, under the text. */
    /** Draws the text itself with a start-to-end colour gradient. */
    public SuperTextView setTextShaderEnable(boolean enable) {
        mTextShaderEnable = enable;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderStartColor(int color) {
        mTextShaderStartColor = color;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderEndColor(int color) {
        mTextShaderEndColor = color;
        invalidate();
        return this;
    }

    public SuperTextView setTextShaderMode(ShaderMode mode) {
        mTextShaderMode = mode == null ? ShaderMode.TOP_TO_BOTTOM : mode;
        invalidate();
        return this;
    }

    private void showDrawable(Drawable drawable) {
        mDrawable = drawable;
        invalidate();
    }

    /** Loads the picture at url through Glide and shows it as the view's drawable. */
    public SuperTextView setUrlImage(String url) {
        Activity activity = activityOf(getContext());
        if (activity != null && activity.isDestroyed()) {
            return this;
        }
        Glide.with(this).load(url).into(new CustomViewTarget<SuperTextView, Drawable>(this) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                showDrawable(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                showDrawable(errorDrawable);
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                showDrawable(placeholder);
            }
        });
        return this;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Turns the end (right) compound drawable by the given degrees (Android 6 and later). */
    public SuperTextView setDrawable2Rotate(float rotate) {
        Drawable[] relative = getCompoundDrawablesRelative();
        Drawable[] absolute = getCompoundDrawables();
        boolean useRelative = relative[2] != null;
        Drawable end = useRelative ? relative[2] : absolute[2];
        if (end != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RotateDrawable rotated;
            if (end instanceof RotateDrawable) {
                rotated = (RotateDrawable) end;
            } else {
                rotated = new RotateDrawable();
                rotated.setDrawable(end);
                rotated.setFromDegrees(0f);
                rotated.setToDegrees(360f);
                rotated.setBounds(end.getBounds());
                if (useRelative) {
                    setCompoundDrawablesRelative(relative[0], relative[1], rotated, relative[3]);
                } else {
                    setCompoundDrawables(absolute[0], absolute[1], rotated, absolute[3]);
                }
            }
            float degrees = ((rotate % 360f) + 360f) % 360f;
            rotated.setLevel((int) (degrees / 360f * 10000));
        }
        invalidate();
        return this;
    }

    private boolean isShaderEnable() {
        return mShaderEnable != null ? mShaderEnable : mShaderColorsSet;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (isShaderEnable()) {
            mRect.set(mStrokeWidth, mStrokeWidth, width - mStrokeWidth, height - mStrokeWidth);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setShader(createShader(mShaderMode, mShaderStartColor, mShaderEndColor, width, height));
            canvas.drawRect(mRect, mPaint);
            mPaint.setShader(null);
        }
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, width, height);
            mDrawable.draw(canvas);
        }
        if (mTextShaderEnable) {
            getPaint().setShader(createShader(mTextShaderMode, mTextShaderStartColor, mTextShaderEndColor,
                    width, height));
            super.onDraw(canvas);
            getPaint().setShader(null);
        } else {
            super.onDraw(canvas);
        }
    }

    private static Shader createShader(ShaderMode mode, int startColor, int endColor, int width, int height) {
        float x0 = 0;
        float y0 = 0;
        float x1 = 0;
        float y1 = 0;
        switch (mode) {
            case TOP_TO_BOTTOM:
                y1 = height;
                break;
            case BOTTOM_TO_TOP:
                y0 = height;
                break;
            case LEFT_TO_RIGHT:
                x1 = width;
                break;
            case RIGHT_TO_LEFT:
                x0 = width;
                break;
        }
        return new LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP);
    }

    /** Direction in which the shader goes from its start colour to its end colour. */
    public enum ShaderMode {
        TOP_TO_BOTTOM,
        BOTTOM_TO_TOP,
        LEFT_TO_RIGHT,
        RIGHT_TO_LEFT
    }
}
