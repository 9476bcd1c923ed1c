/*
 * Binds the inner grid cells of the all-games screen, each with a name and a circular picture, and
 * opens GameClassificationRecyclerViewActivity when a cell is tapped.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameGetAllListByType;
import com.evnodex.banni.view.activity_game_accompany_play.GameClassificationRecyclerViewActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 全部游戏的内层RecyclerView
 */
public class AllGameGroupDetailListAdapter extends BaseQuickAdapter<GameGetAllListByType.RetBean.GamesBean, BaseViewHolder> {
    /**
     * The layout is fixed; a null list leaves the adapter empty.
     */
    public AllGameGroupDetailListAdapter(@Nullable List<GameGetAllListByType.RetBean.GamesBean> data) {
        super(R.layout.activity_all_game_group_detail_recyclerview_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameGetAllListByType.RetBean.GamesBean item) {
        helper.setText(R.id.tv_name, item.getName());
        CircleImageView imageView = helper.getView(R.id.civ_game_pic);
        Glide.with(mContext).load(item.getImg()).into(imageView);
        // The item is captured on each bind, so a recycled cell opens the game it currently shows.
        helper.getView(R.id.content_layout).setOnClickListener(v -> {
            Intent intent = new Intent(mContext, GameClassificationRecyclerViewActivity.class);
            // Order is fixed: index 0 is the name, 1 the intro and 2 the background image, and any
            // reader of game_info by position depends on it. The id travels separately as game_id.
            ArrayList<String> game_info = new ArrayList<>();
            game_info.add(0, item.getName());
            game_info.add(1, item.getIntro());
            game_info.add(2, item.getBg_img());
            intent.putStringArrayListExtra("game_info", game_info);
            intent.putExtra("game_id",item.getId());
            mContext.startActivity(intent);
        });
    }
}
