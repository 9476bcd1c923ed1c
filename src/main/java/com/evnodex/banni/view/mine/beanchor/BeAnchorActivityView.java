/*
 * View side of the anchor screen: receives the config entries the presenter loads.
 */
package com.evnodex.banni.view.mine.beanchor;

import com.evnodex.banni.entity.user.AppConfig;
import com.evnodex.banni.tools.base.BaseView;

import java.util.List;

/**
 * 成为主播
 */
public interface BeAnchorActivityView extends BaseView {
    void getListGuildInfoResult(List<AppConfig.RetBean.DataBean> data);

}
