/*
 * Shows a grid of game categories capped at eight cells, each with a name and an icon. An entry
 * whose logoLocal is 1 loads its logo URL and opens the category screen with its game id. Any
 * other value shows the bundled "more" icon and opens the all-games screen, passing the full games
 * list as a Serializable extra.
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
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationEntity;
import com.evnodex.banni.view.activity_game_accompany_play.AllGameActivity;
import com.evnodex.banni.view.activity_game_accompany_play.GameClassificationRecyclerViewActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;

import java.io.Serializable;
import java.util.List;

/**
 * 分类
 */
public class ClassiFicationRecyclerViewAdapter extends BaseQuickAdapter<GameClassificationEntity, BaseViewHolder> {

    private Context context;
    /**
     * This is the same list reference passed to super as data, and getItemCount reads its size.
     */
    private List<GameClassificationEntity> gameClassificationEntities;
    /**
     * Passed whole to the all-games screen. The Serializable cast throws if the runtime list type
     * is not serializable.
     */
    private List<GameAccompanyPlay.RetBean.GamesBean> gamesBeans;

    public ClassiFicationRecyclerViewAdapter(int layoutResId, List<GameClassificationEntity> data, List<GameAccompanyPlay.RetBean.GamesBean> gamesBeans, Context context) {
        super(layoutResId, data);
        this.context = context;
        this.gameClassificationEntities = data;
        this.gamesBeans = gamesBeans;
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameClassificationEntity item) {
        helper.setText(R.id.name_tv,item.getName());
        CircleImageView circleImageView = helper.getView(R.id.game_pic);
        // Only the value 1 selects the real-category path. Every other value is treated as the
        // "more" cell.
        if (item.getLogoLocal()==1){
            Glide.with(context).load(item.getLogoUrl()).into(circleImageView);
            helper.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GameClassificationRecyclerViewActivity.class);
                    // The target screen reads the category under the key "game_id".
                    intent.putExtra("game_id", item.getGameId());
                    context.startActivity(intent);
                }
            });
        }else {
            Glide.with(context).load(R.mipmap.accompanyplay_more).into(circleImageView);
            helper.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AllGameActivity.class);
                    intent.putExtra("data_key", (Serializable)gamesBeans);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is capped at eight: 12 entries show 8, and 5 entries show 5. Entries past the
        // eighth are never bound.
        if (gameClassificationEntities.size()>=8){
            return 8;
        }else {
            return gameClassificationEntities.size();
        }
    }
}
