/*
 * Hosts an embedded HTML5 page and turns its Pay events into WeChat payment requests. onCreate
 * registers a listener for events named Pay. Each payload is kept in paysonData and parsed as
 * JSON, and a btn_type of pay sends a PayReq built from the page's fields through the WeChat SDK.
 * PayJieGuoHtml sends a verifyStateResult event back to the page.
 */
package com.evnodex.banni.utils;

import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.Html5EventListener;
import com.uzmap.pkg.openapi.WebViewProvider;

import org.json.JSONException;
import org.json.JSONObject;

public class PayH5SendEvent extends ExternalActivity {
    /**
     * Raw payload of the most recent Pay event, stored before it is parsed.
     */
    private Object paysonData;

    // 微信开放平台申请到的app_id, 此处为android平台的appid
    public static final String APP_ID = "YOUR_WX_APP_ID";
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String packag;
    private String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayH5SendEvent();
    }

    private void PayH5SendEvent() {
        addHtml5EventListener(new Html5EventListener("Pay") {
            @Override
            public void onReceive(WebViewProvider webView, Object object) {
                Log.e("", "支付参数     is:" + object);
                paysonData = object;
                PayEvent(object);
            }
        });
    }

    //发送页面调整支付
    public void PayEvent(Object object) {
        Log.e("", "支付参数     is:" + object);
        try {
            // The payload is parsed from its string form. Any btn_type other than pay is ignored,
            // and a missing key throws a JSONException that is only printed, so no request is
            // sent.
            JSONObject o = new JSONObject(object.toString());
            Log.e("", "支付参数     is:" + o);
            String btn_type = o.getString("btn_type");
            switch (btn_type) {
                case "pay":    //微信支付
                    wechatPay(o.getString("appid"), o.getString("partnerid"), o.getString("prepayid"),
                            o.getString("noncestr"), o.getString("timestamp"), o.getString("package"), o.getString("sign"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }


    /**
     * 微信支付
     */

    public void wechatPay(String appid, String partnerid, String prepayid, String noncestr, String timestamp, String packag, String sign) {
        // The request is filled from the given parameters, which must all be set before sendReq.
        // WeChat checks the sign against the other values.
        PayReq request = new PayReq();
        // The API object is created with the APP_ID constant, while the request's appId comes from
        // the page payload.
        IWXAPI api = WXAPIFactory.createWXAPI(this, APP_ID);
        request.appId = appid;
        request.partnerId = partnerid;
        request.prepayId = prepayid;
        request.nonceStr = noncestr;
        request.timeStamp = timestamp;
        request.packageValue = packag;
        request.sign = sign;
        api.sendReq(request);
    }

    //回传结果到页面
    public void PayJieGuoHtml() {
        // Sends the page a verifyStateResult event whose body sets audit_status to the string 0.
        JSONObject jo = new JSONObject();
        try {
            jo.put("audit_status", "0");
            sendEventToHtml5("verifyStateResult", jo);
            Log.e("支付", jo.toString());
        } catch (JSONException e) {
            Log.e("支付", "发送数据发生异常");
            e.printStackTrace();
        }
    }


}
