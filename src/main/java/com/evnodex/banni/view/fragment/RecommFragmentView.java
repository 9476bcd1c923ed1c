package com.evnodex.banni.view.fragment;

import com.evnodex.banni.entity.page.AttentionPlayersDatas;
import com.evnodex.banni.entity.page.AttentionUserDatas;
import com.evnodex.banni.entity.page.PageIndexDatas;

/**
 * * @description: 推荐Fragment视图接口
 */

public interface RecommFragmentView {
    /**
     * 页面加载视图
     * @param view
     */
    void initPageDatas(PageIndexDatas view);
    /**
     * 版本更新信息
     */
    void alertAppUpdateDialog();
    /**
     * 加载更多正关注陪玩列表
     * @param menuBean 陪玩列表
     */
    void loadMorePlayersDatas(AttentionPlayersDatas menuBean);
    /**
     * 加载更多关注用户列表
     * @param menuBean 我关注的用户列表
     */
    void loadMoreUserDatas(AttentionUserDatas menuBean);


}
