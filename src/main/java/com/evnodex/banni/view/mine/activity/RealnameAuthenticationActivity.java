/*
 * Runs real-name verification inside an ExternalActivity that hosts an HTML5 page. A tap on next
 * fetches a verification token on a worker thread, hands it to RPSDK, and after a passing audit
 * posts the trade number back to the server to read the verified name and ID number. Outcomes
 * reach the page as a verifyStateResult event carrying audit_status "1" or "0". The volatile
 * verifying flag blocks a second run until the current one ends, and the page can separately ask
 * for the cached user or a logout.
 */
package com.evnodex.banni.view.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.security.rp.RPSDK;
import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.google.gson.Gson;
import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.MainActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.view.login.LoginActivity;
import com.uzmap.pkg.openapi.ExternalActivity;
import com.uzmap.pkg.openapi.WebViewProvider;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RealnameAuthenticationActivity extends ExternalActivity {


    @BindView(R.id.iv_clean)
    ImageView ivClean;
    @BindView(R.id.et_input_password)
    EditText etInputPassword;
    @BindView(R.id.et_confirm_password)
    EditText etConfirmPassword;
    @BindView(R.id.iv_confirm_clean)
    ImageView ivConfirmClean;
    @BindView(R.id.stv_next)
    SuperTextView stvNext;
    /**
     * Set when a run starts and cleared on each end: a non-200 or malformed token reply, a token
     * request error, or any RPSDK audit result. It is volatile because callbacks, possibly on
     * other threads, write it while the click handler reads it.
     */
    private volatile boolean verifying;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, or the bound ids are not found and
        // binding throws.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_realname);
        UltimateBar.Companion.with(this).create().immersionBar();
        ButterKnife.bind(this);
        initializeView();
        initializeData();
    }

    /**
     * The two input fields are bound here too; tapping them matches no case below and does
     * nothing.
     */
    @OnClick({R.id.iv_clean, R.id.et_input_password, R.id.iv_confirm_clean, R.id.et_confirm_password, R.id.stv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clean:
                etInputPassword.setText("");
                break;
            case R.id.iv_confirm_clean:
                etConfirmPassword.setText("");
                break;
            case R.id.stv_next:
                // The request is started from a worker thread; further taps are ignored until
                // the current verification flow ends.
                if (verifying) {
                    break;
                }
                verifying = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        getRechargeCard();
                    }
                }).start();
                break;
        }

    }
        /**
         * Fetches a verification token with no query parameters. For example, code "200" with
         * token T and trade_no N starts RPSDK with T and later looks up the result by N.
         */
        private void getRechargeCard() {
            OkHttp3Utils.getInstance().get("https://api.sample.example/api/userCertiification/describeVerifyToken",
                    null, String.class, this,
                    new OkHttp3Utils.DataCallbackListener<String>() {

                        @Override
                        public void dataCallbackSuccess(String model) {
                            String user = model.toString();
                            try {
                                JSONObject json = new JSONObject(user);
                                Log.e("JSONObject", "dataCallbackSuccess     实名认证成功      is:" + json.optString("code"));
                                // getString throws JSONException when a key is absent, so a reply
                                // missing code, message, ret, token or trade_no ends in the catch
                                // below, which clears verifying.
                                String Code = json.getString("code");
                                String message = json.getString("message");
                                if (Code.equals("200")) {
                                    JSONObject ret = json.getJSONObject("ret");
                                    Log.e("JSONObject", "ret     实名认证成功");
                                    String token = ret.getString("token");

                                    JSONObject retJsuserCertiificationonObject = ret.getJSONObject("user_certiification");
                                    Log.e("JSONObject", "retJsuserCertiificationonObject     实名认证成功      is:" + retJsuserCertiificationonObject);
                                    String tradeNo = retJsuserCertiificationonObject.getString("trade_no");

                                    Log.e("tradeNo", "tradeNo     tradeNo    订单号    is:" + tradeNo);
                                    // RPSDK.start is given the token and this activity; its
                                    // listener receives the audit outcome.
                                    RPSDK.start(token, RealnameAuthenticationActivity.this, new RPSDK.RPCompletedListener() {
                                        @Override
                                        public void onAuditResult(RPSDK.AUDIT audit, String code) {
                                            // Cleared before branching so every outcome, AUDIT_NOT
                                            // included, lets the next tap start a new run.
                                            verifying = false;
                                            if (audit == RPSDK.AUDIT.AUDIT_PASS) {
                                                // Only a pass goes on to the server lookup;
                                                // AUDIT_FAIL reports status 0 at once, and AUDIT_NOT
                                                // sends the page nothing.
                                                RenZhengSuccessfulToHtml(tradeNo);

                                            } else if (audit == RPSDK.AUDIT.AUDIT_FAIL) {
                                                RenZhengFailureToHtml();
                                            } else if (audit == RPSDK.AUDIT.AUDIT_NOT) {

                                            }
                                        }
                                    });
                                } else {
                                    // A non-200 token reply ends the run without telling the page.
                                    verifying = false;
                                }
                            } catch (JSONException e) {
                                verifying = false;
                                e.printStackTrace();
                            }



                        }

                        @Override
                        public void dataCallbackError(String error) {
                            verifying = false;
                        }
                    });
        }

    /**
     * Posts the trade number and turns the reply into a page event. For example, code "200" with
     * ret {real_name: A, ID_card_no: B} sends {audit_status: "1", real_name: A, ID_card_no: B}; a
     * missing field throws and the page gets status 0 instead.
     */
    private void RenZhengSuccessfulToHtml(String tradeNo) {
        Map map = new HashMap<String, String>();
        map.put("trade_no", tradeNo);
        OkHttp3Utils.getInstance().post("https://api.sample.example/api/userCertiification/describeVerifyResult",
                map, String.class, this,
                new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String model) {
                        String renZheng = model.toString();
                        try {
                            JSONObject json = new JSONObject(renZheng);
                            // "ret" is read only after "code" is checked; any other outcome
                            // reports status "0" to the page.
                            Log.e("dataCallbackSuccess", "dataCallbackSuccess    实名认证   is:" + json.optString("code"));
                            String code = json.getString("code");
                            if (code.equals("200")) {
                                {
                                    JSONObject ret = json.getJSONObject("ret");
                                    JSONObject Param = new JSONObject();
                                    Param.put("audit_status", "1");
                                    Param.put("real_name", ret.getString("real_name"));
                                    Param.put("ID_card_no", ret.getString("ID_card_no"));
                                    sendEventToHtml5("verifyStateResult",Param );
                                    Log.e("认证", Param.optString("audit_status"));
                                }
                            } else {
                                RenZhengFailureToHtml();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            RenZhengFailureToHtml();
                        }

                    }

                    // A failed request sends nothing to the page; verifying was already cleared in
                    // onAuditResult.
                    @Override
                    public void dataCallbackError(String error) {

                    }
                });

    }

    /**
     * Sends {audit_status: "0"} as verifyStateResult; used by the RPSDK fail branch and by the
     * non-200 and malformed-reply paths of the result lookup.
     */
    private void RenZhengFailureToHtml() {
        JSONObject Param = new JSONObject();
        try {
            Param.put("audit_status","0");
            sendEventToHtml5("verifyStateResult",Param);
            Log.e("认证",Param.toString());
        } catch (JSONException e) {
            Log.e("认证","发送数据发生异常");
            e.printStackTrace();
        }
    }

    protected void initializeView(){
       setTitle("实名认证");
    }

    protected void initializeData() {

    }


    /**
     * Answers named requests from the page; other names are ignored, and every path returns true.
     */
    @Override
    protected boolean onHtml5AccessRequest(WebViewProvider pProvider, UZModuleContext pMCtx){
        String op=pMCtx.optString("name");
        if("ReadUserDefaults".equals(op)){
            // If no user is cached under "uri_user", nothing is sent to the page.
            LoginDatas users = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
            if (users == null) {
                return true;
            }
            try {
                Gson gson = new Gson();
                // Gson serializes the cached user's ret object, which is reparsed into a
                // JSONObject so it can be both pushed as a ReadUserDefaults event and returned
                // through success.
                JSONObject param = new JSONObject(gson.toJson( users.getRet()));
                sendEventToHtml5("ReadUserDefaults", param);
                pMCtx.success(param, true);
            }catch (JSONException e){
                e.printStackTrace();
            }
        }else if("logout".equals(op)) {
            // Logout removes the cached user and token and resets the HTTP headers, then opens the
            // login screen.
            ACache.get(getApplicationContext()).remove("uri_user");
            ACache.get(getApplicationContext()).remove("token");
            BanNiApplication.cleanHttpHeader();
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            // Finishing MainActivity and this activity leaves the login screen on top;
            // MainActivity.instance must be non-null here or this throws NullPointerException.
            MainActivity.instance.finish();
            finish();
        }
        return true;
    }
}
