/*
 * Callbacks through which the store presenter delivers home data, balance data or an error message
 * to the screen.
 */
package com.evnodex.banni.view.mine.dressupmall;

import com.evnodex.banni.view.mine.dressupmall.bean.BalanceDatas;
import com.evnodex.banni.view.mine.dressupmall.bean.StoreDatas;

public interface StoreActivityView {
    void getHomePageDatas(StoreDatas storeDatas);
    void getBalanceDatas(BalanceDatas balanceDatas);
    void onErrorMessage(String message);
}
