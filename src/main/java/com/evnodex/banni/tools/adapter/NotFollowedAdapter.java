/*
 * Binds each not-yet-followed player entry to a row. Glide loads the player image and the user's
 * avatar, fixed placeholder text fills the content line, and the game name, the game's base value
 * per hour, the nickname and the age are set as text. A gender badge is hidden when gender is
 * undisclosed and otherwise gets one of two icons and fill colors.
 */
package com.evnodex.banni.tools.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageIndexDatas;

import java.util.List;

public class NotFollowedAdapter extends BaseQuickAdapter<PageIndexDatas.RetBean.PlayersBean, BaseViewHolder> {
    public NotFollowedAdapter(int layoutResId, @Nullable List<PageIndexDatas.RetBean.PlayersBean> data) {
        super(layoutResId, data);
    }

    /**
     * The badge background is mutated before it is recolored, so the color change stays on this
     * row's drawable and does not reach other views sharing the same drawable state.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, PageIndexDatas.RetBean.PlayersBean item) {
        //游戏图片
        Glide.with(mContext).load(item.getUser_img()).into((ImageView) helper.getView(R.id.follow_not_img));
        //游戏内容
        helper.setText(R.id.item_foller_not_content, "等待后台确定字段进行填充...");
        //游戏名称
        helper.setText(R.id.item_foller_not_gamename, item.getPlayer_game().getGame().getName());
        //游戏价格
        helper.setText(R.id.item_foller_not_gamemoney, item.getPlayer_game().getGame().getBase_b_value() + "/小时");
        //用户头像
        Glide.with(mContext).load(item.getUser().getAvatar()).into((ImageView) helper.getView(R.id.item_foller_not_usersrc));
        //用户名
        helper.setText(R.id.item_foller_not_username, item.getUser().getNick_name());
        //性别年龄
        RelativeLayout view = helper.getView(R.id.item_foller_not_usersexlay);

        //设置性别以及年龄
        //设置背景
        GradientDrawable myGrad = (GradientDrawable) view.getBackground().mutate();

        //设置年龄
        helper.setText(R.id.item_foller_not_usersextv, item.getUser().getAge());

        //        0 保密 1男 2女
        if (item.getUser().getGender() == 0) {
            // Every branch sets the badge visibility, so a recycled row never keeps the previous
            // player's badge.
            helper.setVisible(R.id.item_foller_not_usersexlay,false);
        }else if(item.getUser().getGender() ==1){
            helper.setVisible(R.id.item_foller_not_usersexlay,true);
            helper.setImageResource(R.id.item_foller_not_usersexiv,R.drawable.man);
            // A stroke width of 0 with the fill color leaves the badge as a solid fill in one
            // color.
            myGrad.setStroke(0, Color.parseColor("#FF9CF5FF"));
            myGrad.setColor(Color.parseColor("#FF9CF5FF"));
        }else {
            // Any gender other than 0 or 1, not only 2, takes this branch and gets the woman icon.
            helper.setVisible(R.id.item_foller_not_usersexlay,true);
            helper.setImageResource(R.id.item_foller_not_usersexiv,R.drawable.woman);
            myGrad.setStroke(0, Color.parseColor("#FFFF71A0"));
            myGrad.setColor(Color.parseColor("#FFFF71A0"));
        }


    }
}
