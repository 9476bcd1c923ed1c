/*
 * Shows the eight seats of a chat room in a RecyclerView and turns taps into callbacks. Each seat
 * is drawn from the seat list given to the constructor. An occupied seat shows the user's avatar,
 * nickname and total received value, and a tap reports the room, user and seat ids. An empty seat
 * shows its number and an open or locked icon that a room mc or admin can tap to toggle. Partial
 * refreshes pass an UpPitUserAllData payload that redraws one seat from fresh user and lock data.
 * The callback must be set through its setter before any seat is tapped.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.UpPitUserAllData;
import com.evnodex.banni.widget.image_view.CircleImageView;
import com.evnodex.banni.widget.layout.RoundRectLayout;

import java.util.List;

public class PitAdapter extends RecyclerView.Adapter<PitAdapter.Holder> {

    private Context context;
    /**
     * Read at every position from 0 to 7, so it must hold at least eight entries.
     */
    private List<ChatRoomDatas.RetBean.ChatroomMikesBean> chatroomMikesBean;
    /**
     * Stays null until setGetPersonalInformationData is called, and each click handler calls it
     * without a check.
     */
    private GetPersonalInformationData getPersonalInformationData;
    /**
     * Source of the room id and the current user's role, and in full binds of each seat's mc and
     * closed-mic flags.
     */
    private ChatRoomDatas chatRoomDatas;
    /**
     * When true, each full bind ends by writing 0 as the follow count.
     */
    private boolean isClearFollow = false;

    public void setGetPersonalInformationData(GetPersonalInformationData getPersonalInformationData) {
        this.getPersonalInformationData = getPersonalInformationData;
    }

    public PitAdapter(ChatRoomDatas chatRoomDatas, Context context, List<ChatRoomDatas.RetBean.ChatroomMikesBean> chatroomMikesBean) {
        this.context = context;
        this.chatRoomDatas = chatRoomDatas;
        // The list reference is kept as given, so later changes to it show on the next bind.
        this.chatroomMikesBean = chatroomMikesBean;
    }


    @NonNull
    @Override
    public PitAdapter.Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The row is inflated with the parent but not attached, because RecyclerView adds the view
        // itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pit_layout_item, viewGroup, false);
        Holder holder = new Holder(inflate);
        return holder;
    }


    @Override
    public void onBindViewHolder(@NonNull PitAdapter.Holder holder, int i) {
        final TextView nicknameTextView = holder.nickname_textview;
        final RoundRectLayout followLayout = holder.follow_layout;

        //判断坑位状态
        if (chatroomMikesBean.get(i).getBusy_flag() == 1) {
            //坑位有人

            Log.e("PitAdapter", "绑定数据");
            // A busy_flag of 1 means a user is seated; any other value is drawn as an empty seat.
            Glide.with(context).load(chatroomMikesBean.get(i).getUser().getAvatar()).into(holder.headIm);
            nicknameTextView.setText(chatroomMikesBean.get(i).getUser().getNick_name());
            // The layout is made visible again because empty-seat binds and partial refreshes hide
            // it on recycled rows.
            followLayout.setVisibility(View.VISIBLE);
            holder.follow_textview.setText(chatroomMikesBean.get(i).getUser().getTotal_receive_c_value());
            //点击事件
            holder.contentView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler uses the bind-time index i, so it reads whatever entries sit at
                    // that index when the seat is tapped.
                    getPersonalInformationData.getPersonalInformationData("" + chatRoomDatas.getRet().getChatroom().getId(), "" + chatroomMikesBean.get(i).getUser_id(), chatroomMikesBean.get(i).getId());
                }
            });

            // The mc and closed-mic flags come from the room data's own seat list at the same
            // index, not from the constructor's list.
            if (chatRoomDatas.getRet().getChatroom_mikes().get(i).isIs_mc())
                //设置mc是不是显示
                holder.mcTextView.setVisibility(View.VISIBLE);
            else holder.mcTextView.setVisibility(View.GONE);



            // Any is_close value other than 0 shows the closed-mic icon.
            if (chatRoomDatas.getRet().getChatroom_mikes().get(i).getIs_close() == 0) { //0-开启（默认），1-关闭
                holder.bimaiImageView.setVisibility(View.GONE);
            } else
                //设置闭麦是否显示
                holder.bimaiImageView.setVisibility(View.VISIBLE);
        } else {//坑位无人的情况--给他赋值
            // Empty seats hide the follow layout here, as the partial refresh does.
            followLayout.setVisibility(View.INVISIBLE);
            // The mc label and closed-mic icon are cleared so that a recycled occupied row leaves
            // no trace of them.
            holder.mcTextView.setVisibility(View.GONE);
            holder.bimaiImageView.setVisibility(View.GONE);
            // Seats are numbered from 1: position 0 gives 0 + 1 = 1 and the label 1号麦位.
            nicknameTextView.setText(holder.getAdapterPosition() + 1 + "号麦位");


            //如果是mc 则可以锁定坑位 根据自身坑位锁的情况断定是否锁位
            if (chatroomMikesBean.get(i).getLock_status() == 0) //只是设置图片
            {
                Glide.with(context)
                        .load(R.mipmap.voice_icon)
                        .into(holder.headIm);
                holder.contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("坑", "点击了");
                        //是不是群主或者是管理员
                        if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())
                                || "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {

                            // The seat is open here, so an mc or admin tap asks to lock it with
                            // "1"; taps by other roles do nothing.
                            getPersonalInformationData.setPitLockState(chatroomMikesBean.get(i).getId(), "1");
                        }
                    }
                });
            } else {
                // Any nonzero lock status is drawn as locked, and an mc or admin tap asks to
                // unlock with "0".
                Glide.with(context)
                        .load(R.mipmap.lock_pit)
                        .into(holder.headIm);
                holder.contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //是不是群主或者是管理员
                        if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())
                                || "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {

                            getPersonalInformationData.setPitLockState(chatroomMikesBean.get(i).getId(), "0");
                        }
                    }
                });

            }
        }

        //判断是否清除僚机
        if (isClearFollow) {
            //清除僚机
            Log.e("PitAdapter", "清零");
            // This runs after both branches, so it overrides the count just set for an occupied
            // seat.
            holder.follow_textview.setText("0");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull PitAdapter.Holder holder, int position, @NonNull List<Object> payloads) {
        //判断是不是局部刷新
        if (payloads.isEmpty()) {
            Log.e("坑", "变更锁状态");
            // An empty payload list comes from a change notice without a payload, so the whole
            // seat is redrawn.
            onBindViewHolder(holder, position);
        } else {
            //有值的话那才是局部刷新呢
            UpPitUserAllData upPitUserAllData = (UpPitUserAllData) payloads.get(0);
            // The seat id comes from the constructor's list at this position, not from the
            // payload, and is captured once for the handlers below.
            final int seatId = chatroomMikesBean.get(position).getId();
            //先断定 user 有没有数据
            if (upPitUserAllData.getUser() == null) //没数据 这个就要局部更新一波
            {
                // A null user marks the seat empty; this path changes only the follow layout,
                // label, icon and tap handler.
                holder.follow_layout.setVisibility(View.INVISIBLE);
                holder.nickname_textview.setText(position + 1 + "号麦位");
                // The payload's lock status follows the same rule as a full bind: 0 is open and
                // anything else is locked.
                if (upPitUserAllData.getLock_status() == 0) //只是设置图片
                {
                    Glide.with(context)
                            .load(R.mipmap.voice_icon)
                            .into(holder.headIm);
                    holder.contentView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //是不是群主或者是管理员
                            if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())
                                    || "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {

                                // The seat id is this position's own id.
                                getPersonalInformationData.setPitLockState(seatId, "1");
                            }
                        }
                    });
                } else {//这个是 锁
                    Glide.with(context)
                            .load(R.mipmap.lock_pit)
                            .into(holder.headIm);
                    holder.contentView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //是不是群主或者是管理员
                            if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())
                                    || "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {

                                getPersonalInformationData.setPitLockState(seatId, "0");
                            }
                        }
                    });
                }
            } else {
                // A present user draws the seat as occupied from the payload; the follow count is
                // set here regardless of clearFollow.
                Glide.with(context).load(upPitUserAllData.getUser().getAvatar()).into(holder.headIm);
                holder.nickname_textview.setText(upPitUserAllData.getUser().getNick_name());
                holder.follow_layout.setVisibility(View.VISIBLE);
                //僚机赋值
                holder.follow_textview.setText(upPitUserAllData.getUser().getTotal_receive_c_value());
                //点击事件
                holder.contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends the chat room id and user id as strings, plus this position's
                        // own seat id.
                        getPersonalInformationData.getPersonalInformationData("" + chatRoomDatas.getRet().getChatroom().getId(), "" + upPitUserAllData.getUser().getId(), seatId);
                    }
                });
                // Only the mc label is updated here, and the closed-mic icon keeps its last state.
                if (upPitUserAllData.isIs_mc())
                    //设置mc是不是显示
                    holder.mcTextView.setVisibility(View.VISIBLE);
                else holder.mcTextView.setVisibility(View.GONE);


            }
        }


    }


    /**
     * Only stores the flag; nothing is redrawn until seats are bound again.
     */
    public void clearFollow(boolean isClear) {
        isClearFollow = isClear;
        if (isClear == false) {
            Log.e("PitAdapter", "false");

        }
    }

    //将数据通过接口回调的方式传递到外面
    public interface GetPersonalInformationData {
        /**
         * Called on a tap on an occupied seat with the room id and target user id as strings, plus
         * the seat id.
         */
        void getPersonalInformationData(String id, String to_user_id, int pit_id);

        /**
         * Called when an mc or admin taps an empty seat: "1" locks an open seat and "0" unlocks a
         * locked one.
         */
        void setPitLockState(int pit_id, String lock_status);
    }

    @Override
    public int getItemCount() {
        // This is always eight, whatever the list size.
        return 8;
    }

    /**
     * Looks up the seat row's views once per inflated row, so binds reuse them.
     */
    class Holder extends RecyclerView.ViewHolder {
        private TextView nickname_textview;
        private TextView follow_textview;
        private RoundRectLayout follow_layout;
        private CircleImageView headIm;
        private RelativeLayout contentView;
        private ImageView bimaiImageView;
        private SuperTextView mcTextView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nickname_textview = itemView.findViewById(R.id.nickname_textview);
            follow_textview = itemView.findViewById(R.id.follow_textview);
            follow_layout = itemView.findViewById(R.id.follow_layout);
            headIm = itemView.findViewById(R.id.head);
            contentView = itemView.findViewById(R.id.content_view);
            mcTextView = itemView.findViewById(R.id.mc_tv);
            bimaiImageView = itemView.findViewById(R.id.bimai_icon);
        }
    }

}
