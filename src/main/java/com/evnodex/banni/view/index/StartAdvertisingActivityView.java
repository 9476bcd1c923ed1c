/*
 * Callbacks a presenter uses to return launch ad data, the app configuration list, or an error
 * message.
 */
package com.evnodex.banni.view.index;

import com.evnodex.banni.entity.page.StartAdvertisingDats;
import com.evnodex.banni.entity.user.AppConfig;

import java.util.List;

public interface StartAdvertisingActivityView {
    void getData(StartAdvertisingDats startAdvertisingDats);

    void onAppConfigResult(List<AppConfig.RetBean.DataBean> dataList);

    void onFailed(String errorMsg);
}
