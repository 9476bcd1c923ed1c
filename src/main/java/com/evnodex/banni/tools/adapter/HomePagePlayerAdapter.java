/*
 * Binds each home-page player row: cover image, game name, price per game unit, nickname, avatar
 * and voice-clip length, plus a hidden action panel and a clip player. The row whose adapter
 * position equals index shows the panel; the host moves it with setIndex and must rebind rows for
 * the change to show. The panel's two buttons pass the panel view to the OnUnLikeListener and the
 * OnJuBaoListener, which must be set before those buttons can be tapped. Each bind creates a
 * MediaPlayer for the clip and keeps it in the row view's tag, so the next bind of that row can
 * release it.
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
import com.evnodex.banni.entity.page.NewPlayerListDatas;
import com.evnodex.banni.utils.MethodUtils;
import com.uzmap.pkg.uzkit.UZUtility;

import java.util.List;

public class HomePagePlayerAdapter extends BaseQuickAdapter<NewPlayerListDatas, BaseViewHolder> {
    private OnUnLikeListener unLikeListener;

    private OnJuBaoListener juBaoListener;

    /**
     * Position of the row whose panel is shown. Starting at 10000 puts it past the end of any
     * shorter list, so no panel shows until setIndex moves it.
     */
    private int index = 10000;

    public HomePagePlayerAdapter(int layoutResId, @Nullable List<NewPlayerListDatas> data) {
        super(layoutResId, data);
    }
    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }


    public void setUnLikeListener(OnUnLikeListener unLikeListener) {
        this.unLikeListener = unLikeListener;
    }
    public void setJuBaoListener(OnJuBaoListener juBaoListener) {
        this.juBaoListener = juBaoListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NewPlayerListDatas item) {
        // Visibility is set on both branches because row views are recycled. Without the else
        // branch, a row that once showed the panel would keep it after scrolling.
        if (helper.getAdapterPosition() == index){
            helper.getView(R.id.home_page_nolike).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.home_page_nolike).setVisibility(View.GONE);
        }


        helper.getView(R.id.home_page_nolike_nolike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the panel view, not the tapped button, and gets none of
                // the row's data.
                unLikeListener.unLikeListener(   helper.getView(R.id.home_page_nolike));
            }
        });

        helper.getView(R.id.home_page_nolike_ts).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                juBaoListener.juBaoListener(helper.getView(R.id.home_page_nolike));
            }
        });


                  MethodUtils.setImage(mContext, item.getPlayer().getUser_img(), (ImageView) helper.getView(R.id.home_page_image));

                 helper.setText(R.id.home_page_pname, item.getGame().getName());
                 // Appending an empty string turns the number into text, so the text overload of
                 // setText is used rather than the one taking a string resource id.
                 helper.setText(R.id.home_page_money, item.getB_value()+"");
                 helper.setText(R.id.home_page_unit, "币/"+item.getGame().getGame_unit_str());
                 helper.setText(R.id.home_page_name, item.getPlayer().getUser().getNick_name());
                 // The duration is followed by two apostrophes, so a value of 15 shows as 15''.
                 helper.setText(R.id.home_page_time,item.getPlayer().getAudio_duration()+"''");

        Glide.with(mContext).load(item.getPlayer().getUser().getAvatar()).into((ImageView) helper.getView(R.id.home_page_head));

            // The clip comes from the player's audio field. The MediaPlayer below is built from
            // this Uri with the base context from UZUtility, not the adapter's context.
            Uri parse1= Uri.parse(item.getPlayer().getAudio());
        // A new MediaPlayer is created on every bind, including rebinds of the same row, and the
        // one from the previous bind of this row is released; create returns null when the source
        // cannot be prepared, and a click then does nothing.
        Object oldPlayer = helper.itemView.getTag(R.id.home_page_south);
        if (oldPlayer instanceof MediaPlayer) {
            ((MediaPlayer) oldPlayer).release();
        }
        final MediaPlayer mp1 =MediaPlayer.create(UZUtility.getBaseContext(), parse1);
        // Storing the player under this tag key lets the next bind of the same row view find it
        // and release it.
        helper.itemView.setTag(R.id.home_page_south, mp1);
          try {
                  helper.getView(R.id.home_page_south).setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          if (mp1 == null) {
                              return;
                          }
                          mp1.start();
                          // Starting playback loads R.mipmap.h_b into the gif view. The completion
                          // listener below loads R.mipmap.home_page_south back once playback
                          // stops.
                          Glide.with(mContext).load(R.mipmap.h_b).into((ImageView) helper.getView(R.id.home_page_gif));
                      }
                  });
                  // When create returned null, this call throws NullPointerException and the empty
                  // catch below swallows it. The click listener set above is already in place by
                  // then.
                  mp1.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                      @Override
                      public void onCompletion(MediaPlayer mp) {
                          if (!mp.isPlaying()) {
                              Glide.with(mContext).load(R.mipmap.home_page_south).into((ImageView) helper.getView(R.id.home_page_gif));
                          }
                      }
                  });

              } catch (Exception e) {
              }

    }


    public interface OnUnLikeListener{
        void unLikeListener(View v);
    }
    public interface OnJuBaoListener{
        void juBaoListener(View v);
    }

}
