/*
 * Contract for starting a user-info lookup whose outcome goes to the view.
 */
package com.evnodex.banni.view.mine.mywallet.presenter;

public interface MyWalletActivityPresenter {

    //Obtain User Info
    void obtainUserInfo(int userId);
}
