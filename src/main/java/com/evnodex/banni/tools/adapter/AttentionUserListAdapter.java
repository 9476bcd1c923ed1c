/*
 * Binds followed-user rows from each item's f_obj: the avatar through Glide, the nickname, the
 * signature and a level badge. An empty or null signature falls back to fixed placeholder text.
 * The level picks one of nine badge backgrounds by its tens, or the badge is hidden.
 */
package com.evnodex.banni.tools.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.FollowUsersDatas;

import java.util.List;

/**
 * desc: 用户关注页
 */
public class AttentionUserListAdapter extends BaseQuickAdapter<FollowUsersDatas.DataBean, BaseViewHolder> {
    public AttentionUserListAdapter(int layoutResId, @Nullable List<FollowUsersDatas.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowUsersDatas.DataBean item) {
        // Every value comes from getF_obj(), so an item whose f_obj is null throws here.
        ImageView user_ava = helper.getView(R.id.avatar);
        Glide.with(mContext).load(item.getF_obj().getAvatar()).into(user_ava);
        helper.setText(R.id.list_user_name,item.getF_obj().getNick_name());
        // Both branches set the text, so a recycled row never keeps the previous user's signature.
        if(item.getF_obj().getSign() != null && !item.getF_obj().getSign().isEmpty() ){
            helper.setText(R.id.list_user_sign, "" + item.getF_obj().getSign());
        } else {
            helper.setText(R.id.list_user_sign, "暂时还没想到个性签名");
        }

        // The LV text is set before the band check, so even a hidden badge holds the current
        // level.
        int lv = item.getF_obj().getLevel();
        helper.setText(R.id.list_user_lv,"LV" + lv);
        helper.getView(R.id.list_user_lv).setVisibility(View.VISIBLE);
        // Levels 1 to 9 use lv_1, and each later band of ten uses the badge named for its lower
        // bound. Level 37 fails the first three tests, passes 29 < 37 < 40 and gets lv_30. Levels
        // of 0 or less, or 90 or more, reach the final else.
        if(lv > 0 && lv < 10){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_1));
        }else if(9 < lv && lv < 20){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_10));
        }else if(19 < lv && lv < 30){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_20));
        }else if(29 < lv && lv < 40){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_30));
        }else if(39 < lv && lv < 50){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_40));
        }else if(49 < lv && lv < 60){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_50));
        }else if(59 < lv && lv < 70){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_60));
        }else if(69 < lv && lv < 80){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_70));
        }else if(79 < lv && lv < 90){
            helper.getView(R.id.list_user_lv).setBackground(mContext.getResources().getDrawable(R.mipmap.lv_80));
        }else {
            // The badge is made visible again before the branches above, so a recycled row
            // that later gets a valid level shows it.
            helper.getView(R.id.list_user_lv).setVisibility(View.GONE);
        }
    }
}
