package com.evnodex.banni.view.mine.about;

import com.evnodex.banni.entity.page.AgreementDatas;

/**
 * Callbacks AgreementPresenterImp uses to hand a loaded agreement to its screen.
 */
public interface AgreementDetailsView {

    /**
     * 显示协议内容（只在 code 为 200 时调用）
     */
    void initAgreement(AgreementDatas agreementDatas);
}
