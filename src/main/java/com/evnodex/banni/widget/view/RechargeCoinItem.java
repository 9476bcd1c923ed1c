/*
 * Builds a horizontal card in code: one ImageView and three TextViews added in a fixed order over
 * a state-list background that follows the view's selected state. setText and setImg fill it, and
 * it keeps a card id that a click listener can read back from the view it receives.
 */
package com.evnodex.banni.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.evnodex.banni.utils.MethodUtils;

/**
 * One recharge card on the recharge screen: coin icon, coin amount, card name and price in a
 * rounded box whose border turns red while the item is selected.
 */
public class RechargeCoinItem extends LinearLayout {

    private ImageView ivCoin;
    private TextView tvCoins;
    private TextView tvName;
    private TextView tvPrice;
    /**
     * Kept only for callers; this view never reads it.
     */
    private String rechargeCardId;

    public RechargeCoinItem(Context context) {
        this(context, null);
    }

    public RechargeCoinItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = MethodUtils.dp2px(getContext(), 8);
        setPadding(pad, 0, pad, 0);
        setBackground(makeBackground());
        setClickable(true);

        ivCoin = new ImageView(context);
        ivCoin.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The icon is a fixed 18 dp square, and FIT_CENTER keeps the picture's aspect ratio inside
        // it.
        addView(ivCoin, new LayoutParams(MethodUtils.dp2px(getContext(), 18), MethodUtils.dp2px(getContext(), 18)));

        tvCoins = makeText(context, 14, "#333333");
        tvCoins.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams coinsParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        coinsParams.leftMargin = MethodUtils.dp2px(getContext(), 4);
        addView(tvCoins, coinsParams);

        tvName = makeText(context, 11, "#999999");
        // Zero width with weight 1 gives the name all the space left after the icon, coins and
        // price. A long name is then ellipsized rather than pushing the price off the card.
        LayoutParams nameParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        nameParams.leftMargin = MethodUtils.dp2px(getContext(), 4);
        addView(tvName, nameParams);

        tvPrice = makeText(context, 13, "#F83C57");
        addView(tvPrice, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView makeText(Context context, int sp, String color) {
        TextView tv = new TextView(context);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor(color));
        // A single line with an END ellipsis makes overflowing text end in an ellipsis instead of
        // wrapping and growing the card.
        tv.setSingleLine(true);
        tv.setEllipsize(TextUtils.TruncateAt.END);
        return tv;
    }

    private StateListDrawable makeBackground() {
        StateListDrawable states = new StateListDrawable();
        // Order matters: StateListDrawable picks the first entry that matches, and the empty state
        // set matches everything, so the selected entry must come first.
        states.addState(new int[]{android.R.attr.state_selected}, box("#FFF0F2", "#F83C57"));
        states.addState(new int[]{}, box("#FFFFFF", "#E5E5E5"));
        return states;
    }

    /**
     * Each state gets its own drawable with a fill, a 1 dp border and 6 dp corners.
     */
    private GradientDrawable box(String fill, String stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.parseColor(fill));
        drawable.setStroke(MethodUtils.dp2px(getContext(), 1), Color.parseColor(stroke));
        drawable.setCornerRadius(MethodUtils.dp2px(getContext(), 6));
        return drawable;
    }

    /**
     * The arguments come as name, coins, price, while the views sit as coins, name, price.
     */
    public void setText(String name, String coins, String price) {
        tvName.setText(name);
        tvCoins.setText(coins);
        tvPrice.setText(price);
    }

    /** Loads the card's coin picture. */
    public void setImg(Context context, String url) {
        // Glide.with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(url).into(ivCoin);
    }

    public void setRechargeCardId(String rechargeCardId) {
        this.rechargeCardId = rechargeCardId;
    }

    public String getRechargeCardId() {
        return rechargeCardId;
    }

    /** Called with this item when it is tapped. */
    public void setItemClickListener(OnClickListener listener) {
        // It becomes the view's own click listener, so the View passed to onClick is this item and
        // its getRechargeCardId can be read.
        setOnClickListener(listener);
    }
}
