/*
 * Contract for loading one user's is_player flag, reported through a listener.
 */
package com.evnodex.banni.view.mine.mywallet.model;

import com.evnodex.banni.model.RequestResultListener;

public interface MyWalletActivityModel {

    //Obtain User Info
    void obtainUserInfo(int userId, RequestResultListener<Boolean> listener);
}
