/*
 * Presenter for the rule screen that fetches one rule's content through the model as a raw JSON
 * string and parses it here. Only the first entry's content_html is passed to the view. The
 * loading flag is set to false before the request and to true when either callback runs. Failures
 * are only logged and never shown in the view.
 */
package com.evnodex.banni.presenter.rule_tw;

import android.util.Log;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.model.rule_tw.RuleTwActivityModel;
import com.evnodex.banni.model.rule_tw.RuleTwActivityModelImpl;
import com.evnodex.banni.view.rule_tw.RuleTwActivityView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RuleTwActivityPresenterImpl implements RuleTwActivityPresenter {

    private static final String TAG = "RuleTwActivityPresenterImpl";

    private RuleTwActivityView mView;
    private RuleTwActivityModel mModel;

    public RuleTwActivityPresenterImpl(RuleTwActivityView view) {
        mView = view;
        mModel = new RuleTwActivityModelImpl();
    }

    @Override
    public void obtainRuleContent(String ruleId) {
        mView.showLoading(false);
        mModel.obtainRuleContent(ruleId, new RequestResultListener<String>() {

            @Override
            public void onSuccess(String value) {
                mView.showLoading(true);
                try {
                    // The expected shape is {"code":200,"ret":{"data":[{"content_html":"..."}]}}.
                    // For that input, showContent receives the value of content_html.
                    JSONObject object = new JSONObject(value);
                    int code = object.getInt("code");
                    if (code == 200) {
                        JSONObject jsonObject = object.getJSONObject("ret");
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        String content = "";
                        // An empty data array leaves content as the empty string, and showContent
                        // is still called with it.
                        if (jsonArray.length() > 0) {
                            JSONObject object1 = (JSONObject) jsonArray.get(0);
                            content = object1.getString("content_html");

                        }
                        mView.showContent(content);
                    } else {
                        String msg = object.getString("message");
                        Log.e(TAG, msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String msg) {
                mView.showLoading(true);
                Log.e(TAG, msg);
            }
        });
    }
}
