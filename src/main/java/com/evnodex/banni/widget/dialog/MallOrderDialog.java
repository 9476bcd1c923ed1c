/*
 * Shows a bottom-anchored purchase sheet for one product and lets the user pick a quantity,
 * starting at 1. Each quantity change recomputes the total price and the granted term from the
 * unit price string. Buy compares the total with the balance. If the total is higher, it swaps
 * this dialog for MallPayDialog. Otherwise it posts an order and, on response code 200, swaps to
 * MalBuyYesDialog. While started, the host window's alpha is lowered to 0.8, and stopping restores
 * 1, so the context passed in must be an Activity.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.utils.Arith;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MallOrderDialog extends Dialog implements View.OnClickListener{
    private Context context;
    private ImageView mFinish,mImage,mSub,mAdd;
    private TextView mName,mPrice,mBalance,mNum,tv_term;
    private SuperTextView mBuy;
    /**
     * salaprice is parsed in the constructor and again in setPrice, and balance is parsed on each
     * buy tap, so both must be numeric strings or parseDouble throws.
     */
    private String img,name,salaprice,balance;
    private String timeTypeStr,mId;
    /**
     * num is the quantity and never goes below 1. giveTime is the term granted per unit,
     * multiplied by num for display.
     */
    private int num = 1,giveTime = 0;
    /**
     * Holds num times the unit price. It starts as the one-unit price so the first display and an
     * unchanged buy both use quantity 1.
     */
    private double mTotal;
    public MallOrderDialog(Context context,
                           String mId,
                           String img,
                           String name,
                           String salaprice,
                           String balance,
                           int giveTime,
                           String timeTypeStr) {
        super(context);
        this.context = context;
        this.img = img;
        this.name = name;
        this.mId = mId;
        this.salaprice = salaprice;
        this.balance = balance;
        this.giveTime = giveTime;
        this.timeTypeStr = timeTypeStr;
        // A null salaprice throws NullPointerException and a non-numeric one throws
        // NumberFormatException, before the dialog is ever shown.
        mTotal = Double.parseDouble(salaprice);
        setCanceledOnTouchOutside(true);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_buy_mall, null);
        setContentView(convertView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The sheet is as wide as the screen and 1.2 times that tall; for example, 1080 px wide
        // gives 1080 × 1296.
        getWindow().setLayout(getWindow().getContext().getResources().getDisplayMetrics().widthPixels,
                (int) (getWindow().getContext().getResources().getDisplayMetrics().widthPixels * 1.2));
        getWindow().setGravity(Gravity.BOTTOM);

        mFinish = (ImageView) convertView.findViewById(R.id.dialog_mall_close);
        mImage = (ImageView) convertView.findViewById(R.id.dialog_mall_img);
        mSub = (ImageView) convertView.findViewById(R.id.dialog_mall_sub);
        mAdd = (ImageView) convertView.findViewById(R.id.dialog_mall_add);
        mName = (TextView) convertView.findViewById(R.id.dialog_mall_name);
        mPrice = (TextView) convertView.findViewById(R.id.dialog_mall_price);
        mBalance = (TextView) convertView.findViewById(R.id.dialog_mall_balance);
        mBuy = (SuperTextView) convertView.findViewById(R.id.dialog_mall_buy);
        mNum = (TextView) convertView.findViewById(R.id.dialog_mall_num);
        tv_term = (TextView) convertView.findViewById(R.id.tv_term);

        Glide.with(context).load(img).into(mImage);
        mName.setText(name);
        // Concatenation uses Double.toString, so a price of 10 shows as "10.0".
        mPrice.setText(mTotal+"");
        // For example, giveTime 30 with num 1 shows "30" followed by timeTypeStr unchanged.
        tv_term.setText((num*giveTime)+timeTypeStr);
        mBalance.setText(balance);

        mFinish.setOnClickListener(this);
        mSub.setOnClickListener(this);
        mAdd.setOnClickListener(this);
        mBuy.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.dialog_mall_close:
                dismiss();
                break;
            case R.id.dialog_mall_sub:
                // Keeps the quantity floor at 1; tapping minus at 1 leaves everything as is.
                if (num == 1) return;
                num--;
                setPrice();
                break;
            case R.id.dialog_mall_add:
                num++;
                setPrice();
                break;
            case R.id.dialog_mall_buy:
                // The comparison is strict, so a total exactly equal to the balance goes on to pay
                // directly.
                if (mTotal>Double.parseDouble(balance)){
                    dismiss();
                    MallPayDialog payDialog = new MallPayDialog(context);
                    payDialog.show();
                }else {
                    // Disabled so repeated taps can't send duplicate orders while the request is
                    // pending; each failure path in toPay turns it back on.
                    mBuy.setEnabled(false);
                    toPay();
                }
                break;
        }
    }

    private void setPrice(){
        double mPrice1 = Double.parseDouble(salaprice);
        // Re-parses the unit price each time instead of scaling the old mTotal, so the total
        // always matches num, e.g. 3 × 9.9.
        mTotal = Arith.mul(num, mPrice1);
        mPrice.setText(mTotal+"");
        mNum.setText(num+"");
        tv_term.setText((num*giveTime)+timeTypeStr);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The cast throws ClassCastException if the dialog was built with a non-Activity context.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // This dims the host Activity window; onStop restores alpha to 1 on dismiss.
        lp.alpha = bgAlpha; //1f:代表不透明;  0f:代表透明
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Sends the product id and the current quantity as form fields. The response callbacks decide
     * whether the dialog closes or the buy button becomes usable again.
     */
    private void toPay() {
        //支付接口
        Map<String, String> map = new HashMap<>();
        map.put("dress_product_id", mId);
        map.put("dress_product_count", num+"");
        OkHttp3Utils.getInstance().post(URLS.getUrl("dressProductOrder/payOrder"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // Only code 200 counts as paid. Any other code just re-enables the button,
                    // with no message.
                    if (object.getInt("code") == 200){
                        //直接支付成功
                        dismiss();
                        MalBuyYesDialog yesDialog = new MalBuyYesDialog(context);
                        yesDialog.show();
                    } else {
                        mBuy.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mBuy.setEnabled(true);
                }
            }

            @Override
            public void dataCallbackError(String msg) {
                // The error text from the HTTP helper is shown as a long toast.
                mBuy.setEnabled(true);
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            }
        });
    }
}
