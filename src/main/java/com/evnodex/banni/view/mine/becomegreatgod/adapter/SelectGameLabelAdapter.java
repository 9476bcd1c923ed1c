/*
 * Shows game labels as a selectable list. Each row shows the label's name, plus a selected or
 * normal icon chosen from the label's status string.
 */
package com.evnodex.banni.view.mine.becomegreatgod.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;

import java.util.List;

public class SelectGameLabelAdapter extends BaseQuickAdapter<GameClassificationTopDatas.RetBean.GameLabelsBean, BaseViewHolder> {
    public SelectGameLabelAdapter(int layoutResId, @Nullable List<GameClassificationTopDatas.RetBean.GameLabelsBean> data) {
        // The layout must contain tv_large_area_name and iv_select, the two ids that convert
        // fills.
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameClassificationTopDatas.RetBean.GameLabelsBean item) {
        helper.setText(R.id.tv_large_area_name, item.getName());

        // A null status sets no icon here at all. "1" means selected, and any other non-null
        // string, including an empty one, shows the normal icon.
        if (item.getStatus_str() != null) {
            if ("1".equals(item.getStatus_str())) {
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_large_area_selected);
            } else {
                helper.setImageResource(R.id.iv_select, R.mipmap.ic_large_area_nor);
            }
        }

    }
}
