/*
 * Lets the user edit a personal profile text and return it. A caller opens the screen through
 * intentToThis with the current text, and initializeView shows that text in the EditText. On
 * confirm the trimmed text is posted on EventBus and the screen closes.
 */
package com.evnodex.banni.view.mine.becomegreatgod.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

public class PersonalProfileActivity extends BaseAppCompatActivity {

    @BindView(R.id.et_personal_profile)
    EditText etPersonalProfile;

    private String personalProfile;

    /**
     * Activity创建界面初始化方法，可自动生成
     */
    @Override
    protected void initializeView() {
        setTitle("个人简介");
        // Reads the text passed by intentToThis under the key "personalProfile".
        personalProfile = getIntent().getStringExtra("personalProfile");
        etPersonalProfile.setText(personalProfile);
    }

    @OnClick(R.id.tv_confirm)
    void confirm() {
        String personalProfile = etPersonalProfile.getText().toString().trim();

        // Posts a bare String as the event, so every subscriber taking a String receives it. A
        // field left blank posts "".
        EventBus.getDefault().post(personalProfile);
        finish();
    }

    /**
     * Puts the text under the same "personalProfile" key that initializeView reads.
     */
    public static void intentToThis(Context context, String personalProfile)
    {
        Intent intent = new Intent(context,PersonalProfileActivity.class);
        intent.putExtra("personalProfile",personalProfile);
        context.startActivity(intent);
    }

    /**
     * Activity布局资源id，可自动生成
     *
     * @return 布局资源id
     */
    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_personal_profile;
    }
}
