/*
 * Screen callback that receives one loaded page and whether it came from a refresh.
 */
package com.evnodex.banni.view.mine.setting.blacklist;

import com.evnodex.banni.tools.base.BaseView;

public interface BlackListActivityView extends BaseView {
    void onSuccess(BlackListBean.RetBean retBean , boolean isRefresh);
}
