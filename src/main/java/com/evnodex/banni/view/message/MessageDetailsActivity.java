/*
 * Shows one system message from the "title" and "content" extras that MessageActivity puts in the
 * intent, with a close button that finishes the screen.
 */
package com.evnodex.banni.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;

public class MessageDetailsActivity extends AppCompatActivity {
    @BindView(R.id.msgtv_finish)
    ImageView mFinish;
    @BindView(R.id.msgtv_title)
    TextView mTitle;
    @BindView(R.id.msgtv_content)
    TextView mContent;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msgtv);
        // Dark status-bar icons, set up the same way as in MessageActivity.
        UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // A missing extra yields null, which setText shows as empty text.
        String content = intent.getStringExtra("content");
        mTitle.setText(title);
        // The content is set as plain text; no HTML parsing is applied here.
        mContent.setText(content);
    }

    @OnClick(R.id.msgtv_finish)
    public void onViewClicked( ) {
        finish();
    }
}
