/*
 * Shows a bottom sheet where the user picks a recharge card and pays for it with WeChat Pay or
 * Alipay. onCreate starts loading the card list and builds the views. The pay button checks that
 * cards are loaded and the agreement box is ticked. It then fills the shared map field with the
 * order parameters and posts it to the order endpoint. A WeChat response is parsed into the
 * appid…sign fields, which wechatPay then reads. An Alipay response's pay_info string goes
 * straight to AliPayTool. While the dialog is shown, onStart and onStop dim the host Activity's
 * window and then restore it.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.alipay.AliPayTool;
import com.evnodex.banni.entity.activity_chat_room.RechargeCard;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.adapter.PyRechargeCardRecyclerViewAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.rule_tw.RuleTwActivity;
import com.evnodex.banni.widget.view.MaxHeightRecyclerView;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PyPayTopupDialog extends Dialog implements View.OnClickListener {

    /**
     * Base address prepended to the card-list path and to the order path used by both payment
     * flows.
     */
    private static final String server_url = "https://app-server.example";

    private Context context;
    private RelativeLayout close_topup_dialog;
    private MaxHeightRecyclerView cz_recharge_rv;
    private TextView py_chognzhi_button;
    private RadioButton zfb_zhifu;
    private RadioButton WeChat_radio;
    private RadioGroup rg_zf;

    /**
     * These seven fields are written only by the WeChat order callback and read only by wechatPay,
     * so wechatPay sees the values from the last successful order response.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String timestamp;
    private String noncestr;
    private String packag;
    private String sign;
    /**
     * Holds the Alipay order string taken from ret.pay_info of the order response.
     */
    private String pay_info;

    private PyRechargeCardRecyclerViewAdapter rechargeCardRecyclerViewAdapter;
    /**
     * The same list instance is handed to the adapter, so getRechargeCard refills it in place
     * (clear then addAll) rather than replacing it.
     */
    private List<RechargeCard.RetBean> list = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;

    /**
     * Used both to register the app in onCreate and to create the API instance in wechatPay.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;
    private CheckBox cbRule;
    private TextView tvRule;
    private String recharge_card_id;

    //1:微信;0:支付宝;3:未选择
    private int payWay = 3;

    /**
     * Request parameters shared by both order requests; entries persist across clicks and are
     * overwritten key by key before each post.
     */
    Map<String, String> map = new HashMap<>();


    public PyPayTopupDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the card-list request; its callbacks use qmuiTipDialog and the adapter, which are
        // created further down in this method.
        getRechargeCard();

        // The third argument asks the WeChat SDK to check the app signature.
        api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);

        // WeChat is the default: payWay becomes 1 here and the matching radio is checked below, so
        // paying works without touching the radio group.
        payWay = 1;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_topup, null);
        close_topup_dialog = view.findViewById(R.id.close_topup_dialog);
        py_chognzhi_button = view.findViewById(R.id.py_chognzhi_button);
        py_chognzhi_button.setOnClickListener(this);
        close_topup_dialog.setOnClickListener(this);

        WeChat_radio = view.findViewById(R.id.wacht_zf);
        WeChat_radio.setChecked(true);
        zfb_zhifu = view.findViewById(R.id.zfb_zhifu);
        rg_zf = view.findViewById(R.id.rg_zf);
        // Maps the checked radio to payWay (WeChat to 1, Alipay to 0); any other id leaves payWay
        // unchanged.
        rg_zf.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                if (WeChat_radio.getId() == id) {
                    payWay = 1;
                    //选择微信支付
                }
                if (zfb_zhifu.getId() == id) {
                    payWay = 0;
                    //选择支付宝支付
                }
            }
        });
        this.setContentView(view);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //获得屏幕的宽高大小
        int width = this.getWindow().getContext().getResources().getDisplayMetrics().widthPixels;
        // The sheet is 1/1.35 of the screen height, e.g. 2000 px tall gives (int)(2000 / 1.35) =
        // 1481 px, at full screen width.
        int height = (int) (this.getWindow().getContext().getResources().getDisplayMetrics().heightPixels / 1.35);
        //将宽高大小赋予dialog布局中
        this.getWindow().setLayout(width, height);
        this.getWindow().setGravity(Gravity.BOTTOM);

        cz_recharge_rv = view.findViewById(R.id.cz_recharge_rv);

        // Cards are laid out in two columns.
        cz_recharge_rv.setLayoutManager(new GridLayoutManager(context, 2));
        rechargeCardRecyclerViewAdapter = new PyRechargeCardRecyclerViewAdapter(R.layout.py_recharge_card_recyclerview_item, list, context);
        cz_recharge_rv.setAdapter(rechargeCardRecyclerViewAdapter);

        rechargeCardRecyclerViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap stores the card id in the map and highlights the position; the pay button
                // later re-reads the id from the adapter's position anyway.
                recharge_card_id = "" + list.get(position).getId();
                map.put("recharge_card_id", recharge_card_id);

                rechargeCardRecyclerViewAdapter.setClickPosition(position);
                rechargeCardRecyclerViewAdapter.notifyDataSetChanged();

            }
        });

        cbRule = view.findViewById(R.id.cbRule);
        tvRule = view.findViewById(R.id.tvRule);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("同意 充值服务协议");
        // The text is 9 characters long (2 + space + 6), so the range 3 to 9 makes the
        // six-character agreement phrase clickable, leaving the first two characters and the space
        // plain.
        spannableStringBuilder.setSpan(new TextClick(), 3, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRule.setMovementMethod(LinkMovementMethod.getInstance());
        tvRule.setText(spannableStringBuilder);

        // The loading tip stays up until the card-list callback dismisses it, on success or on
        // error.
        qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载数据中...")
                .create();
        qmuiTipDialog.show();

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The context must be an Activity, or this cast throws; the host window is dimmed to 0.8
        // while the dialog is showing.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Puts the host window back to full opacity and clears the dim flag that backgroundAlpha
        // added again in the call just above.
        backgroundAlpha((Activity) context, 1.0f);
        ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_topup_dialog:
                dismiss();
                break;

            case R.id.py_chognzhi_button:

                // With no cards (request failed or still loading) the click does nothing.
                if (rechargeCardRecyclerViewAdapter.getData().size() <= 0) {
                    return;
                }

                // Payment is blocked until the agreement checkbox is ticked.
                if (!cbRule.isChecked()) {
                    Toast.makeText(context, "请勾选充值协议", Toast.LENGTH_LONG).show();
                    return;
                }

                // Reads the logged-in user object cached under "uri_user".
                ACache mCache = ACache.get(context.getApplicationContext());
                LoginDatas loginDatas = (LoginDatas) mCache.getAsObject("uri_user");
                String token = loginDatas.getRet().getToken() + "";

                if (payWay == 3) {
                    Toast.makeText(context, "请选择支付方式", Toast.LENGTH_LONG).show();
                } else if (payWay == 0) {

                    Toast.makeText(context, "你选择了支付宝支付", Toast.LENGTH_LONG).show();
                    // Alipay order: card from the adapter's selected position, pay_channel "0",
                    // pay_type "0" (payWay).
                    recharge_card_id = "" + list.get(rechargeCardRecyclerViewAdapter.getPosition()).getId();
                    map.put("recharge_card_id", recharge_card_id);
                    map.put("pay_channel", "0");
                    map.put("pay_type", String.valueOf(payWay));

                    AliPayCardTopUp();

                    // The dialog closes right after the request is sent; the response is handled
                    // by the callback with the stored context.
                    dismiss();

                } else if (payWay == 1) {

                    // WeChat order: same parameters with pay_type "1"; the dialog stays open while
                    // the order is requested.
                    recharge_card_id = "" + list.get(rechargeCardRecyclerViewAdapter.getPosition()).getId();
                    map.put("recharge_card_id", recharge_card_id);
                    map.put("pay_channel", "0");
                    map.put("pay_type", String.valueOf(payWay));

                    getRechargeCardTopUp();

                }
                break;
            default:
                break;
        }
    }

    //请求充值卡列表
    private void getRechargeCard() {

        Map<String, String> map = new HashMap<>();
        map.put("type", "2");

        // Asks for cards with type=2; on code 200 the list is replaced and redrawn, while other
        // codes keep the current list.
        OkHttp3Utils.getInstance().get(server_url + "/api/rechargeCard/getListByCon", map, RechargeCard.class, this, new OkHttp3Utils.DataCallbackListener<RechargeCard>() {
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

    //请求微信充值订单
    private void getRechargeCardTopUp() {

        // Posts the shared map; code is compared as the string "200". On success the seven
        // pay_info values are stored before wechatPay runs; otherwise the server message is
        // toasted. A missing key or malformed body lands in the catch and shows the retry toast.
        OkHttp3Utils.getInstance().post(server_url + "/api/rechargeOrder/payOrder", map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");
                    if (code.equals("200")) {
                        JSONObject ret = jsonObject.getJSONObject("ret");
                        JSONObject pay_info = ret.getJSONObject("pay_info");
                        appid = pay_info.getString("appid");
                        partnerid = pay_info.getString("partnerid");
                        prepayid = pay_info.getString("prepayid");
                        timestamp = pay_info.getString("timestamp");
                        noncestr = pay_info.getString("noncestr");
                        packag = pay_info.getString("package");
                        sign = pay_info.getString("sign");

                        wechatPay();
                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "支付请求失败,请重试", Toast.LENGTH_LONG).show();
                }


            }

            @Override
            public void dataCallbackError(String data) {
                Toast.makeText(context, "支付请求失败,请重试", Toast.LENGTH_LONG).show();
            }
        });
    }

    //支付宝充值
    private void AliPayCardTopUp() {

        // Same endpoint as the WeChat order, but here ret.pay_info is read as a plain string. It
        // is passed with the host Activity to AliPayTool; the full response is logged first.
        OkHttp3Utils.getInstance().post(server_url + "/api/rechargeOrder/payOrder", map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String data) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(data.toString());
                    Log.e("Log", "支付宝返回值:" + jsonObject.toString());
                    String code = jsonObject.getString("code");
                    String message = jsonObject.getString("message");

                    if (code.equals("200")) {

                        JSONObject ret = jsonObject.getJSONObject("ret");
                        pay_info = ret.getString("pay_info");

                        AliPayTool.aliPay(pay_info, (Activity) context);

                    } else {
                        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(context, "支付请求失败,请重试", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void dataCallbackError(String data) {
                Toast.makeText(context, "支付请求失败,请重试", Toast.LENGTH_LONG).show();
            }
        });
    }


    /**
     * Click handler for the agreement link: opens RuleTwActivity with extra type "3", drawn in red
     * (#E92E48) and underlined.
     */
    private class TextClick extends ClickableSpan {
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(context, RuleTwActivity.class);
            intent.putExtra("type", "3");
            context.startActivity(intent);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#E92E48"));
            ds.setUnderlineText(true);
        }
    }

    //设置背景透明度
    private void backgroundAlpha(Activity mActivity, float alpha) {
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Window alpha runs from 0.0 (transparent) to 1.0 (opaque); this changes the host
        // Activity's window, not the dialog's. onStop restores it on dismiss.
        lp.alpha = alpha;//0.0-1.0
        // The dim flag is added on every call, including the restore call from onStop, which is
        // why onStop clears it afterwards.
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);
    }

    //拉起微信支付
    protected void wechatPay() {

        // A new API instance is created for each payment. The request is filled from the fields
        // stored by the WeChat order callback, so this only makes sense after that callback
        // succeeded. sendReq hands the request to the WeChat app.
        IWXAPI msgApi = null;
        PayReq request = new PayReq();
        msgApi = WXAPIFactory.createWXAPI(context, APP_ID);

        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = packag;
        request.sign = sign;
        msgApi.sendReq(request);
    }

}
