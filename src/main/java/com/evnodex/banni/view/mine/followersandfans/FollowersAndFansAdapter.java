/*
 * Renders each follower or fan row and chooses the follow button's label and colours. setType
 * supplies the list type and origin. convert reads the nested f_obj when the type is 0 and the
 * nested user otherwise, and only then wires the follow button's click. Rows missing that object
 * therefore get no name, sign, avatar URL or clickable button. setFollowStatus decides the button
 * state from the row's flags.
 */
package com.evnodex.banni.view.mine.followersandfans;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

/**
 * @Description: 关注与粉丝列表
 */

public class FollowersAndFansAdapter extends BaseQuickAdapter<FollowersAndFansBean.RetBean.DataBean, BaseViewHolder> {
    /**
     * List type from the activity: 0 reads f_obj and anything else reads user. It stays 0 until
     * setType runs.
     */
    private int  mType;
    private int  mFrom;//0是角色，1是用户
    public FollowersAndFansAdapter(){
        // Starts with no data; rows arrive through setNewData and addData.
        super(R.layout.app_recycle_item_follows_and_fans,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowersAndFansBean.RetBean.DataBean item) {
        if (item!=null){
            SuperTextView stvAvatar = helper.getView(R.id.stvAvatar);
            SuperTextView stvOrder = helper.getView(R.id.stvOrder);
            if (mType==0){
                FollowersAndFansBean.RetBean.DataBean.FObjBean f_obj = item.getF_obj();
                if (f_obj!=null){
                    stvAvatar.setUrlImage(f_obj.getAvatar());
                    stvAvatar.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvUserName, f_obj.getNick_name()).setText(R.id.tvSign, f_obj.getSign())
                            .addOnClickListener(R.id.stvOrder);
                }
            }else {
                FollowersAndFansBean.RetBean.DataBean.UserBean user=item.getUser();
                if (user!=null){
                    stvAvatar.setUrlImage(user.getAvatar());
                    stvAvatar.setVisibility(View.VISIBLE);
                    helper.setText(R.id.tvUserName, user.getNick_name()).setText(R.id.tvSign, user.getSign())
                            .addOnClickListener(R.id.stvOrder);
                }
            }
            // The button state is set even when the nested object is missing.
            setFollowStatus(stvOrder,item.getIs_f_obj_follow(),item.getFocus_status(),item.getFans_status());
        }else {
            // Shown only for a null item, which then gets no button state.
            helper.setText(R.id.tvUserName, "用户不存在");
        }
    }
    public void setType(int type,int from) {
        mType = type;
        mFrom=from;
    }
    /**
     * With origin 0 the decision uses is_f_obj_follow and the type. A 0 in the followed list shows
     * 已关注, a 0 in the fan list shows ＋关注, and anything else shows 互相关注. With any other origin,
     * focus_status 0 shows ＋关注, and 1 with fans_status 0 shows 已关注. Every other combination, for
     * example 1 and 1, shows 互相关注.
     */
    private void setFollowStatus(SuperTextView view, int status,int focus_status,int fans_status) {
        view.setVisibility(View.VISIBLE);
        if (mFrom==0){//0是角色，1是用户
            if (mType==0&&status==0){
                view.setText("已关注");
                view.setTextColor(Color.parseColor("#FFFFFF"));
                view.setShaderStartColor(Color.parseColor("#F83C57"));
                view.setShaderEndColor(Color.parseColor("#FFAE6D"));
            }else if (mType==1&&status==0){
                view.setText("＋关注");
                view.setTextColor(Color.parseColor("#FFFFFF"));
                view.setShaderStartColor(Color.parseColor("#F83C57"));
                view.setShaderEndColor(Color.parseColor("#FFAE6D"));
            }else {
                view.setText("互相关注");
                view.setTextColor(Color.parseColor("#989490"));
                view.setShaderStartColor(Color.parseColor("#F4F8FB"));
                // The start and end colours match, giving a flat fill instead of a gradient.
                view.setShaderEndColor(Color.parseColor("#F4F8FB"));
            }
        }else {
            if (focus_status==0){
                view.setText("＋关注");
                view.setTextColor(Color.parseColor("#FFFFFF"));
                view.setShaderStartColor(Color.parseColor("#F83C57"));
                view.setShaderEndColor(Color.parseColor("#FFAE6D"));
            }else if (focus_status==1&&fans_status==0){
                view.setText("已关注");
                view.setTextColor(Color.parseColor("#FFFFFF"));
                view.setShaderStartColor(Color.parseColor("#F83C57"));
                view.setShaderEndColor(Color.parseColor("#FFAE6D"));
            }else {
                view.setText("互相关注");
                view.setTextColor(Color.parseColor("#989490"));
                view.setShaderStartColor(Color.parseColor("#F4F8FB"));
                view.setShaderEndColor(Color.parseColor("#F4F8FB"));
            }
        }

    }
}
