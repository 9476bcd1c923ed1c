/*
 * Binds a list of player game beans into app_recycle_item_play_user_details_god_skills rows
 * through BaseQuickAdapter; convert sets nothing, so each row shows only the layout as inflated.
 */
package com.evnodex.banni.tools.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsDatas;

import java.util.List;

public class PlayUserDetailsAdapter extends BaseQuickAdapter<PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean, BaseViewHolder> {
    public PlayUserDetailsAdapter(@Nullable List<PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean> data) {
        super(R.layout.app_recycle_item_play_user_details_god_skills, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PlayUserDetailsDatas.RetBean.PlayerBean.PlayerGamesBean item) {
    }
}
