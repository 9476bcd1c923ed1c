/*
 * Callbacks the withdrawal presenter uses to hand back bank card info, the settleable amount, the
 * settlement history and the outcome of an apply; the loading and error hooks come from BaseView.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import com.evnodex.banni.entity.activity_my.PlayerSettleApplyBean;
import com.evnodex.banni.tools.base.BaseView;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.BankCardBean;

public interface WithdrawActivityView extends BaseView {

    void onBankCardInfoResult(BankCardBean.RetBean BankCardInfo);

    void onCanSettleFeeAmount(double amount);

    void onPlayerSettlementResult(PlayerSettleApplyBean.RetBean playerSettleApplyBean);

    void onApplySettlementResult(int userId);

}
