/*
 * Fetches purse balances, purse records, the player income balance and player income records by
 * GET through OkHttp3Utils, and turns each reply into an onSuccess or onError on the caller's
 * listener. The two purse methods pick their endpoint from purseType and let OkHttp3Utils parse
 * the reply into a bean. The two player income methods ask for String.class and read the JSON by
 * hand with org.json. In every handler a code of 200 means success, any other code sends the
 * reply's message to onError, and transport failures from dataCallbackError are forwarded
 * unchanged.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.evnodex.banni.entity.activity_my.PlayerIncomeRecordBean;
import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceBean;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceRecordBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Balance and record lookups for the purse and player-income screens. Each response is turned into
 * a listener call. JSON parse failures are passed to onError.
 */
public class MyWalletFragmentModelImpl implements MyWalletFragmentModel {

    /**
     * 获取可选钱包和可提现钱包余额
     */
    @Override
    public void obtainWalletBalance(int userId, int purseType, final RequestResultListener<Double> listener) {
        // Only purseType 0 and 1 map to an endpoint; for any other value url stays null, no
        // request is sent and the listener is never called.
        String url = null;
        if (purseType == 0) {
            url = URLS.getUrl("bPurse/getListByCon");
        } else if (purseType == 1) {
            url = URLS.getUrl("cPurse/getListByCon");
        }

        if (url != null) {
            Map<String, String> map = new HashMap<>(1);
            map.put("user_id", String.valueOf(userId));

            OkHttp3Utils.getInstance().get(url, map, MyWalletBalanceBean.class, this, new OkHttp3Utils.DataCallbackListener<MyWalletBalanceBean>() {
                @Override
                public void dataCallbackSuccess(MyWalletBalanceBean bean) {
                    // Code 200 counts as success, and the balance is read from the list in
                    // ret.data.
                    if (bean.getCode() == 200) {
                        List<MyWalletBalanceBean.RetBean.DataBean> data = bean.getRet().getData();
                        // Only the first entry's valid_value is reported; a null or empty list
                        // reports 0.00, so a missing record shows as a zero balance rather than an
                        // error. Example: rows with valid_value 12.5 and 3.0 yield 12.5.
                        if (CollectionUtils.isNotEmpty(data)) {
                            listener.onSuccess(data.get(0).getValid_value());
                        } else {
                            listener.onSuccess(0.00);
                        }
                    } else {
                        listener.onError(bean.getMessage());
                    }
                }

                @Override
                public void dataCallbackError(String msg) {
                    // Failures reported by OkHttp3Utils arrive as a message and are passed on as
                    // they are.
                    listener.onError(msg);
                }
            });
        }
    }

    /**
     * 获取可选钱包和可提现钱包余额记录
     */
    @Override
    public void obtainWalletBalanceRecord(int userId, int purseType, final int page, final RequestResultListener<MyWalletBalanceRecordBean.RetBean> listener) {
        // Same purseType rule as obtainWalletBalance: only 0 and 1 send a request, and any other
        // value gets no callback.
        String url = null;
        if (purseType == 0) {
            url = URLS.getUrl("bPurseRecord/getListByCon");
        } else if (purseType == 1) {
            url = URLS.getUrl("cPurseRecord/getListByCon");
        }

        if (url != null) {
            Map<String, String> map = new HashMap<>(3);
            map.put("user_id", String.valueOf(userId));
            // page is sent as given; the presenter uses the same value to decide whether the
            // result is the first page.
            map.put("page", String.valueOf(page));

            OkHttp3Utils.getInstance().get(url, map, MyWalletBalanceRecordBean.class, this, new OkHttp3Utils.DataCallbackListener<MyWalletBalanceRecordBean>() {
                @Override
                public void dataCallbackSuccess(MyWalletBalanceRecordBean bean) {
                    if (bean.getCode() == 200) {
                        // The whole ret bean is passed on for the view to render.
                        listener.onSuccess(bean.getRet());
                    } else {
                        listener.onError(bean.getMessage());
                    }
                }

                @Override
                public void dataCallbackError(String msg) {
                    listener.onError(msg);
                }
            });
        }
    }

    /**
     * 获取玩家收益余额
     */
    @Override
    public void obtainPlayerIncomeBalance(int userId, final RequestResultListener<Double> listener) {
        Map<String, String> map = new HashMap<>(1);
        // The key here is self_user_id, not user_id as in the purse calls.
        map.put("self_user_id", String.valueOf(userId));

        // With String.class the callback receives text, which is parsed below with org.json.
        OkHttp3Utils.getInstance().get(URLS.getUrl("gameOrder/getCanSettleFee"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // getInt and getDouble throw JSONException when the key is missing or not
                    // numeric, which sends control to the catch; ret must be a bare number here.
                    if (obj.getInt("code") == 200) {
                        double ret = obj.getDouble("ret");
                        listener.onSuccess(ret);
                    } else {
                        // getString also throws if message is absent, so a non-200 reply without
                        // one still reaches onError through the catch, carrying the parser's
                        // message.
                        String message = obj.getString("message");
                        listener.onError(message);
                    }
                } catch (JSONException e) {
                    // On a parse failure the stack trace is printed and the listener gets
                    // onError, so any loading state ends.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String msg) {
                listener.onError(msg);
            }
        });
    }

    /**
     * 获取玩家收益记录
     */
    @Override
    public void obtainPlayerIncomeRecord(int userId, final int page, final RequestResultListener<PlayerIncomeRecordBean.RetBean> listener) {
        // to_user_id and page come from the caller, while order_status_arr, service_status and
        // level are constant values sent with every request.
        Map<String, String> map = new HashMap<>(5);
        map.put("to_user_id", String.valueOf(userId));
        map.put("order_status_arr", "2");
        map.put("service_status", "5");
        map.put("page", String.valueOf(page));
        map.put("level", "1");

        OkHttp3Utils.getInstance().get(URLS.getUrl("gameOrder/getListByCon"), map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getInt("code") == 200) {
                        // ret is read back as JSON text with getString and then mapped into
                        // RetBean by GsonUtils, so Gson and not org.json handles the nested
                        // structure.
                        PlayerIncomeRecordBean.RetBean ret = GsonUtils.fromJson(obj.getString("ret"), PlayerIncomeRecordBean.RetBean.class);
                        listener.onSuccess(ret);
                    } else {
                        String message = obj.getString("message");
                        listener.onError(message);
                    }
                } catch (JSONException e) {
                    // A parse failure is passed to onError, so the presenter's loading
                    // indicator is hidden.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void dataCallbackError(String msg) {
                listener.onError(msg);
            }
        });
    }
}
