/*
 * Stand-in for the Meiqia customer-service SDK (com.meiqia.meiqiasdk.activity.MQConversationActivity):
 * the conversation screen. No customer service is reachable here, so it only says so. Its views
 * are built in code.
 */
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Customer-service conversation screen (not available here).
 */
public class MQConversationActivity extends Activity {
    /** Text shown on the screen. */
    private static final String UNAVAILABLE_TEXT = "在线客服暂不可用（Customer service is not available here）";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("客服");
        TextView text = new TextView(this);
        text.setText(UNAVAILABLE_TEXT);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        text.setPadding(pad, pad, pad, pad);
        FrameLayout root = new FrameLayout(this);
        root.addView(text, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
    }
}
