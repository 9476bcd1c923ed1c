/*
 * Callbacks the wallet presenter uses to hand back the balance and a page of balance or income
 * records; isRefresh tells the view to replace the list rather than append to it.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.fragment;

import com.evnodex.banni.entity.activity_my.PlayerIncomeRecordBean;
import com.evnodex.banni.tools.base.BaseView;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceRecordBean;

public interface MyWalletFragmentView extends BaseView {

    void onBalanceResult(double balance);

    void onWalletBalanceRecordResult(MyWalletBalanceRecordBean.RetBean data, boolean isRefresh);

    void onPlayIncomeRecordResult(PlayerIncomeRecordBean.RetBean result, boolean isRefresh);

}
