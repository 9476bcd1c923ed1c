/*
 * Binds followed-player rows: images, game name, hourly price, nickname, score and a voice-clip
 * button. Each bind builds a MediaPlayer for the player's audio URI and stores it as the row's
 * view tag under the button id, so the next bind of that recycled row can release it. A tap starts
 * playback and swaps the indicator image. When playback completes, the idle image returns.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.FollowPlayersDatas;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.List;

public class FollowPlayersAdapter extends BaseQuickAdapter<FollowPlayersDatas.DataBean,BaseViewHolder> {

    public FollowPlayersAdapter(int layoutResId, @Nullable List<FollowPlayersDatas.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowPlayersDatas.DataBean item) {
        Glide.with(mContext).load(item.getF_obj().getUser_img()).into((ImageView) helper.getView(R.id.home_page_image));
        helper.setText(R.id.home_page_pname, item.getF_obj().getPlayer_game().getGame().getName());
        // The base price gets an hourly suffix, for example 20 shows "20/小时".
        helper.setText(R.id.home_page_money,item.getF_obj().getPlayer_game().getGame().getBase_b_value() + "/小时");
        helper.setText(R.id.home_page_name,item.getF_obj().getUser().getNick_name());
        // The score is followed by two apostrophes.
        helper.setText(R.id.home_page_time,item.getF_obj().getScore() + "''");
        Glide.with(mContext).load(item.getF_obj().getUser().getAvatar()).into((ImageView) helper.getView(R.id.home_page_head));
        // Creates one MediaPlayer per bind, even for rows never played, releasing the one this
        // row held before. create returns null on failure, and the row then has no click action.
        MediaPlayer oldMp = (MediaPlayer) helper.itemView.getTag(R.id.home_page_south);
        if (oldMp != null) {
            oldMp.release();
        }
        Uri uri1 = Uri.parse(item.getF_obj().getAudio());
        final MediaPlayer mp1 = MediaPlayer.create(UZUtility.getBaseContext(), uri1);
        // The tag is stored even when null, so the next bind does not release a player this row no
        // longer owns.
        helper.itemView.setTag(R.id.home_page_south, mp1);
        if (mp1 == null) {
            helper.getView(R.id.home_page_south).setOnClickListener(null);
            return;
        }
        helper.getView(R.id.home_page_south).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // create returns a player that is already prepared, so start can be called
                // directly on tap.
                mp1.start();
                Glide.with((Context) mContext).load(R.mipmap.h_b).into((ImageView) helper.getView(R.id.att_south));
            }
        });
        mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The idle image comes back only if the player is not playing again.
                if(!mp.isPlaying()){
                    Glide.with((Context) mContext).load(R.mipmap.home_page_south).into((ImageView) helper.getView(R.id.att_south));
                }
            }
        });
    }
}
