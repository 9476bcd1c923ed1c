/*
 * Settings screen whose only action is deleting the account. Tapping the delete-user row opens a
 * confirm dialog, and confirming calls the presenter. The presenter reports back through the
 * RevokeView callbacks, which each show a toast and close the dialog. The presenter is created in
 * initializeView, so it exists before any tap.
 */
package com.evnodex.banni.view.mine.setting.other;

import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.mine.RevokeData;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.tools.bottom_menu.BottomSheetMenuHelper;
import com.evnodex.banni.widget.dialog.CommonDialog;

public class OtherSettingActivity extends BaseAppCompatActivity implements RevokeView {
    private static final String TAG = "OtherSettingActivity";
    private BottomSheetMenuHelper mBottomSheetMenuHelper;
    private RevokePresenter revokePresenter;
    private CommonDialog revokeDialog;

    @Override
    protected void initializeView() {
        setTitle("其他");


        revokePresenter=new RevokePresenterImp(this);
    }

    @Override
    public void revokeSuccessMessage(RevokeData data) {
        ToastUtils.showShort(data.getMessage());
        revokeDialog.dismiss();
    }

    @Override
    public void revokeErrorMessage(String message) {
        ToastUtils.showShort(message);
        revokeDialog.dismiss();
    }


    @OnClick({R.id.rl_delete_user})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_delete_user:
                showRevokeDialog();
                break;
        }
    }




    /**
     * Each tap builds a new dialog and stores it in the field, so the revoke callbacks dismiss the
     * most recent one. The request goes out only when the user confirms.
     */
    private void showRevokeDialog() {

        revokeDialog = new CommonDialog(this, "提示", "您确定要注销账户吗？");
        revokeDialog.show();
        revokeDialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
            @Override
            public void confirmClick() {
                revokePresenter.revoke();
            }
        });
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_modify_other;
    }

}
