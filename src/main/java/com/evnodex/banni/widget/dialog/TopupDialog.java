/*
 * Shows a bottom sheet of recharge cards in a two-column grid, loaded from the server when the
 * dialog is created. onCreate inflates the layout, sizes the window, binds the adapter to the list
 * field and shows a loading tip before calling getRechargeCard. That call's callback hides the tip
 * and refills the same list. Tapping a card only marks it in the adapter; the recharge button
 * closes this dialog and opens PyPayTopupDialog. onStart and onStop dim and restore the host
 * activity, so the context must be an Activity.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.RechargeCard;
import com.evnodex.banni.tools.adapter.PyRechargeCardRecyclerViewAdapter;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

public class TopupDialog extends Dialog implements View.OnClickListener{

    /**
     * Cast to Activity in onStart and onStop, and also handed to the adapter, the tip dialog and
     * the next dialog.
     */
    private Context context;


    public TopupDialog(@NonNull Context context) {
        super(context);
        this.context=context;
        this.setCanceledOnTouchOutside(true);
    }

    private RelativeLayout close_topup_dialog;
    private RecyclerView cz_recharge_rv;
    private TextView py_chognzhi_button;
    private PyRechargeCardRecyclerViewAdapter rechargeCardRecyclerViewAdapter;
    /**
     * The adapter gets this same list object, so the clear and addAll in getRechargeCard change
     * what the grid shows. It starts empty, so the grid is blank until a good response arrives.
     */
    private List<RechargeCard.RetBean> list = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_topup, null);

        close_topup_dialog = (RelativeLayout) view.findViewById(R.id.close_topup_dialog);
        py_chognzhi_button = (TextView) view.findViewById(R.id.py_chognzhi_button);
        py_chognzhi_button.setOnClickListener(this);
        close_topup_dialog.setOnClickListener(this);

        setContentView(view);
        //设置窗口背景透明
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        final Window window;
        window = getWindow();
        // Width is the full screen width and height is the screen height divided by 1.75,
        // truncated to int. For example, a 1920 pixel tall screen gives 1097 pixels.
        window.setLayout(getWindow().getContext().getResources().getDisplayMetrics().widthPixels,
                (int) (getWindow().getContext().getResources().getDisplayMetrics().heightPixels
                        / 1.75));
        window.setGravity(Gravity.BOTTOM);

        cz_recharge_rv = (RecyclerView) view.findViewById(R.id.cz_recharge_rv);
        // Two cards per row.
        cz_recharge_rv.setLayoutManager(new GridLayoutManager(context,2));
        rechargeCardRecyclerViewAdapter = new PyRechargeCardRecyclerViewAdapter(R.layout.py_recharge_card_recyclerview_item, list, context);
        cz_recharge_rv.setAdapter(rechargeCardRecyclerViewAdapter);
        rechargeCardRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Records the tapped position in the adapter, then redraws all items through
                // notifyDataSetChanged.
                rechargeCardRecyclerViewAdapter.setClickPosition(position);
                rechargeCardRecyclerViewAdapter.notifyDataSetChanged();
            }
        });

        qmuiTipDialog = new QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("加载数据中...")
            .create();
        // The tip is shown before the request so it covers the wait; both the success and the
        // error callback dismiss it.
        qmuiTipDialog.show();
        getRechargeCard();


    }

    private void getRechargeCard(){
        OkHttp3Utils.getInstance();
        String url = "https://host.example/api/rechargeCard/getListByCon";
        // The response is parsed into RechargeCard; this dialog is passed along with the URL and a
        // null parameter set.
        OkHttp3Utils.get(url, null, RechargeCard.class, this, new OkHttp3Utils.DataCallbackListener<RechargeCard>() {
            @Override
            public void dataCallbackSuccess(RechargeCard rechargeCard) {
                qmuiTipDialog.dismiss();
                int code = rechargeCard.getCode();
                // Only code 200 replaces the list. Any other code keeps the old contents, which on
                // the first load is the empty start list.
                if (code == 200){
                    list.clear();
                    list.addAll(rechargeCard.getRet());
                    rechargeCardRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void dataCallbackError(String error) {
                // On error only the tip is hidden; the grid stays as it was and no message is
                // shown.
                qmuiTipDialog.dismiss();
            }
        });
    }

    /**
     * 设置窗口的透明度
     *
     * @param bgAlpha 透明度
     */
    private void backgroundAlpha(Activity activity, float bgAlpha) {
        // Sets the alpha of the host activity's window, not this dialog's, and adds
        // FLAG_DIM_BEHIND to it.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 0.8 while the dialog shows; onStop puts it back to 1.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_topup_dialog:
                dismiss();
                break;
            case R.id.py_chognzhi_button:
                // This dialog is dismissed first, so only the payment dialog stays on screen; it
                // is built with the same context.
                dismiss();
                new PyPayTopupDialog(context).show();
                break;
        }
    }
}
