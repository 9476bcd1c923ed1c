/*
 * The QQ share callback of BottomSheetMenuHelper and ShareWeChatQQDialog: it logs the outcome of a
 * share to QQ or Qzone and tells the user in a toast.
 */
package com.evnodex.banni.utils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * QQ 分享回调：提示分享结果。
 */
public class BaseUiListener implements IUiListener {

    @Override
    public void onComplete(Object response) {
        LogUtils.d("QQ share complete: " + response);
        ToastUtils.showShort("分享成功");
    }

    @Override
    public void onError(UiError uiError) {
        String message = uiError == null ? null : uiError.errorMessage;
        LogUtils.e("QQ share error: " + message);
        ToastUtils.showShort("分享失败: " + message);
    }

    @Override
    public void onCancel() {
        LogUtils.d("QQ share cancelled");
        ToastUtils.showShort("分享取消");
    }
}
