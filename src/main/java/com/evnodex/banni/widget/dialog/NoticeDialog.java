/*
 * Renders an HTML string as styled text in a TextView inside a dialog anchored to the top-right
 * corner. The dialog covers four sixths of the screen width and three sixths of its height.
 * Touching outside closes it. Unlike the sibling dialogs, it does not change the host window's
 * alpha.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evnodex.banni.R;
import com.just.agentweb.AgentWeb;

public class NoticeDialog extends Dialog {
    private String content_html;
    private Context context;
    private AgentWeb mAgentWeb;
    public NoticeDialog(Context context,String content_html) {
        super(context);
        this.content_html = content_html;
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_notice, null);
        setContentView(convertView);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The integer division happens before the multiply, e.g. 1080 × 1920 gives 180 × 4 = 720
        // wide and 320 × 3 = 960 tall.
        getWindow().setLayout(getWindow().getContext().getResources().getDisplayMetrics().widthPixels / 6 * 4,
                getWindow().getContext().getResources().getDisplayMetrics().heightPixels / 6 * 3);
        getWindow().setGravity(Gravity.TOP| Gravity.RIGHT);

        // Looked up on the dialog itself, which works only because setContentView ran just above.
        TextView web_content = findViewById(R.id.web_content);
        //设置 HTML
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            web_content.setText(Html.fromHtml(content_html, Html.FROM_HTML_MODE_LEGACY));
        } else {
            web_content.setText(Html.fromHtml(content_html));
        }
    }
}
