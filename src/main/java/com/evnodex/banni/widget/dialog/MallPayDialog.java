/*
 * Asks the user to confirm a top-up. Confirm shows a PyPayTopupDialog and dismiss closes this
 * prompt. Like the other dialogs here, it lowers the host Activity window's alpha to 0.8 while
 * started and restores it on stop.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

public class MallPayDialog extends Dialog implements View.OnClickListener{
    private Context context;
    /**
     * Built once in the constructor, so every confirm tap re-shows the same top-up dialog
     * instance.
     */
    private PyPayTopupDialog payDialog;
    private SuperTextView mDis,mYes;
    public MallPayDialog(Context context) {
        super(context);
        this.context = context;
        setCanceledOnTouchOutside(true);
        // Constructed here rather than on click, so it exists even if confirm is never tapped.
        payDialog = new PyPayTopupDialog(context);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_mallpay_layout, null);
        setContentView(convertView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDis = (SuperTextView) convertView.findViewById(R.id.mall_pay_dis);
        mYes = (SuperTextView) convertView.findViewById(R.id.mall_pay_yes);
        mYes.setOnClickListener(this);
        mDis.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //1f:代表不透明;  0f:代表透明
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.mall_pay_yes:
                // This prompt is not dismissed, so it stays open beneath the top-up dialog.
                payDialog.show();
                break;
            case R.id.mall_pay_dis:
                dismiss();
                break;
        }
    }
}
