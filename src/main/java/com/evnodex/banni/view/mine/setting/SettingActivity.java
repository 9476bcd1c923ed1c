/*
 * Registers this activity as the one click listener for seven views, then sends each click to the
 * right place by comparing the view id in onClick. Six ids open another screen, either through
 * that screen's intentToThis or with a plain Intent. The logout id first shows a confirmation
 * dialog, and the session is ended only from the dialog's confirm callback.
 */
package com.evnodex.banni.view.mine.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.evnodex.banni.BanNiApplication;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.login.LoginActivity;
import com.evnodex.banni.view.mine.about.AboutUsActivity;
import com.evnodex.banni.view.mine.setting.blacklist.BlackListActivity;
import com.evnodex.banni.view.mine.setting.feedback.FeedbackActivity;
import com.evnodex.banni.view.mine.setting.other.OtherSettingActivity;
import com.evnodex.banni.view.mine.setting.resetpassword.ResetPasswordActivity;
import com.evnodex.banni.view.mine.setting.youthmodel.YouthModelActivity;
import com.evnodex.banni.widget.dialog.CommonDialog;
import com.hyphenate.chat.EMClient;

/**
 * Settings: one row for each account screen (password, blacklist, youth mode, feedback, account
 * deletion, about) and the logout button.
 */
public class SettingActivity extends BaseAppCompatActivity implements View.OnClickListener {

    public static void intentToThis(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initializeView() {
        setTitle("设置");
        // Each id here needs a matching branch in onClick, or its click does nothing; an id
        // missing from the layout makes findViewById return null and the loop throw.
        int[] rows = {R.id.rl_setting_password, R.id.rl_setting_blacklist, R.id.rl_setting_youth,
                R.id.rl_setting_feedback, R.id.rl_setting_other, R.id.rl_setting_about,
                R.id.tv_setting_logout};
        for (int row : rows) {
            findViewById(row).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        // One listener serves every view, so the view id alone decides which branch runs.
        int id = view.getId();
        if (id == R.id.rl_setting_password) {
            ResetPasswordActivity.intentToThis(this);
        } else if (id == R.id.rl_setting_blacklist) {
            startActivity(new Intent(this, BlackListActivity.class));
        } else if (id == R.id.rl_setting_youth) {
            startActivity(new Intent(this, YouthModelActivity.class));
        } else if (id == R.id.rl_setting_feedback) {
            FeedbackActivity.intentToThis(this);
        } else if (id == R.id.rl_setting_other) {
            startActivity(new Intent(this, OtherSettingActivity.class));
        } else if (id == R.id.rl_setting_about) {
            startActivity(new Intent(this, AboutUsActivity.class));
        } else if (id == R.id.tv_setting_logout) {
            // The dialog is final so the confirm callback can dismiss it; cancelling the dialog
            // leaves the session untouched.
            final CommonDialog dialog = new CommonDialog(this, "提示", "确定要退出登录吗？");
            dialog.show();
            dialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
                @Override
                public void confirmClick() {
                    // The dialog is dismissed before logout, because logout finishes the activity
                    // that owns the dialog's window.
                    dialog.dismiss();
                    logout();
                }
            });
        }
    }

    /**
     * Ends the session as the forced logout does (chat account, cached user and token, auth
     * header) and opens login in a fresh task, so no screen of the old session stays behind.
     */
    private void logout() {
        // The chat client is logged out before the local session data is removed.
        EMClient.getInstance().logout(true);
        // Removing the cached user and the token leaves no stored session for the next start to
        // pick up.
        ACache.get(getApplicationContext()).remove("uri_user");
        ACache.get(getApplicationContext()).remove("token");
        // The header is cleared in memory, so requests made after this carry no auth from the old
        // session.
        BanNiApplication.cleanHttpHeader();
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK removes every activity of the current task and makes login its
        // only screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
