/*
 * Contract for fetching one page of the blocked list; it delivers either the parsed result or an
 * error text through the listener.
 */
package com.evnodex.banni.view.mine.setting.blacklist.model;

import com.evnodex.banni.model.RequestResultListener;
import com.evnodex.banni.view.mine.setting.blacklist.BlackListBean;

public interface BlackListActivityModel {
    void getBlackList(int page, RequestResultListener<BlackListBean.RetBean> requestResultListener);
}
