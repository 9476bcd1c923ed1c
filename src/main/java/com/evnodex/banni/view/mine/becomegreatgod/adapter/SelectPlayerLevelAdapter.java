/*
 * Lists player levels by name, each with an icon marking whether that level is selected. The
 * choice depends on the level's status string.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;

import java.util.List;

public class SelectPlayerLevelAdapter extends BaseQuickAdapter<GameClassificationTopDatas.RetBean.GamePlayerLevelsBean, BaseViewHolder> {
    public SelectPlayerLevelAdapter(int layoutResId, @Nullable List<GameClassificationTopDatas.RetBean.GamePlayerLevelsBean> data) {
        // The layout passed in must include tv_large_area_name and iv_select, since convert looks
        // up both ids.
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameClassificationTopDatas.RetBean.GamePlayerLevelsBean item) {
        helper.setText(R.id.tv_large_area_name, item.getName());

        // A null status leaves the icon untouched. Status "1" shows the selected icon, and any
        // other non-null string, including an empty one, shows the normal icon.
        if (item.getStatus_str() != null) {
            if ("1".equals(item.getStatus_str())){
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_large_area_selected);
            }else {
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_large_area_nor);
            }
        }
    }
}
