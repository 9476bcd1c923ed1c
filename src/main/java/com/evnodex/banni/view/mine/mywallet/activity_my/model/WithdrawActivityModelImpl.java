/*
 * Issues the withdrawal screen's requests through HttpHelper, mostly as single GETs that pass the
 * caller's listener straight through. The settle apply lookup instead chains two requests: it
 * loads the user record, reads the nested player id, and only then queries the apply list with
 * that id. So the caller hears from the second request, unless the first request or its parsing
 * fails.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.tools.http.HttpHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WithdrawActivityModelImpl implements WithdrawActivityModel {

    /**
     * 获取银行卡信息
     */
    @Override
    public void obtainBankCardInfo(final RequestResultListener<String> listener) {
        // An empty map is passed, so the request carries no parameters of its own.
        HashMap<String, String> map = new HashMap<>();

        HttpHelper.getInstance().get("userCertiification/getSelfBankCardNo", map, listener);
    }

    /**
     * 获取账户可结算费用
     */
    @Override
    public void obtainCanSettleFee(int userId, final RequestResultListener<String> listener) {
        Map<String, String> map = new HashMap<>(1);
        map.put("self_user_id", String.valueOf(userId));

        // Same path and key as MyWalletFragmentModelImpl.obtainPlayerIncomeBalance, but here the
        // result string goes to the listener without parsing.
        HttpHelper.getInstance().get("gameOrder/getCanSettleFee", map, listener);
    }

    /**
     * 获取玩家结算申请
     */
    @Override
    public void obtainPlayerSettleApply(int userId, final RequestResultListener<String> listener) {
        // param is final so the callback can reuse it for the second request.
        final Map param = new HashMap<>(2);
        param.put("id", String.valueOf(userId));
        param.put("level", "6");

        HttpHelper.getInstance().get("user/getById", param, new RequestResultListener<String>() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    int id = object.getJSONObject("player").getInt("id");

                    // Clearing drops id and level, so the settle apply query carries only
                    // self_player_id.
                    param.clear();
                    param.put("self_player_id", String.valueOf(id));
                    HttpHelper.getInstance().get("playerSettleApply/getListByCon", param, listener);
                } catch (JSONException e) {
                    // Parse failure: the listener is told through onError.
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onError(String message) {
                listener.onError(message);
            }
        });
    }

    /**
     * 申请提现
     */
    @Override
    public void applySettlement(final RequestResultListener<String> listener) {
        HashMap<String, String> map = new HashMap<>();

        HttpHelper.getInstance().get("settledRecord/apply", map, listener);
    }
}
