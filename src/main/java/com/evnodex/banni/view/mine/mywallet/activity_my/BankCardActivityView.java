/*
 * Callback the bank card presenter uses to deliver the bound card number to the screen.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import com.evnodex.banni.tools.base.BaseView;

public interface BankCardActivityView extends BaseView {

    void onBindBankCardResult(String bankCardNo);
}
