/*
 * Shows a pop-up card for the user sitting on one mike slot of a live chat room, and turns taps on
 * its buttons into presenter requests or screen changes. The constructor reads the slot's user id,
 * the slot's closed flag and the target's mute flag from the room data at the given position.
 * onCreate inflates the layout, sets the mike and mute labels, wires every button to onClick and
 * then calls initData, which picks the visible menus from the viewer's room role ("user", "admin"
 * or "mc") and the target's role. The host activity must supply the presenter, the listener, the
 * pit id and the user id through the setters before any button is tapped, since onClick reads all
 * of them. onStart and onStop dim and restore the activity window while the dialog is visible.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.db.MyDatabaseAdapter;
import com.evnodex.banni.db.UserBean;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.PitUser;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomActivityPresenter;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomActivityPresenterImp;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.activity_chat_room.ChatTextRoomActivity;
import com.evnodex.banni.widget.image_view.CircleImageView;

public class LivePersonalInformationDialog extends Dialog implements View.OnClickListener {
    private CircleImageView headIm;
    private TextView nickName;
    private ImageView infromation_head_bg;
    private TextView siXinTv, guanzhuTv, introTextView, sendGiftTv, mFaxiaoXI, isShowMc;
    private TextView sendGiftTv_user, guanzhuTv_mc_admin, mMaiTv, mJinYan;
    private TextView dowm_upp_tv;
    private SuperTextView host_tv;
    private ChatRoomDatas chatRoomDatas;
    private View isShowView;
    private LinearLayout closeMikeTv, user_menu_layout, mc_admin_menu_layout;
    /**
     * Typed as ChatLiveRoomActivity rather than a plain Context because setSendUserInfo calls
     * startActivityForResult on it and backgroundAlpha needs its window.
     */
    private ChatLiveRoomActivity context;
    private PitUser pitUser;
    /**
     * isI selects the self-view branches in initData; isJinYan, read once in the constructor,
     * chooses both the "解禁"/"禁言" label and whether onClick sends the mute or the unmute request.
     */
    private boolean isI, isJinYan;
    /**
     * Set through setShowDiaLogListener; the follow, mike, host and up/down taps call showDiaLog
     * before each request, and both gift buttons pass the target id to showGiftDiaLog.
     */
    private ShowDiaLogListener showDiaLogListener;
    public interface ShowDiaLogListener {
        void showDiaLog();
        void showGiftDiaLog(int userId);
    }
    /**
     * position indexes getChatroom_mikes(), so it must lie inside that list or get throws
     * IndexOutOfBoundsException; the same index is kept in mPosition for the avatar frame lookup
     * in initData.
     */
    public LivePersonalInformationDialog(ChatLiveRoomActivity context, ChatRoomDatas datas,
                                         PitUser user,boolean isI, int position) {
        super(context);
        this.context = context;
        this.chatRoomDatas = datas;
        this.pitUser = user;
        this.isI = isI;
        // user_id comes from the mike slot, not from pitUser; the mute and unmute requests in
        // onClick send this id.
        this.user_id = datas.getRet().getChatroom_mikes().get(position).getUser_id();//用户id
        // is_close of the slot; 0 counts as open and any other value as closed, both for the label
        // in onCreate and for the branch in onClick.
        this.mIsAdminClose = datas.getRet().getChatroom_mikes().get(position).getIs_close();//麦位是否已关闭
        this.isJinYan = user.getRet().isIs_mute_in_chatroom();//是否禁言
        this.mPosition = position;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.popwindow_live_personal_information, null);
        setContentView(inflate);
        // A transparent window background lets the layout's own background show instead of the
        // dialog's default window background.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        inflate.findViewById(R.id.close_dialog).setOnClickListener(this);
        headIm = (CircleImageView) inflate.findViewById(R.id.head_iv);//用户头像
        infromation_head_bg = (ImageView) inflate.findViewById(R.id.infromation_head_bg);//用户头像背景
        isShowMc = (TextView) inflate.findViewById(R.id.mc_ishow);//是否是主持
        headIm.setOnClickListener(this);
        nickName = (TextView) inflate.findViewById(R.id.nickname_tv);//用户昵称
        guanzhuTv = (TextView) inflate.findViewById(R.id.guanzhuTv);//关注
        guanzhuTv_mc_admin = (TextView) inflate.findViewById(R.id.guanzhuTv_mc_admin);//关注
        closeMikeTv = (LinearLayout) inflate.findViewById(R.id.close_mike);//关闭麦
        siXinTv = (TextView) inflate.findViewById(R.id.sixin);//私信
        mFaxiaoXI = (TextView) inflate.findViewById(R.id.faxiaoxiTv);//发小西
        sendGiftTv = (TextView) inflate.findViewById(R.id.sendGiftTv);
        sendGiftTv_user = (TextView) inflate.findViewById(R.id.sendGiftTv_user);
        mMaiTv = (TextView) inflate.findViewById(R.id.close_mike_tv);
        mJinYan = (TextView) inflate.findViewById(R.id.jinyan);
        // Label follows mIsAdminClose: 0 gives "闭麦" and any other value "开麦"; onClick uses the
        // same test to choose closeMike or cancelCloseMike, so label and action stay paired.
        if (mIsAdminClose == 0) {
            mMaiTv.setText("闭麦");
        }else {
            mMaiTv.setText("开麦");
        }
        if (isJinYan) {
            mJinYan.setText("解禁");
        }else {
            mJinYan.setText("禁言");
        }
        introTextView = (TextView) inflate.findViewById(R.id.intro_tv);//简介
        host_tv = (SuperTextView) inflate.findViewById(R.id.host_tv);//设为主持
        isShowView = inflate.findViewById(R.id.cneter_view);
        user_menu_layout = (LinearLayout) inflate.findViewById(R.id.user_menu_layout);
        mc_admin_menu_layout = (LinearLayout) inflate.findViewById(R.id.mc_admin_menu_layout);
        dowm_upp_tv = (TextView) inflate.findViewById(R.id.dowm_upp_tv);
        dowm_upp_tv.setOnClickListener(this);
        host_tv.setOnClickListener(this);
        guanzhuTv.setOnClickListener(this);
        mFaxiaoXI.setOnClickListener(this);
        guanzhuTv_mc_admin.setOnClickListener(this);
        closeMikeTv.setOnClickListener(this);
        siXinTv.setOnClickListener(this);
        mJinYan.setOnClickListener(this);
        sendGiftTv.setOnClickListener(this);
        sendGiftTv_user.setOnClickListener(this);
        // initData runs after every view lookup because it writes to those views; calling it
        // earlier would dereference null fields.
        initData(pitUser, chatRoomDatas);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Dims the activity window to 0.8 alpha while the dialog is shown; onStop sets it back to
        // 1 so the activity returns to full opacity after dismissal.
        backgroundAlpha(context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha(context, 1f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(Activity activity,float bgAlpha) {
        // Changes the passed activity's window, not this dialog's, and adds FLAG_DIM_BEHIND to it;
        // bgAlpha is written as given into lp.alpha.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.close_dialog:
                dismiss();
                break;
            case R.id.head_iv:
                MethodUtils.toDetailsInfo(context,pitUser.getRet().getUser().getId()+"");
                break;
            // The request follows the button's current text, which initData sets from
            // getIs_followed: for text "关注" and a target whose isIs_player is false the call is
            // clickFollow("0", id, "1", "2"); for "取关" and a player target it is clickFollow("1",
            // id, "0", "2"). The fourth argument is "2" in all four branches.
            case R.id.guanzhuTv:
                showDiaLogListener.showDiaLog();
                String gzQx = guanzhuTv.getText().toString();
                boolean xiaoXi = pitUser.getRet().isIs_player();
                if ("关注".equals(gzQx)) {
                    if (xiaoXi) {
                        chatRoomActivityPresenterImp.clickFollow("1", pitUser.getRet().getUser().getId() + "", "1", "2");
                    } else {
                        chatRoomActivityPresenterImp.clickFollow("0", pitUser.getRet().getUser().getId() + "", "1", "2");
                    }
                } else {
                    if (xiaoXi) {
                        chatRoomActivityPresenterImp.clickFollow("1", pitUser.getRet().getUser().getId() + "", "0", "2");
                    } else {
                        chatRoomActivityPresenterImp.clickFollow("0", pitUser.getRet().getUser().getId() + "", "0", "2");
                    }
                }
                break;
            // Same four-way choice as guanzhuTv, but read from the admin/mc menu's own follow
            // button, whose text initData sets in the admin and mc branches.
            case R.id.guanzhuTv_mc_admin:
                showDiaLogListener.showDiaLog();
                String gzQx_mc_admin = guanzhuTv_mc_admin.getText().toString();
                boolean xiaoXi_mc_admin= pitUser.getRet().isIs_player();
                if ("关注".equals(gzQx_mc_admin)) {
                    if (xiaoXi_mc_admin) {
                        chatRoomActivityPresenterImp.clickFollow("1", pitUser.getRet().getUser().getId() + "", "1", "2");
                    } else {
                        chatRoomActivityPresenterImp.clickFollow("0", pitUser.getRet().getUser().getId() + "", "1", "2");
                    }
                } else {
                    if (xiaoXi_mc_admin) {
                        chatRoomActivityPresenterImp.clickFollow("1", pitUser.getRet().getUser().getId() + "", "0", "2");
                    } else {
                        chatRoomActivityPresenterImp.clickFollow("0", pitUser.getRet().getUser().getId() + "", "0", "2");
                    }
                }
                break;
            // Uses pitId and userId from the setters plus the room id; mIsAdminClose 0 sends
            // closeMike, anything else sends cancelCloseMike, and the dialog stays open in both
            // cases.
            case R.id.close_mike://关闭麦
                if (mIsAdminClose == 0) {
                    showDiaLogListener.showDiaLog();
                    chatRoomActivityPresenterImp.closeMike(pitId + "", userId + "",chatRoomDatas.getRet().getChatroom().getId()+"");
                }else {
                    showDiaLogListener.showDiaLog();
                    chatRoomActivityPresenterImp.cancelCloseMike(pitId + "", userId + "",chatRoomDatas.getRet().getChatroom().getId()+"");
                }
                break;
            // Saves or refreshes the target's avatar and nickname locally and opens the text chat
            // with type 0, then closes this card; faxiaoxiTv below does the same.
            case R.id.sixin:
                setSendUserInfo(context, pitUser.getRet().getUser().getAvatar(), pitUser.getRet().getUser().getNick_name(),
                        pitUser.getRet().getUser().getId(), 0);
                dismiss();
                break;
            // Both gift buttons hand the target id to the listener and then dismiss, so the gift
            // dialog takes the place of this card.
            case R.id.sendGiftTv:
                showDiaLogListener.showGiftDiaLog(pitUser.getRet().getUser().getId());
                dismiss();
                break;
            case R.id.sendGiftTv_user:
                showDiaLogListener.showGiftDiaLog(pitUser.getRet().getUser().getId());
                dismiss();
                break;
            case R.id.faxiaoxiTv://发小西
                setSendUserInfo(context, pitUser.getRet().getUser().getAvatar(), pitUser.getRet().getUser().getNick_name(),
                        pitUser.getRet().getUser().getId(), 0);
                dismiss();
                break;
            // Sends user_id from the mike slot; isJinYan, fixed at construction, picks the unmute
            // request when the target is already muted and the mute request otherwise.
            case R.id.jinyan:
                if (isJinYan) {
                    chatRoomActivityPresenterImp.cancleForbiddenOneUser(user_id + "",chatRoomDatas.getRet().getChatroom().getId()+"");
                }else {
                    chatRoomActivityPresenterImp.forbiddenOneUser(user_id + "",chatRoomDatas.getRet().getChatroom().getId()+"");
                }
                break;
            // The text set in initData selects the request: "设为主持" sends setMc, "取消主持" sends
            // cancelMc, and any other text sends nothing after showDiaLog.
            case R.id.host_tv://主持/取消主持
                showDiaLogListener.showDiaLog();
                String zhichi = host_tv.getText().toString();
                if ("设为主持".equals(zhichi)) {
                    chatRoomActivityPresenterImp.setMc(pitId + "",chatRoomDatas.getRet().getChatroom().getId()+"");

                }
                if ("取消主持".equals(zhichi)) {
                    chatRoomActivityPresenterImp.cancelMc(pitId + "",chatRoomDatas.getRet().getChatroom().getId()+"");
                }
                break;
            // Sends pitId, the room id and the target's user id from pitUser to underMike.
            case R.id.dowm_upp_tv://上麦下麦
                showDiaLogListener.showDiaLog();
                chatRoomActivityPresenterImp.underMike(pitId + "", chatRoomDatas.getRet().getChatroom().getId() + "",
                        pitUser.getRet().getUser().getId()+"");

                break;
            default:
                break;
        }

    }


    /**
     * Set through setPresenter; every room request in onClick goes through it.
     */
    private ChatLiveRoomActivityPresenterImp chatRoomActivityPresenterImp;
    /**
     * userId and pitId come from setUserId and setPitId and feed the mike and host requests;
     * user_id is read from the mike slot in the constructor and feeds the mute requests.
     */
    private int userId,pitId,user_id;
    /**
     * Both are fixed in the constructor: mPosition is the slot index and mIsAdminClose the slot's
     * is_close value.
     */
    private int mPosition,mIsAdminClose;

    public void setShowDiaLogListener(ShowDiaLogListener showDiaLogListener) {
        this.showDiaLogListener = showDiaLogListener;
    }

    /**
     * 头像下个人信息标志是否显示
     *
     */
    public void initData(PitUser pitUser,ChatRoomDatas datas) {
        // Avatar and nickname come from pitUser, while the avatar frame comes from the mike slot
        // at mPosition in datas.
        Glide.with(context)
                .load(pitUser.getRet().getUser().getAvatar())
                .into(headIm);
        nickName.setText(pitUser.getRet().getUser().getNick_name());
        // Only a non-null avatar frame is loaded; SIZE_ORIGINAL asks Glide for the image at its
        // own pixel size rather than scaled to the view's bounds.
        if (datas.getRet().getChatroom_mikes().get(mPosition).getUser().getAvatar_frame()!=null) {
            Glide.with(context)
                    .load(datas.getRet().getChatroom_mikes().get(mPosition).getUser().getAvatar_frame().getDress_product().getImg())
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(infromation_head_bg);
        }

        // A null or empty sign falls back to the placeholder "暂时还没想到个性签名".
        if (pitUser.getRet().getUser().getSign() == null || "".equals(pitUser.getRet().getUser().getSign())) {
            introTextView.setText("暂时还没想到个性签名");
        }else {
            introTextView.setText(pitUser.getRet().getUser().getSign());
        }
        datas.getRet().getChatroom().getType();
        // Roles are compared as constant.equals(role), so a null or unknown viewer role matches no
        // branch and every view keeps its layout default.
        if ("user".equals(datas.getRet().getUser_role_in_chatroom())) {
            if ("mc".equals(pitUser.getRet().getUser_role_in_chatroom())) {
                //是否是主持
                isShowMc.setVisibility(View.VISIBLE);
            }
            // Only 1 and 0 change the text; any other value leaves the button's layout text, which
            // onClick then reads to pick the follow request.
            int isGz = pitUser.getRet().getIs_followed();
            if (1 == isGz) {
                guanzhuTv.setText("取关");
            }
            if (0 == isGz) {
                guanzhuTv.setText("关注");
            }
            //设置不是用户自己的会显示 关注 私信 送礼
            if (!isI) {
                // In this branch isI decides only the user menu: shown for another user, INVISIBLE
                // (still taking its space) for oneself.
                user_menu_layout.setVisibility(View.VISIBLE);
            }
            if (isI) {
                user_menu_layout.setVisibility(View.INVISIBLE);
            }
        }
        if ("admin".equals(datas.getRet().getUser_role_in_chatroom())) {
            // Admins get the close-mike, up/down and host controls for any target, plus the
            // admin/mc menu when viewing someone else.
            closeMikeTv.setVisibility(View.VISIBLE);
            dowm_upp_tv.setVisibility(View.VISIBLE);
            host_tv.setVisibility(View.VISIBLE);
            int isGz = pitUser.getRet().getIs_followed();
            if (1 == isGz) {
                guanzhuTv.setText("取关");
                guanzhuTv_mc_admin.setText("取关");
            }
            if (0 == isGz) {
                guanzhuTv.setText("关注");
                guanzhuTv_mc_admin.setText("关注");
            }
            //这个是主持
            if ("mc".equals(pitUser.getRet().getUser_role_in_chatroom())) {
                host_tv.setText("取消主持");
                isShowMc.setVisibility(View.VISIBLE);
            }else {
                host_tv.setText("设为主持");
            }
            //判断身份
            if (!isI) {
                mc_admin_menu_layout.setVisibility(View.VISIBLE);
            }

        }
        if ("mc".equals(datas.getRet().getUser_role_in_chatroom())) {
            // When the viewer is mc, the host button and isShowView end up hidden in every case.
            closeMikeTv.setVisibility(View.VISIBLE);
            int isGz = pitUser.getRet().getIs_followed();
            if (1 == isGz) {
                guanzhuTv.setText("取关");
                guanzhuTv_mc_admin.setText("取关");
            }
            if (0 == isGz) {
                guanzhuTv.setText("关注");
                guanzhuTv_mc_admin.setText("关注");
            }
            // The isI block below runs after this one, so its settings win: dowm_upp_tv ends
            // VISIBLE in both cases, and isShowMc ends VISIBLE whenever viewers look at
            // themselves.
            if ("mc".equals(pitUser.getRet().getUser_role_in_chatroom())) {
                isShowMc.setVisibility(View.VISIBLE);
                host_tv.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                dowm_upp_tv.setVisibility(View.GONE);
            }else {
                isShowMc.setVisibility(View.GONE);
                host_tv.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                dowm_upp_tv.setVisibility(View.VISIBLE);
            }
            //判断身份
            if (!isI) {
                mc_admin_menu_layout.setVisibility(View.VISIBLE);
                host_tv.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                dowm_upp_tv.setVisibility(View.VISIBLE);
            }else {
                mc_admin_menu_layout.setVisibility(View.INVISIBLE);
                //如果当前用户和自己为同一用户就不显示设为主持
                host_tv.setVisibility(View.GONE);
                isShowView.setVisibility(View.GONE);
                dowm_upp_tv.setVisibility(View.VISIBLE);
                isShowMc.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * The argument must be a ChatLiveRoomActivityPresenterImp; the cast throws ClassCastException
     * for any other implementation.
     */
    public void setPresenter(ChatLiveRoomActivityPresenter chatRoomActivityPresenterImp) {
        this.chatRoomActivityPresenterImp = (ChatLiveRoomActivityPresenterImp) chatRoomActivityPresenterImp;
    }

    /**
     * pitId is sent with the mike, host and up/down requests, so it must be set before those
     * buttons are tapped.
     */
    public void setPitId(int pitId) {
        this.pitId = pitId;
    }
    /**
     * userId is sent only with closeMike and cancelCloseMike.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * Upserts the chat partner into the local database keyed by id: a missing record is added with
     * avatar, nickname and id, and an existing one gets its avatar and nickname updated.
     */
    private void setSendUserInfo(ChatLiveRoomActivity context, String avatar, String nickName, int id, int type) {
        MyDatabaseAdapter myDatabaseAdapter = new MyDatabaseAdapter(context);
        UserBean userBean = myDatabaseAdapter.findOne(id);
        if (userBean == null) {
            UserBean userBean2 = new UserBean();
            userBean2.setAvatar(avatar);
            userBean2.setNick_name(nickName);
            userBean2.setUser_id(id);
            myDatabaseAdapter.add(userBean2);
        } else {
            userBean.setAvatar(avatar);
            userBean.setNick_name(nickName);
            myDatabaseAdapter.update(userBean, id);
        }

        // Starts ChatTextRoomActivity for a result with request code 200; the id is passed as a
        // String under "userID", along with "user_name" and the int "type".
        Intent intent = new Intent(context, ChatTextRoomActivity.class);
        intent.putExtra("userID", id + "");
        intent.putExtra("user_name", nickName);
        intent.putExtra("type", type);
        context.startActivityForResult(intent,200);
    }
}
