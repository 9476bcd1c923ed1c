/*
 * Renders the seats of a chat room from a list of seat beans. An occupied seat (busy_flag 1) shows
 * the user's frame, avatar, name and received-value count, and an empty seat shows its number with
 * an open or locked icon. Taps go to the GetPersonalInformationData callback: an occupied seat
 * asks for the user's details, and an empty one asks to toggle its lock, but only for the "mc" or
 * "admin" room role. Each occupied seat registers an RtcEngine handler keyed by its indicator
 * ImageView; volume reports pass through mAudioChange, which shows or hides that view, and
 * clearSoundBg unregisters the handler when the seat is rebound or emptied.
 */
package com.evnodex.banni.tools.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.AudioChangeBean;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.UpPitUserAllData;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.widget.image_view.CircleImageView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PitLiveAdapter extends RecyclerView.Adapter<PitLiveAdapter.Holder> {

    private Context context;
    /**
     * The whole room response: supplies the room id, the current user's role and, in the full
     * bind, each seat's is_close flag by the same index as chatroomMikesBean.
     */
    private ChatRoomDatas chatRoomDatas;
    /**
     * Seat list that drives the adapter: its size is the item count, and every position is an
     * index into it.
     */
    private List<ChatRoomDatas.RetBean.ChatroomMikesBean> chatroomMikesBean;
    private PitLiveAdapter.GetPersonalInformationData getPersonalInformationData;
    /**
     * When true, every full bind ends by overwriting the count with "0"; payload binds never check
     * it.
     */
    private boolean isClearFollow = false;
    private RtcEngine mRtcEngine;
    /**
     * At most one engine handler per indicator view, so recycled holders replace their handler
     * instead of piling up new ones on the engine.
     */
    private final Map<ImageView, IRtcEngineEventHandler> soundHandlers = new HashMap<>();

    public PitLiveAdapter(ChatRoomDatas chatRoomDatas, Context context, List<ChatRoomDatas.RetBean.ChatroomMikesBean> chatroomMikesBean, RtcEngine mRtcEngine) {
        this.context = context;
        this.chatRoomDatas = chatRoomDatas;
        this.chatroomMikesBean = chatroomMikesBean;
        this.mRtcEngine = mRtcEngine;
    }

    public void setGetPersonalInformationData(GetPersonalInformationData getPersonalInformationData) {
        this.getPersonalInformationData = getPersonalInformationData;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false gives the row the parent's layout params
        // and leaves attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.pit_live_layout_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int i) {
        TextView nickname_textview = holder.nickname_textview;
        LinearLayout follow_layout = holder.follow_layout;
        // Only busy_flag 1 counts as occupied; any other value takes the empty-seat branch.
        if (chatroomMikesBean.get(i).getBusy_flag() == 1) {

            // A null frame clears headBgIv so a recycled holder does not keep the previous
            // occupant's frame image.
            if (chatroomMikesBean.get(i).getUser().getSeat_frame() != null) {
                Glide.with(context).load(chatroomMikesBean.get(i).getUser().getSeat_frame().getDress_product().getImg()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.headBgIv);
            } else {
                Glide.with(context).clear(holder.headBgIv);
            }

            Glide.with(context).load(chatroomMikesBean.get(i).getUser().getAvatar()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.headIm);
            holder.showView.setVisibility(View.INVISIBLE);
            // The cast below needs chat_room_sound to be an animation-list drawable; the animation
            // keeps running, and the volume handler only toggles the view's visibility.
            holder.imgGif.setImageResource(R.drawable.chat_room_sound);
            AnimationDrawable animationDrawable = (AnimationDrawable) holder.imgGif.getDrawable();
            animationDrawable.start();
            // Each bind replaces the engine handler registered for this seat's indicator view.
            setSoundBg(chatroomMikesBean.get(i).getUser_id(),holder.imgGif,i);



            nickname_textview.setText(chatroomMikesBean.get(i).getUser().getNick_name());
            follow_layout.setVisibility(View.VISIBLE);
            // A missing or non-numeric total_receive_c_value throws inside parseInt, and the
            // count is then shown as 0.
            try {
                holder.follow_textview.setText(MethodUtils.toW(Integer.parseInt(chatroomMikesBean.get(i).getUser().getTotal_receive_c_value())));
            } catch (Exception e) {
                holder.follow_textview.setText("0");
            }

            // The listener uses the position i captured at this bind for both the seat id and the
            // user id.
            holder.contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPersonalInformationData.getPersonalInformationData("" + chatRoomDatas.getRet().getChatroom().getId(), "" + chatroomMikesBean.get(i).getUser_id(), chatroomMikesBean.get(i).getId(), i);
                }
            });

                // is_close 0 hides the closed icon; any other value shows it and hides the
                // speaking indicator.
                boolean isMc = chatRoomDatas.getRet().getChatroom_mikes().get(i).isIs_mc();
                int is_close = chatRoomDatas.getRet().getChatroom_mikes().get(i).getIs_close();
                if (is_close == 0) {
                    holder.bimaiImageView.setVisibility(View.GONE);
                } else {
                    holder.bimaiImageView.setVisibility(View.VISIBLE);
                    holder.imgGif.setVisibility(View.GONE);
                }


        } else {
            // Holders are recycled, so this branch resets every view an earlier occupant may have
            // set.
            follow_layout.setVisibility(View.INVISIBLE);
            Glide.with(context).clear(holder.headIm);
            Glide.with(context).clear(holder.headBgIv);
            holder.bimaiImageView.setVisibility(View.GONE);
            holder.imgGif.setVisibility(View.GONE);
            // Unregisters the previous occupant's volume handler so its reports no longer reach
            // this view.
            clearSoundBg(holder.imgGif);
            // Label is the 1-based seat number, e.g. position 0 shows "1号麦位".
            nickname_textview.setText((holder.getAdapterPosition() + 1) + "号麦位");
            // lock_status 0 shows the open-seat icon, index 7 with its own image; any other value
            // shows the lock icon.
            if (chatroomMikesBean.get(i).getLock_status() == 0) {
                holder.showView.setVisibility(View.VISIBLE);
                if (i == 7) {
                    holder.showView.setImageResource(R.mipmap.chat_room_shafa);
                } else {
                    holder.showView.setImageResource(R.mipmap.room_pit_maike);
                }

                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.e("坑", "点击了");
                        if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom()) ||
                                "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                            // An open seat requests lock status "1"; for roles other than "mc" or
                            // "admin" the tap does nothing.
                            getPersonalInformationData.setPitLockState(chatroomMikesBean.get(i).getId(), "" + chatroomMikesBean.get(i).getChatroom_id(), "1");
                        }

                    }
                });
            } else {
                holder.showView.setVisibility(View.VISIBLE);
                holder.showView.setImageResource(R.mipmap.lock_pit);

                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom()) ||
                                "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                            // A locked seat requests lock status "0", with the same role check as
                            // the open-seat branch.
                            getPersonalInformationData.setPitLockState(chatroomMikesBean.get(i).getId(), "" + chatroomMikesBean.get(i).getChatroom_id(), "0");
                        }
                    }
                });
            }

        }


        // Checked after both branches, so it overrides even a count parsed just above.
        if (isClearFollow) {
            Log.e("PitAdapter", "清零");
            holder.follow_textview.setText("0");
        }
    }

    /**
     * Implemented by the host: the first method gets room and user ids as strings plus the seat id
     * and position, and the second gets the seat id, the room id and the requested lock status as
     * a string.
     */
    public interface GetPersonalInformationData {
        void getPersonalInformationData(String chatroom_id, String user_id, int pit_id, int position);

        void setPitLockState(int pit_id, String chatroomId, String lock_status);
    }

    /**
     * Payload bind: an empty payload list falls back to the full bind, otherwise only the first
     * payload is used and must be an UpPitUserAllData, or the cast throws; a null user in it means
     * the seat was vacated.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position, @NonNull List<Object> payloads) {

        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            UpPitUserAllData upPitUserAllData = (UpPitUserAllData) payloads.get(0);
            if (upPitUserAllData.getUser() == null) {
                holder.imgGif.setVisibility(View.GONE);
                clearSoundBg(holder.imgGif);
                holder.follow_layout.setVisibility(View.INVISIBLE);
                holder.nickname_textview.setText((position + 1) + "号麦位");
                if (upPitUserAllData.getLock_status() == 0) {
                    holder.showView.setVisibility(View.VISIBLE);
                    if (position == 7) {
                        holder.showView.setImageResource(R.mipmap.chat_room_shafa);
                    } else {
                        holder.showView.setImageResource(R.mipmap.room_pit_maike);
                    }

                    holder.contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom()) ||
                                    "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                                // Here the lock request uses this position's own id from
                                // chatroomMikesBean.
                                getPersonalInformationData.setPitLockState(chatroomMikesBean.get(position).getId(), "" + chatroomMikesBean.get(position).getChatroom_id(), "1");
                            }
                        }
                    });
                } else {
                    holder.showView.setVisibility(View.VISIBLE);
                    holder.showView.setImageResource(R.mipmap.lock_pit);

                    holder.contentView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if ("mc".equals(chatRoomDatas.getRet().getUser_role_in_chatroom()) ||
                                    "admin".equals(chatRoomDatas.getRet().getUser_role_in_chatroom())) {
                                getPersonalInformationData.setPitLockState(chatroomMikesBean.get(position).getId(), "" + chatroomMikesBean.get(position).getChatroom_id(), "0");
                            }
                        }
                    });
                }
            } else {
                // Frame, sound user id and count come from chatroomMikesBean at this position,
                // while avatar and name come from the payload, so that list must already hold the
                // new occupant for them to agree.
                if (chatroomMikesBean.get(position).getUser().getSeat_frame() != null) {
                    Glide.with(context).load(chatroomMikesBean.get(position).getUser().getSeat_frame().getDress_product().getImg()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.headBgIv);
                } else {
                    Glide.with(context).clear(holder.headBgIv);
                }
                Glide.with(context).load(upPitUserAllData.getUser().getAvatar()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(holder.headIm);
                holder.showView.setVisibility(View.INVISIBLE);
                holder.nickname_textview.setText(upPitUserAllData.getUser().getNick_name());
                holder.follow_layout.setVisibility(View.VISIBLE);
                // Visibility of imgGif is not set here; it is left to the next volume report.
                setSoundBg(chatroomMikesBean.get(position).getUser_id(), holder.imgGif, position);
                try {
                    holder.follow_textview.setText(MethodUtils.toW(Integer.parseInt(chatroomMikesBean.get(position).getUser().getTotal_receive_c_value())));
                } catch (Exception e) {
                    holder.follow_textview.setText("0");
                }

                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The user id comes from the payload, and the seat id is this position's own id.
                        getPersonalInformationData.getPersonalInformationData("" + chatRoomDatas.getRet().getChatroom().getId(), "" + upPitUserAllData.getUser().getId(), chatroomMikesBean.get(position).getId(), position);
                    }
                });

                boolean isMc = upPitUserAllData.isIs_mc();

            }
        }

    }

    @Override
    public int getItemCount() {
        return chatroomMikesBean.size();
    }

    /**
     * Looks up the row's child views once per inflated item so binds reuse them.
     */
    class Holder extends RecyclerView.ViewHolder {
        private TextView nickname_textview;
        private TextView follow_textview;
        private LinearLayout follow_layout;
        private CircleImageView headIm;
        private RelativeLayout contentView;
        private ImageView bimaiImageView;
        private ImageView showView;
        private ImageView headBgIv;
        private ImageView imgGif;

        public Holder(@NonNull View itemView) {
            super(itemView);
            nickname_textview = itemView.findViewById(R.id.nickname_textview);
            follow_textview = itemView.findViewById(R.id.follow_textview);
            follow_layout = itemView.findViewById(R.id.follow_layout);
            headIm = itemView.findViewById(R.id.head);
            contentView = itemView.findViewById(R.id.content_view);
            bimaiImageView = itemView.findViewById(R.id.bimai_icon);
            showView = itemView.findViewById(R.id.pit_show_view);
            headBgIv = itemView.findViewById(R.id.head_bg);
            imgGif = itemView.findViewById(R.id.imageview_gift);
        }
    }

    /**
     * Only stores the flag; it takes effect on later full binds, so the caller must trigger a
     * rebind to see it.
     */
    public void clearFollow(boolean clearFollow) {
        isClearFollow = clearFollow;
        if (!clearFollow) {
            Log.e("PitAdapter", "false");
        }
    }
    //當有人說話的時候進行設置 gif

    private void setSoundBg(int userid, ImageView soundImg, int position){
        // mRtcEngine is assigned only in the constructor, so when it is null no handler was ever
        // registered and there is nothing to clear.
        if (mRtcEngine == null) {
            return;
        }

        // Clearing first keeps one handler per view; the tag set next lets mAudioChange drop
        // messages meant for a user this view no longer shows.
        clearSoundBg(soundImg);
        soundImg.setTag(userid);
        // Agora delivers these callbacks off the UI thread, so the view change is posted to
        // mAudioChange instead of done here.
        IRtcEngineEventHandler soundHandler = new IRtcEngineEventHandler() {
            @Override
            public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
                super.onAudioVolumeIndication(speakers, totalVolume);
                for (AudioVolumeInfo audioVolumeInfo : speakers) {
                    AudioChangeBean audioChangeBean = new AudioChangeBean();
                    Message message = new Message();
                    audioChangeBean.setUserId(userid);
                    audioChangeBean.setUid(audioVolumeInfo.uid);
                    audioChangeBean.setImg(soundImg);
                    audioChangeBean.setPosition(position);
                    audioChangeBean.setTotalVolume(audioVolumeInfo.volume);
                    message.obj = audioChangeBean;
                    // Only reports whose uid equals this seat's user id are posted, carrying that
                    // one speaker's own volume.
                    if (userid == audioVolumeInfo.uid) {
                        mAudioChange.sendMessage(message);
                    }
                }
            }
        };
        // Keyed by the view, so clearSoundBg can find and remove exactly this handler later.
        soundHandlers.put(soundImg, soundHandler);
        // The handler stays registered on the engine until removeHandler is called on it.
        mRtcEngine.addHandler(soundHandler);
    }

    /**
     * Nulling the tag first makes mAudioChange drop messages already queued for this view; with no
     * map entry the call only clears the tag.
     */
    private void clearSoundBg(ImageView soundImg) {
        soundImg.setTag(null);
        IRtcEngineEventHandler old = soundHandlers.remove(soundImg);
        if (old != null && mRtcEngine != null) {
            mRtcEngine.removeHandler(old);
        }
    }

    /**
     * The activity replaces this adapter with a new one on every seat refresh, so the handlers this
     * adapter registered are removed when it leaves its RecyclerView.
     */
    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Iterates a copy of the keys because clearSoundBg removes entries from the map during the
        // loop.
        for (ImageView soundImg : new ArrayList<>(soundHandlers.keySet())) {
            clearSoundBg(soundImg);
        }
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the adapter.
     */
    Handler mAudioChange = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            AudioChangeBean audioChangeBean = (AudioChangeBean) msg.obj;
            ImageView img = audioChangeBean.getImg();
            // Example: a view bound to user 5 and then rebound to user 9 has tag 9, so a queued
            // message with userId 5 fails this check and is ignored; after clearSoundBg the tag is
            // null and all messages are ignored.
            if (!Integer.valueOf(audioChangeBean.getUserId()).equals(img.getTag())) {
                return;
            }
            if (audioChangeBean.getUserId() == audioChangeBean.getUid()) {
                // A speaker volume above 20 shows the indicator, and anything up to and including 20
                // hides it.
                if (audioChangeBean.getTotalVolume() > 20) {
                    img.setVisibility(View.VISIBLE);

                } else {
                    img.setVisibility(View.GONE);
                }
            } else {
                img.setVisibility(View.GONE);
            }
        }
    };
}
