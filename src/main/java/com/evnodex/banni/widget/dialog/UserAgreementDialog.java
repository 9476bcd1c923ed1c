package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;

/**
 * Dialog shown for the user agreement; declining clears the first-login flag and closes every
 * activity.
 */
public class UserAgreementDialog extends Dialog implements View.OnClickListener {
    private PyPayTopupDialog payDialog;
    private SuperTextView mDis;
    private SuperTextView mYes;

    public UserAgreementDialog(Context context) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
        payDialog = new PyPayTopupDialog(context);
    }

    private Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_user_agreement, null);
        setContentView(contentView);

        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        mDis = contentView.findViewById(R.id.agreement_no);
        mYes = contentView.findViewById(R.id.agreement_yes);

        TextView mCtt = contentView.findViewById(R.id.agreement_content);

        SpannableStringBuilder mCtnStr = new SpannableStringBuilder(getContext().getResources().getString(R.string
                .user_agreement_content));
        TextClick mClickFirst = new TextClick(0);
        TextClick mClickSecond = new TextClick(1);

        // 为协议内容中的两段文字设置点击事件
        mCtnStr.setSpan(mClickFirst, 198, 204, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mCtnStr.setSpan(mClickSecond, 205, 211, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView does not pass taps on to the clickable spans.
        mCtt.setMovementMethod(LinkMovementMethod.getInstance());

        mCtt.setText(mCtnStr);

        // 功能键按键点击事件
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
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.agreement_no:
                // The flag is reset to false so that the agreement is shown again at the next
                // start.
                SPUtils.getInstance().put("notFirstTimeLogin",false);
                dismiss();
                // The dialog is dismissed first so that it is not leaked when its activity
                // finishes.
                ActivityUtils.finishAllActivities();
                break;
            case R.id.agreement_yes:
                dismiss();
                break;

        }
    }


    // 点击事件设置


    private class TextClick extends ClickableSpan {
        int type;

        public TextClick(int type) {
            super();
            this.type = type;
        }

        @Override
        public void onClick(@NonNull View widget) {
            //此处设置数字可以设置多种点击事件
            switch (type) {
                case 0:
                    Intent firstIntent = new Intent(getContext(), RuleTwActivity.class);
                    // The type extra is passed as a string, "1" for the first link and "11" for
                    // the second.
                    firstIntent.putExtra("type", "1");
                    getContext().startActivity(firstIntent);
                    break;
                case 1:
                    Intent secondIntent = new Intent(getContext(), RuleTwActivity.class);
                    secondIntent.putExtra("type", "11");
                    getContext().startActivity(secondIntent);
                    break;


            }
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            // The colour is set after the super call so that it replaces the default link colour.
            ds.setColor(Color.parseColor("#E92E48"));
            // 显示下划线
            ds.setUnderlineText(true);


        }


    }


}
