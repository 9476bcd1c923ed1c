/*
 * Binds game category cells with a name and a circular picture loaded through Glide, and opens
 * GameClassificationRecyclerViewActivity with the game's id when a cell is tapped. The list passed
 * to the constructor is held by the base adapter and also in gamesBeans, which sets the row count.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;
import com.evnodex.banni.view.activity_game_accompany_play.GameClassificationRecyclerViewActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.util.List;

public class AllGameClassiFicationRecyclerViewAdapter extends BaseQuickAdapter<GameAccompanyPlay.RetBean.GamesBean, BaseViewHolder> {
    private Context context;
    private List<GameAccompanyPlay.RetBean.GamesBean> gamesBeans;
    public AllGameClassiFicationRecyclerViewAdapter(int layoutResId, List<GameAccompanyPlay.RetBean.GamesBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.gamesBeans = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final GameAccompanyPlay.RetBean.GamesBean item) {
        helper.setText(R.id.name_tv, item.getName());
        CircleImageView imageView = helper.getView(R.id.game_pic);
        Glide.with(context).load(item.getImg()).into(imageView);
        // The listener is replaced on every bind, so a recycled cell always opens the game it
        // currently shows.
        helper.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameClassificationRecyclerViewActivity.class);
                intent.putExtra("game_id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Counts only the constructor's list, so views the base adapter adds besides data rows are not
     * counted; a null list throws here.
     */
    @Override
    public int getItemCount() {
        return gamesBeans.size();
    }
}
