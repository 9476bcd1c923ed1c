/*
 * Callbacks for the bag presenter: bag contents, the reply to a dress change, or an error message.
 */
package com.evnodex.banni.view.mine.dressupmall;

import com.evnodex.banni.entity.page.MallBagDatas;
import com.evnodex.banni.view.mine.dressupmall.bean.UserDressDatas;

public interface StoreBagActivityView {
    void getDatas(MallBagDatas mallBagDatas);
    void setUserDress(UserDressDatas datas);
    void onError(String message);
}
