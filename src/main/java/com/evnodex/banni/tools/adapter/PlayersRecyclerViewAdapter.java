/*
 * Lists accompany-play players: each row shows signature, game name, nickname, age, price per
 * round, avatar and the first user image. Tapping a row opens GameAccompanyPlayDetailsActivity
 * with the player and game ids.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.GameAccompanyPlay;
import com.evnodex.banni.view.activity_game_accompany_play.GameAccompanyPlayDetailsActivity;

import java.util.List;

public class PlayersRecyclerViewAdapter extends BaseQuickAdapter<GameAccompanyPlay.RetBean.PlayersBean.DataBean, BaseViewHolder> {
    private List<GameAccompanyPlay.RetBean.PlayersBean.DataBean> dataBeans;
    private Context context;

    public PlayersRecyclerViewAdapter(int layoutResId, @Nullable List<GameAccompanyPlay.RetBean.PlayersBean.DataBean> data, Context context) {
        super(layoutResId, data);
        // Context is used both for Glide loads and for starting the details activity.
        this.context = context;
        this.dataBeans = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GameAccompanyPlay.RetBean.PlayersBean.DataBean item) {
        // Only a null signature is replaced by the fixed placeholder text; an empty string is
        // shown as is.
        helper.setText(R.id.intro_tv,item.getSign()==null?"暂时还没想到游戏签名":item.getSign());
        helper.setText(R.id.game_tv,item.getPlayer_game().getGame().getName());
        helper.setText(R.id.nickname_tv,item.getUser().getNick_name());
        helper.setText(R.id.age_tv,""+item.getUser().getAge());
        // Price is the b value followed by the "币/局" suffix.
        helper.setText(R.id.price_tv,item.getPlayer_game().getB_value()+"币/局");
        ImageView userHeadIcon = helper.getView(R.id.user_head_icon);
        Glide.with(context).load(item.getUser().getAvatar()).into(userHeadIcon);
        ImageView gamePic = helper.getView(R.id.game_pic);
        // Only the first image is used, so getUser_img_arr must hold at least one entry or get(0)
        // throws; the cast is needed because that list's element type is not String.
        Glide.with(context).load((String) item.getUser_img_arr().get(0)).into(gamePic);
        helper.getView(R.id.content_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameAccompanyPlayDetailsActivity.class);
                // Both ids are sent as strings via "" + concatenation, so the details screen must
                // read them as string extras.
                intent.putExtra("player_id",""+item.getPlayer_game().getPlayer_id());
                intent.putExtra("game_id",""+item.getPlayer_game().getId());
                context.startActivity(intent);
            }
        });
    }
}
