/*
 * Shows a bottom sheet listing recharge cards in a two-column grid that the user can highlight by
 * tapping. onCreate builds the views, shows a loading tip and requests the card list. The response
 * callback fills the list shared with the adapter and dismisses the tip. While the dialog is
 * visible, onStart and onStop dim the host Activity's window and then restore it.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.RechargeCard;
import com.evnodex.banni.tools.RechargeCardRecyclerViewAdapter;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class RechargeDialog extends Dialog {

    private static final String server_url = "https://app-server.example";

    private Context context;
    private RecyclerView recharge_rv;
    private RechargeCardRecyclerViewAdapter rechargeCardRecyclerViewAdapter;
    /**
     * Shared by reference with the adapter; getRechargeCard clears and refills this same instance.
     */
    private List<RechargeCard.RetBean> list = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;

    public RechargeDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_recharge, null);
        this.setContentView(view);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //获得屏幕的宽高大小
        int width = this.getWindow().getContext().getResources().getDisplayMetrics().widthPixels;
        // Height is 1/1.75 of the screen, e.g. 2000 px gives (int)(2000 / 1.75) = 1142 px, at full
        // width.
        int height = (int) (this.getWindow().getContext().getResources().getDisplayMetrics().heightPixels / 1.75);
        //将宽高大小赋予dialog布局中
        this.getWindow().setLayout(width, height);
        this.getWindow().setGravity(Gravity.BOTTOM);

        recharge_rv = view.findViewById(R.id.recharge_rv);

        recharge_rv.setLayoutManager(new GridLayoutManager(context, 2));
        rechargeCardRecyclerViewAdapter = new RechargeCardRecyclerViewAdapter(R.layout.recharge_card_recyclerview_item, list, context);
        recharge_rv.setAdapter(rechargeCardRecyclerViewAdapter);

        // A tap only moves the highlight to that position and redraws; nothing is stored or sent.
        rechargeCardRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                rechargeCardRecyclerViewAdapter.setClickPosition(position);
                rechargeCardRecyclerViewAdapter.notifyDataSetChanged();

            }
        });


        // The tip is shown before the request below, and both of the request's callbacks dismiss
        // it.
        qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载数据中...")
                .create();
        qmuiTipDialog.show();

        //填充充值卡数据
        getRechargeCard();
    }



    @Override
    protected void onStart() {
        super.onStart();
        // Requires an Activity context, or the cast throws; dims the host window to 0.8.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Restores opacity 1.0, then removes the dim flag that backgroundAlpha just set again.
        backgroundAlpha((Activity) context, 1.0f);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    //设置背景透明度
    private void backgroundAlpha(Activity mActivity, float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;//0.0-1.0
        // Adds the dim flag on every call; onStop clears it after restoring opacity.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }


    //请求充值卡列表
    private void getRechargeCard() {

        // Passes null as the parameter map; on code 200 the list is replaced and redrawn, and
        // other codes leave it as it was.
        OkHttp3Utils.getInstance().get(server_url + "/api/rechargeCard/getListByCon", null, RechargeCard.class, this, new OkHttp3Utils.DataCallbackListener<RechargeCard>() {
            @Override
            public void dataCallbackSuccess(RechargeCard data) {
                qmuiTipDialog.dismiss();

                if (data.getCode() == 200) {
                    list.clear();
                    list.addAll(data.getRet());
                    rechargeCardRecyclerViewAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void dataCallbackError(String data) {
                qmuiTipDialog.dismiss();
            }
        });

    }

}
