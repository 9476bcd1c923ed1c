/*
 * Shows a nickname editor filled from the "name" extra, with a button that clears the text and a
 * button that saves it. The edited name is not handed back as an activity result; save posts it on
 * the default EventBus, so only subscribers that are registered at that moment receive it.
 */
package com.evnodex.banni.view.mine.playuserdetails.edituserinfo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.mine.event.UserNameEvent;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits the nickname. "保存" refuses an empty name or one with sensitive words, otherwise posts
 * UserNameEvent with the new name (EditUserInfoActivity shows it and sends it with the profile)
 * and closes.
 */
public class EditUserNameActivity extends BaseAppCompatActivity {

    /**
     * The key is shared by intentToThis, which writes the extra, and initializeView, which reads
     * it.
     */
    private static final String EXTRA_NAME = "name";

    private EditText etName;

    /**
     * currentName may be null, and then the field opens empty.
     */
    public static void intentToThis(Context context, String currentName) {
        Intent intent = new Intent(context, EditUserNameActivity.class);
        intent.putExtra(EXTRA_NAME, currentName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_edit_user_name;
    }

    @Override
    protected void initializeView() {
        setTitle("修改昵称");
        etName = findViewById(R.id.et_edit_user_name);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        if (name != null) {
            etName.setText(name);
            // Puts the cursor after the last character of the prefilled name.
            etName.setSelection(etName.getText().length());
        }
        findViewById(R.id.iv_edit_user_name_clear).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etName.setText("");
            }
        });
        findViewById(R.id.tv_edit_user_name_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Trimming means a name made only of spaces counts as empty, and the name that is posted
        // never has spaces at either end.
        String name = etName.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showShort("请输入昵称！");
            return;
        }
        // The filter checks the trimmed name, the same text that is posted.
        if (SensitiveFilter.DEFAULT.isContainsSensitiveWords(name)) {
            ToastUtils.showShort("昵称中包含敏感词~");
            return;
        }
        // The event is posted before finish, so the receiver has the new name before this screen
        // closes.
        EventBus.getDefault().post(new UserNameEvent(name));
        finish();
    }
}
