/*
 * Lists game zones by name, each with an icon that shows whether that zone is selected. The icon
 * is chosen from the zone's status string.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;

import java.util.List;

/**
 * 选择大区的适配器
 */
public class SelectLargeAreaAdapter extends BaseQuickAdapter<GameClassificationTopDatas.RetBean.GameZonesBean, BaseViewHolder> {
    public SelectLargeAreaAdapter(int layoutResId, @Nullable List<GameClassificationTopDatas.RetBean.GameZonesBean> data) {
        // The caller's layout must provide tv_large_area_name for the name and iv_select for the
        // icon.
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameClassificationTopDatas.RetBean.GameZonesBean item) {
        helper.setText(R.id.tv_large_area_name, item.getName());

        // With a null status the icon is left as it is. "1" picks the selected icon, and every
        // other non-null value, empty included, picks the normal one.
        if (item.getStatus_str() != null) {
            if ("1".equals(item.getStatus_str())) {
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_large_area_selected);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_large_area_nor);
            }
        }

    }
}
