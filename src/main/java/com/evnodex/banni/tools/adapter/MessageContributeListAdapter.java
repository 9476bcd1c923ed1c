/*
 * Binds each gift-contribution message: sender avatar and optional avatar frame, sender nickname,
 * chatroom name, gift name with amount, and a follow or unfollow button chosen by is_followed. The
 * two buttons send the sender id with status "1" or "0" to their own listeners, and a tap on the
 * avatar opens PlayUserDetailsActivity for the sender. The whole bind runs inside one try block,
 * so an exception such as a missing nested object stops that row's binding partway and is only
 * printed.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;

import java.util.List;

public class MessageContributeListAdapter  extends  BaseQuickAdapter<ContributeMessageDatas.RetBean.DataBean, BaseViewHolder>{
    /**
     * Both listeners must be set before the buttons are tapped, because they are called without a
     * check.
     */
    public MessageContributeListAdapter.OnClikeAttentionListener onClikeAttentionListener;
    public MessageContributeListAdapter.OnClikeDisAttentionListener onClikeDisAttentionListener;

    /**
     * Holds the same list reference that was passed to the superclass.
     */
    private List<ContributeMessageDatas.RetBean.DataBean> data;

    public void setOnClikeAttentionListener(MessageContributeListAdapter.OnClikeAttentionListener onClikeAttentionListener) {
        this.onClikeAttentionListener = onClikeAttentionListener;
    }

    public void setOnClikeDisAttentionListener(MessageContributeListAdapter.OnClikeDisAttentionListener onClikeDisAttentionListener) {
        this.onClikeDisAttentionListener = onClikeDisAttentionListener;
    }

    /**
     * The current user's id, compared with the sender id to decide which IntentFrom value an
     * avatar tap sends.
     */
    private  int my_user_id=0;

    public MessageContributeListAdapter(int layoutResId, @Nullable List<ContributeMessageDatas.RetBean.DataBean> data , int my_user_id) {
        super(layoutResId, data);
        this.my_user_id=my_user_id;
        this.data=data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ContributeMessageDatas.RetBean.DataBean item) {
        try {
                  Log.d(TAG, "convert: ");
                  MethodUtils.setImage(mContext, item.getFrom_user().getAvatar(), (ImageView) helper.getView(R.id.msg_contribute_head));
                  // The avatar frame is optional; without it the frame image is cleared, so a
                  // recycled row does not keep a previous sender's frame.
                  if (item.getFrom_user().getAvatar_frame() != null) {
                        MethodUtils.setImage(mContext,item.getFrom_user().getAvatar_frame().getDress_product().getImg(), (ImageView) helper.getView(R.id.infromation_head_bg));
                   } else {
                        ((ImageView) helper.getView(R.id.infromation_head_bg)).setImageDrawable(null);
                   }
                  helper.setText(R.id.msg_contribute_name, item.getFrom_user().getNick_name());
                  helper.setText(R.id.msg_contribute_chroom, item.getChatroom().getName());
                  helper.setText(R.id.msg_contribute_girf,"直播间");
                  // The gift line is the gift name in curly quotes, then x and the amount, for
                  // example “Gift”x3.
                  helper.setText(R.id.msg_contribute_gift,"“"+item.getGift().getName()+"”"+"x"+item.getAmount());
    
                  // is_followed 0 shows only follow_user_button; any other value shows only
                  // nofollow_user_button. Both branches set both views because recycled rows carry
                  // their previous state.
                  if(item.getIs_followed()==0){
                        helper.getView(R.id.follow_user_button).setVisibility(View.VISIBLE);
                        helper.getView(R.id.nofollow_user_button).setVisibility(View.GONE);
                        helper.setText(R.id.nofollow_user_button,"关注");
                   }else{
                        helper.getView(R.id.follow_user_button).setVisibility(View.GONE);
                        helper.getView(R.id.nofollow_user_button).setVisibility(View.VISIBLE);
                        helper.setText(R.id.nofollow_user_button,"取消关注");
                   }
            
                  helper.getView(R.id.follow_user_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              // A follow tap sends status "1" and an unfollow tap sends "0", each
                              // with the sender id as a string.
                              onClikeAttentionListener.cilkeAttention(item.getFrom_user().getId()+"","1");
                         }
                   });
                  helper.getView(R.id.nofollow_user_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                              onClikeDisAttentionListener.cilkeDisAttention(item.getFrom_user().getId()+"","0");
                        }
                   });
                  helper.getView(R.id.msg_contribute_head).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                                Intent intent = new Intent(mContext,PlayUserDetailsActivity.class);
                                // IntentFrom 0 marks the sender as the current user and 1 marks
                                // anyone else. While my_user_id stays 0, only a sender id of 0
                                // counts as the current user.
                                if (item.getFrom_user().getId() == my_user_id) {
                                      //标记出发页面自己个人主页
                                      intent.putExtra("IntentFrom", 0);
                                 }else{
                                      intent.putExtra("IntentFrom", 1);
                                 }
                            
                                 intent.putExtra("userId", item.getFrom_user().getId()+"");
                                 mContext.startActivity(intent);
                        
                        }
                   });
         } catch (Exception e) {
                  e.printStackTrace();
          }
    
    
          }
    /**
     * 监听关注
     */
    public interface OnClikeAttentionListener {
        void cilkeAttention(String userid ,String status);
    }


    /**
     * 监听取消关注
     */
    public interface OnClikeDisAttentionListener {
        void cilkeDisAttention(String userid ,String status);
    }



}
