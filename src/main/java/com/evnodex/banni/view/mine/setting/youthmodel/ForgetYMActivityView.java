package com.evnodex.banni.view.mine.setting.youthmodel;

import com.evnodex.banni.entity.mine.setting.YouthVerifiCodeData;
import com.evnodex.banni.tools.base.BaseView;

/**
 * Callbacks YouthVerifiCodePresenterIMP uses for the youth-mode password recovery screen. After
 * either getVerifiCode or onError the presenter calls hideLoading.
 */
public interface ForgetYMActivityView extends BaseView {

    /**
     * 验证码校验的返回
     */
    void getVerifiCode(YouthVerifiCodeData verifiCodeData);
}
