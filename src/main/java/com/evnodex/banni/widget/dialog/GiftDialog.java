/*
 * A bottom-sheet dialog lets the user pick a gift or treasure box, one or more recipients among
 * the room admin and the occupied mic seats, and a quantity, then posts a paid order and reports
 * the result. The constructor preselects the first gift, onCreate builds the grids and the
 * recipient list, and onClick handles the tab switches, select-all, the quantity popup, top-up and
 * send. The send path runs through setChatRoomMute, which joins the selected recipients into
 * comma-separated request fields. The selected-item fields, mType and the selection flags on
 * chatroomMikesUserList are the state these steps share. setGiveGiftUserID works before or after
 * onCreate, while updatePitUsers needs onCreate to have run first.
 */
package com.evnodex.banni.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.gcssloop.widget.PagerConfig;
import com.gcssloop.widget.PagerGridLayoutManager;
import com.gcssloop.widget.PagerGridSnapHelper;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomBoxDatas;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomDatas;
import com.evnodex.banni.entity.activity_chat_room.ChatRoomGiftDatas;
import com.evnodex.banni.tools.adapter.GiftBoxRecyclerViewAdapter;
import com.evnodex.banni.tools.adapter.GiftNumberAdapter;
import com.evnodex.banni.tools.adapter.GiftPicRecyclerViewAdapter;
import com.evnodex.banni.tools.adapter.GiftPitUserRecyclerViewAdapter;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.widget.indicator.CirclePageIndicator;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.qmuiteam.qmui.widget.popup.QMUIListPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftDialog extends Dialog implements View.OnClickListener {

    /**
     * Must be an Activity, because onStart and onStop cast it to dim and restore the host window.
     */
    private Context context;
    private List<ChatRoomGiftDatas.RetBean> giftsBeanList;
    private List<ChatRoomBoxDatas.RetBean> giftsBoxList;
    /**
     * Recipients shown in the user strip. Index 0 is always a hand-built admin entry, followed by
     * the seats whose busy_flag is 1, in their original order. onCreate and updatePitUsers rebuild
     * it, and selection lives in each bean's selected flag.
     */
    private List<ChatRoomDatas.RetBean.ChatroomMikesBean> chatroomMikesUserList = new ArrayList<>();
    private List<ChatRoomDatas.RetBean.ChatroomMikesBean> list;
    /**
     * The first six describe the currently chosen item and are overwritten together by tab
     * switches and grid taps. selectedGiftID stays null only when there is nothing to pick, and
     * send then refuses. showUserName and mAmount are filled by setChatRoomMute for the animation
     * callback.
     */
    private String selectedGiftID, giftVersition, giftSvgaPath, giftPngPath, selectedGiftName, showGiftName, showUserName, mAmount;
    private TextView sendTextView;
    private LinearLayout layoutLeft, layoutRight;
    private RecyclerView giftPicRecyclerView;
    private RecyclerView pit_user_recyclerview;
    private RecyclerView boxRecyclerView;
    private TextView moneyTextView;
    /**
     * Loading tip shown just before the order request and dismissed in both the success and the
     * error callbacks.
     */
    private QMUITipDialog qmuiTipDialog;
    private TextView number_tv, chongTextView;
    private CirclePageIndicator indicator;
    private SuperTextView all_select_tv, rightTv, leftTv, rightV, leftV;
    /**
     * True when the select-all button is in its all-selected state. onClick toggles it, setStatue
     * resyncs it from the actual flags, and updatePitUsers resets it to false.
     */
    private boolean isCheck;
    private ChatRoomDatas chatRoomDatas;
    private GiftPicRecyclerViewAdapter giftAdapter;
    private GiftBoxRecyclerViewAdapter boxAdapter;
    private GiftPitUserRecyclerViewAdapter giftPitUserRecyclerViewAdapter;
    public ShowGiftAnimation showGiftAnimation;
    private int clickGiftPicPositon = 0;
    /**
     * Decides the endpoint, the id key (gift_id or box_id), whether the amount is forced to 1, and
     * whether a success plays the animation.
     */
    private int mType;//0为礼物，1为宝箱
    /**
     * Created once in the constructor and reused both by the recharge button and by the
     * insufficient-balance reply (code 601).
     */
    private PyPayTopupDialog payDialog;
    /**
     * Recipient to preselect. It stays 0 until setGiveGiftUserID is called.
     */
    private int userID;

    /**
     * The lists are stored by reference, and giftsBeanList must be non-null because its size is
     * read here. giftsBox may be null, since later code checks for that. When giftsBeanList is
     * empty, selectedGiftID stays null and a send shows a prompt instead of posting.
     */
    public GiftDialog(Context context, List<ChatRoomGiftDatas.RetBean> giftsBeanList, List<ChatRoomBoxDatas.RetBean> giftsBox,
                      List<ChatRoomDatas.RetBean.ChatroomMikesBean> list, ChatRoomDatas chatRoomDatas) {
        super(context);
        this.context = context;
        this.giftsBeanList = giftsBeanList;
        this.giftsBoxList = giftsBox;
        if (giftsBeanList.size() > 0) {
            selectedGiftID = giftsBeanList.get(0).getId() + "";
            giftVersition = giftsBeanList.get(0).getVersion();
            giftSvgaPath = giftsBeanList.get(0).getGif();
            giftPngPath = giftsBeanList.get(0).getImg();
            selectedGiftName = giftsBeanList.get(0).getGif_file_name();
            showGiftName = giftsBeanList.get(0).getName();
        }

        this.list = list;
        this.chatRoomDatas = chatRoomDatas;
        setCanceledOnTouchOutside(true);//点击外部消失
        payDialog = new PyPayTopupDialog(context);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initGiftRecyclerView must run before the tab views are wired, because the tab handlers
        // use giftAdapter, boxAdapter and both grids.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gift_new, null);
        setContentView(view);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Height is the screen width times 1.0, so on a 1080-pixel-wide screen the window is 1080
        // by 1080 and anchored to the bottom.
        getWindow().setLayout(getWindow().getContext().
                getResources().getDisplayMetrics().widthPixels, (int) (getWindow().getContext().getResources().getDisplayMetrics().widthPixels * 1.0));
        getWindow().setGravity(Gravity.BOTTOM);
        initGiftRecyclerView(view);
        moneyTextView = (TextView) view.findViewById(R.id.num_tv);
        chongTextView = (TextView) view.findViewById(R.id.ids_czs);
        moneyTextView.setOnClickListener(this);
        chongTextView.setOnClickListener(this);
        // The balance shown is whatever the room data carried when the dialog was built, and a
        // successful send replaces it.
        moneyTextView.setText(chatRoomDatas.getRet().getB_purse_balance_value() + "");
        number_tv = (TextView) view.findViewById(R.id.number_tv);
        number_tv.setOnClickListener(this);
        sendTextView = (TextView) view.findViewById(R.id.send_tv);
        sendTextView.setOnClickListener(this);
        all_select_tv = (SuperTextView) view.findViewById(R.id.all_select_tv);
        all_select_tv.setOnClickListener(this);
        leftTv = (SuperTextView) view.findViewById(R.id.top_select_left_tv);
        leftTv.setTextShaderEnable(true);
        leftTv.setTextShaderStartColor(Color.parseColor("#F83C57"));
        leftTv.setTextShaderEndColor(Color.parseColor("#FFAE6D"));
        leftTv.setTextShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
        leftV = (SuperTextView) view.findViewById(R.id.top_select_left_v);
        layoutLeft = (LinearLayout) view.findViewById(R.id.top_select_left);
        layoutLeft.setOnClickListener(this);
        rightTv = (SuperTextView) view.findViewById(R.id.top_select_right_tv);
        rightTv.setTextColor(Color.parseColor("#FFFFFF"));
        rightV = (SuperTextView) view.findViewById(R.id.top_select_right_v);
        // 没有宝箱时隐藏宝箱标签
        if (giftsBoxList == null || giftsBoxList.size() < 1) {
            rightTv.setVisibility(View.INVISIBLE);
            rightV.setVisibility(View.INVISIBLE);
        }
        layoutRight = (LinearLayout) view.findViewById(R.id.top_select_right);
        layoutRight.setOnClickListener(this);
        pit_user_recyclerview = (RecyclerView) view.findViewById(R.id.pit_user_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        pit_user_recyclerview.setLayoutManager(linearLayoutManager);
        //刷新UI
        chatroomMikesUserList.clear();
        // The admin entry gets only a user id and an avatar. That is why setChatRoomMute takes the
        // admin's nick name from the room data instead.
        ChatRoomDatas.RetBean.ChatroomMikesBean chatroomMikesBean = new ChatRoomDatas.RetBean.ChatroomMikesBean();
        chatroomMikesBean.setUser_id(chatRoomDatas.getRet().getChatroom().getAdmin_user_id());
        chatroomMikesBean.setUser(new ChatRoomDatas.RetBean.ChatroomMikesBean.UserBeanX());
        chatroomMikesBean.getUser().setAvatar(chatRoomDatas.getRet().getChatroom().getAdmin_user().getAvatar());
        chatroomMikesUserList.add(chatroomMikesBean);
        // Only seats flagged busy (busy_flag 1) become recipients, so empty seats never appear in
        // the strip.
        for (ChatRoomDatas.RetBean.ChatroomMikesBean datasBean : list) {
            if (datasBean.getBusy_flag() == 1) {
                chatroomMikesUserList.add(datasBean);
            }
        }
        giftPitUserRecyclerViewAdapter = new GiftPitUserRecyclerViewAdapter(R.layout.gift_dialog_user_group_item
                , chatroomMikesUserList, context, this);
        pit_user_recyclerview.setAdapter(giftPitUserRecyclerViewAdapter);
        qmuiTipDialog = new QMUITipDialog.Builder(context)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("礼物赠送中...")
                .create();
        Log.e("礼物", "onCreate");
        // Applies a preselection set through setGiveGiftUserID before the view existed. Every
        // entry with a matching id is marked, so if the admin also sits on a seat both entries are
        // selected.
        for(ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList){
            if(disBean.getUser_id()==userID){
                disBean.setSelected(true);
            }
        }
        giftPitUserRecyclerViewAdapter.notifyDataSetChanged();
        payDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Log.e("Log", "支付页消失");
            }
        });

    }

    @Override
    public void onClick(View view) {
        // One handler serves select-all, recharge, quantity, send and the two tabs, keyed on the
        // clicked view's id.
        switch (view.getId()) {
            case R.id.all_select_tv:
                // The flip is driven by isCheck, not by the current flags, which is why setStatue
                // keeps isCheck in line after single taps.
                if (isCheck) {
                    isCheck = false;
                    all_select_tv.setText("全选");
                    for (ChatRoomDatas.RetBean.ChatroomMikesBean chatroomMikesBean : chatroomMikesUserList) {
                        chatroomMikesBean.setSelected(false);
                    }
                } else {
                    isCheck = true;
                    all_select_tv.setText("不全选");
                    for (ChatRoomDatas.RetBean.ChatroomMikesBean chatroomMikesBean : chatroomMikesUserList) {
                        chatroomMikesBean.setSelected(true);
                    }
                }
                giftPitUserRecyclerViewAdapter.notifyDataSetChanged();
                break;

            case R.id.ids_czs:
                payDialog.show();
                break;
            case R.id.number_tv:
                // Five preset counts, each with a caption. The count chosen here becomes
                // number_tv's text, and that text is what a gift send posts as the amount.
                List<GiftNumber> giftNumbers = new ArrayList<>();
                GiftNumber giftNumber0 = new GiftNumber(1, "一心一意");
                GiftNumber giftNumber1 = new GiftNumber(10, "十全十美");
                GiftNumber giftNumber2 = new GiftNumber(66, "好运连连");
                GiftNumber giftNumber3 = new GiftNumber(520, "只爱你");
                GiftNumber giftNumber4 = new GiftNumber(1314, "一生一世");
                giftNumbers.add(giftNumber0);
                giftNumbers.add(giftNumber1);
                giftNumbers.add(giftNumber2);
                giftNumbers.add(giftNumber3);
                giftNumbers.add(giftNumber4);
                GiftNumberAdapter giftNumberAdapter = new GiftNumberAdapter(context, giftNumbers);
                //创建一个简单的 文本ListPopup
                final QMUIListPopup mListPopup = new QMUIListPopup(getContext(), 2, giftNumberAdapter);

                // The popup is 160 by 240 dp, and position i maps straight into giftNumbers
                // because the adapter was built from the same list.
                mListPopup.create(QMUIDisplayHelper.dp2px(getContext(), 160), QMUIDisplayHelper.dp2px(getContext(), 240), new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        number_tv.setText("" + giftNumbers.get(i).getNumber());
                        mListPopup.dismiss();

                    }
                });
                mListPopup.setAnimStyle(3);
                mListPopup.setPreferredDirection(0);
                mListPopup.show(view);

                break;
            case R.id.send_tv:
                // selectedGiftID is null only when the gift list was empty, because every tab
                // switch or grid tap otherwise assigns it.
                if (selectedGiftID == null) {
                    ToastUtils.showShort("请点击礼物");
                } else {
                    // Counts unselected entries. If that equals the list size, nobody is selected;
                    // for example, 3 entries with none selected gives 3 == 3 and the prompt. The
                    // admin entry guarantees at least one entry.
                    int index = 0;
                    for (ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList) {
                        if (disBean.isSelected()) {
                        } else {
                            index = index + 1;
                        }
                    }
                    if (index == chatroomMikesUserList.size()) {
                        ToastUtils.showShort("请选中赠送者");
                    } else {
                        qmuiTipDialog.show();
                        // The amount is read as raw number_tv text, and the room id is taken from
                        // the room data, not from a seat.
                        setChatRoomMute(selectedGiftID, number_tv.getText().toString(), "" + chatRoomDatas.getRet().getChatroom().getId());
                    }
                }
                break;

            case R.id.top_select_left:
                // Switching to gifts reselects the first gift, so the previous box id can't be
                // sent as a gift id. An empty giftsBeanList clears the selection instead.
                number_tv.setClickable(true);
                // The gift grid's highlight goes back to its first cell to match the reselected
                // first gift. number_tv becomes clickable again but keeps its current text, for
                // example "1" after a visit to the box tab.
                giftAdapter.setClickPosition(0);
                giftAdapter.notifyDataSetChanged();
                if (giftsBeanList.size() > 0) {
                    selectedGiftID = giftsBeanList.get(0).getId() + "";
                    giftVersition = giftsBeanList.get(0).getVersion();
                    giftSvgaPath = giftsBeanList.get(0).getGif();
                    giftPngPath = giftsBeanList.get(0).getImg();
                    selectedGiftName = giftsBeanList.get(0).getGif_file_name();
                    showGiftName = giftsBeanList.get(0).getName();
                } else {
                    selectedGiftID = null;
                }
                mType = 0;
                giftPicRecyclerView.setVisibility(View.VISIBLE);
                boxRecyclerView.setVisibility(View.GONE);
                rightV.setVisibility(View.INVISIBLE);
                leftV.setVisibility(View.VISIBLE);
                leftTv.setTextShaderEnable(true);
                leftTv.setTextShaderStartColor(Color.parseColor("#F83C57"));
                leftTv.setTextShaderEndColor(Color.parseColor("#FFAE6D"));
                leftTv.setTextShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
                rightTv.setTextShaderEnable(false);
                rightTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.top_select_right:
                // With no boxes the tap is ignored, so the dialog stays on the gift tab with its
                // current selection.
                if (giftsBoxList == null || giftsBoxList.size() < 1) {
                    break;
                }
                // Boxes are always sent with amount 1 (see setChatRoomMute), so the quantity
                // picker is disabled and shows 1.
                number_tv.setClickable(false);
                number_tv.setText("1");
                boxAdapter.setClickPosition(0);
                boxAdapter.notifyDataSetChanged();
                // The box tab always starts on the first box, matching the highlight reset above.
                selectedGiftID = giftsBoxList.get(0).getId() + "";
                giftVersition = giftsBoxList.get(0).getVersion();
                giftSvgaPath = giftsBoxList.get(0).getGif();
                giftPngPath = giftsBoxList.get(0).getImg();
                selectedGiftName = giftsBoxList.get(0).getGif_file_name();
                showGiftName = giftsBoxList.get(0).getName();
                mType = 1;
                giftPicRecyclerView.setVisibility(View.GONE);
                boxRecyclerView.setVisibility(View.VISIBLE);
                rightV.setVisibility(View.VISIBLE);
                leftV.setVisibility(View.INVISIBLE);
                rightTv.setTextShaderEnable(true);
                rightTv.setTextShaderStartColor(Color.parseColor("#F83C57"));
                rightTv.setTextShaderEndColor(Color.parseColor("#FFAE6D"));
                rightTv.setTextShaderMode(SuperTextView.ShaderMode.LEFT_TO_RIGHT);
                leftTv.setTextShaderEnable(false);
                leftTv.setTextColor(Color.parseColor("#FFFFFF"));
                break;
        }
    }

    /**
     * Stores the id for onCreate to apply if the view is not built yet. After onCreate it marks
     * the matching entries at once. It only adds selections and never clears earlier ones.
     */
    public void setGiveGiftUserID(int userID){
        this.userID = userID;
        Log.e("礼物","setGiveGiftUserID");
        if(giftPitUserRecyclerViewAdapter!=null){
            if(chatroomMikesUserList.size()==0){

            }else {
                for(ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList){
                    if(disBean.getUser_id()==userID){
                        disBean.setSelected(true);
                    }
                }
                giftPitUserRecyclerViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Must be set before a gift send succeeds, because the success branch calls it without a null
     * check.
     */
    public void setShowGiftAnimation(ShowGiftAnimation giftAnimation) {
        this.showGiftAnimation = giftAnimation;
    }

    /**
     * Called after the dialog is dismissed on a successful gift (not box) order, with the server
     * message, the selected item's fields, the comma-joined recipient names and the amount sent.
     */
    public interface ShowGiftAnimation {
        void showGiftAnimation(String successMsg, String id, String version, String svgaPath, String pngPath, String giftName, String showUserName, String showGiftName, String amount);
    }

    /**
     * The selected recipients are walked in list order, filling three parallel lists so that ids,
     * mic positions and names stay aligned index by index. Each list is then comma-joined; for
     * example, seat users 205 at position 3 and 207 at position 5 give to_user_id "205,207" and
     * mike_pos "3,5". The result is posted to the gift or box endpoint chosen by mType.
     */
    public void setChatRoomMute(String id, String amount, String chatRoomID) {

        Map<String, String> map = new HashMap<>();
        for (ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList) {
            if (disBean.isSelected()) {
            }
        }
        List<String> userIds = new ArrayList<>();
        List<String> mikePositions = new ArrayList<>();
        List<String> nickNames = new ArrayList<>();
        // The identity check against element 0 works because the admin entry is always inserted
        // first and is a distinct object.
        for (ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList) {
            if (disBean.isSelected()) {
                userIds.add("" + disBean.getUser_id());
                mikePositions.add("" + disBean.getMike_pos());
                // The hand-built admin entry has no nick name, so the admin's real nick name is
                // taken from the room data. Any other entry with a null nick name gets an empty
                // name.
                if (disBean == chatroomMikesUserList.get(0)) {
                    nickNames.add(chatRoomDatas.getRet().getChatroom().getAdmin_user().getNick_name());
                } else {
                    nickNames.add(disBean.getUser().getNick_name() == null ? "" : disBean.getUser().getNick_name());
                }
            }
        }
        //  to_user_id=value1,value2,value3,……& gift_id&mike_pos=value1,value2,value3,……& amount &chatroom_id
        StringBuffer outputStringIDs = new StringBuffer();
        StringBuffer outputStringPositons = new StringBuffer();
        StringBuffer stringBuffer = new StringBuffer();
        // The comma-joined names go into showUserName only for the animation callback and are not
        // sent to the server.
        for (int i = 0; i < nickNames.size(); i++) {
            if(i==0){
                stringBuffer.append(nickNames.get(i));
            }else {
                stringBuffer.append("," + nickNames.get(i));
            }
        }
        showUserName = stringBuffer.toString();
        for (int i = 0; i < userIds.size(); i++) {
            if (i == 0) {
                outputStringIDs.append(userIds.get(i));
            } else {
                outputStringIDs.append("," + userIds.get(i));
            }
        }
        for (int i = 0; i < mikePositions.size(); i++) {
            if (i == 0) {
                outputStringPositons.append(mikePositions.get(i));
            } else {
                outputStringPositons.append("," + mikePositions.get(i));
            }
        }
        map.put("to_user_id", outputStringIDs.toString());
        Log.e("群刷", "to_user_id:" + outputStringIDs.toString());
        map.put("mike_pos", outputStringPositons.toString());
        Log.e("群刷", "mike_pos:" + outputStringPositons.toString());
        String url = "";
        // mType picks both the endpoint and the parameter name, so a box id is never posted under
        // gift_id.
        if (mType == 0) {
            map.put("gift_id", id);
            Log.e("群刷", "gift_id:" + id);
            url = "https://server.gifts.example/api/giftOrder/payOrders";
        } else {
            map.put("box_id", id);
            Log.e("群刷", "box_id:" + id);
            url = "https://server.gifts.example/api/box/payOrders";
        }
        // A gift posts the chosen count, while a box always posts 1 whatever number_tv shows;
        // mAmount mirrors what was sent.
        if (mType == 0) {
            map.put("amount", amount);
            mAmount = amount + "";
            Log.e("群刷", "amount:" + amount);
        } else {
            map.put("amount", "1");
            mAmount = "1";
        }
        map.put("chatroom_id", chatRoomID);
        Log.e("群刷", "chatroom_id:" + chatRoomID);
        OkHttp3Utils.getInstance();
        OkHttp3Utils.post(url, map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String string) {
                qmuiTipDialog.dismiss();
                try {
                    JSONObject json = new JSONObject(string);
                    Log.e("Log", "GifDialog___string:" + string);
                    // A missing code or message field throws JSONException and falls into the
                    // unknown-result branch below.
                    int statusCode = json.getInt("code");
                    String msg = json.getString("message");
                    // On code 200 the balance view is updated from ret.b_purse_valid_value when
                    // present, the dialog closes, and the animation plays only for gifts.
                    // showGiftAnimation must be set before then or this line throws
                    // NullPointerException. Code 601 keeps the dialog open and shows the top-up
                    // dialog. Any other code shows the server message and unparseable JSON shows
                    // a notice before the dialog closes; a network error just closes it.
                    if (200 == statusCode) {
                        // A 200 reply without a ret object also throws and lands in the catch
                        // branch. optString keeps the current balance text when the field is
                        // absent.
                        JSONObject object = json.getJSONObject("ret");
                        String coinNum = object.optString("b_purse_valid_value", moneyTextView.getText().toString());
                        moneyTextView.setText(coinNum);
                        // Dismissing runs onStop, which restores the host window's alpha before
                        // the animation starts.
                        dismiss();
                        if (mType == 0) {
                            showGiftAnimation.showGiftAnimation(msg, selectedGiftID, giftVersition, giftSvgaPath, giftPngPath, selectedGiftName, showUserName, showGiftName, mAmount);
                        }
                    } else if (statusCode == 601) {
                        //余额不足错误码
                        payDialog.show();
                    } else {
                        ToastUtils.showShort(msg);
                        dismiss();
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort("赠送结果未知，请查看余额");
                    dismiss();
                    e.printStackTrace();
                }

            }

            @Override
            public void dataCallbackError(String str) {
                // Network failures close both dialogs without any message to the user.
                qmuiTipDialog.dismiss();
                dismiss();
            }
        });
    }

    /**
     * Both grids page horizontally with 2 rows by 4 columns, so 8 items fill a page; for example,
     * 10 gifts make 2 pages. Each grid's tap handler copies the tapped item's fields into the
     * shared selection fields.
     */
    private void initGiftRecyclerView(View view) {
        giftPicRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        boxRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_box);
        PagerGridLayoutManager layoutManager = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        PagerGridLayoutManager layoutmanagerBox = new PagerGridLayoutManager(2, 4, PagerGridLayoutManager.HORIZONTAL);
        giftPicRecyclerView.setLayoutManager(layoutManager);
        boxRecyclerView.setLayoutManager(layoutmanagerBox);
        giftAdapter = new GiftPicRecyclerViewAdapter(R.layout.gift_gridview_item, giftsBeanList, context);
        giftPicRecyclerView.setAdapter(giftAdapter);
        boxAdapter = new GiftBoxRecyclerViewAdapter(R.layout.gift_gridview_item, giftsBoxList, context);
        boxRecyclerView.setAdapter(boxAdapter);

        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built from, so the highlight and
                // the stored selection agree.
                clickGiftPicPositon = position;
                giftAdapter.setClickPosition(position);
                giftAdapter.notifyDataSetChanged();
                selectedGiftID = giftsBeanList.get(position).getId() + "";
                giftVersition = giftsBeanList.get(position).getVersion();
                giftSvgaPath = giftsBeanList.get(position).getGif();
                giftPngPath = giftsBeanList.get(position).getImg();
                selectedGiftName = giftsBeanList.get(position).getGif_file_name();
                showGiftName = giftsBeanList.get(position).getName();
            }
        });
        boxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickGiftPicPositon = position;
                boxAdapter.setClickPosition(position);
                boxAdapter.notifyDataSetChanged();
                // Same as the gift handler but reads giftsBoxList, which is reachable only from
                // the box tab, and that tab opens only when the list is non-empty.
                selectedGiftID = giftsBoxList.get(position).getId() + "";
                giftVersition = giftsBoxList.get(position).getVersion();
                giftSvgaPath = giftsBoxList.get(position).getGif();
                giftPngPath = giftsBoxList.get(position).getImg();
                selectedGiftName = giftsBoxList.get(position).getGif_file_name();
                showGiftName = giftsBoxList.get(position).getName();
            }
        });
        PagerGridSnapHelper pageSnapHelper = new PagerGridSnapHelper();
        // Page snapping is attached to the gift grid only.
        pageSnapHelper.attachToRecyclerView(giftPicRecyclerView);

        // 页码监听：页面选中、总页数变化
        layoutManager.setPageListener(new PagerGridLayoutManager.PageListener() {
            @Override
            public void onPageSelect(int pageIndex) {

                Log.e("TAG", "选中页码 = " + (pageIndex + 1));
            }

            @Override
            public void onPageSizeChanged(int pageSize) {

                Log.e("TAG", "总页数 = " + pageSize);
            }
        });

        // 滚动到首页
        giftPicRecyclerView.scrollToPosition(0);
        layoutManager.scrollToPage(0);
        layoutManager.prePage();
        layoutManager.nextPage();
        giftPicRecyclerView.smoothScrollToPosition(0);
        layoutManager.smoothScrollToPage(0);
        layoutManager.smoothPrePage();
        layoutManager.smoothNextPage();
        // [可选]判断是否需要滑动时选中
        layoutManager.setChangeSelectInScrolling(false);
        // [可选]判断是否允许循环滚动
        layoutManager.isAllowContinuousScroll();
        // [可选]开启或关闭循环滚动
        layoutManager.setAllowContinuousScroll(false);

        // These are set through static calls on PagerConfig, so they are not tied to this dialog's
        // two layout managers.
        PagerConfig.setFlingThreshold(1_000); // 快速滚动的临界值
        PagerConfig.setMillisecondsPreInch(60f); // 数值为滚动一英寸的耗费毫秒数
    }

    /**
     * All selections are cleared and the select-all button is reset, and the userID preselection
     * is not reapplied. It must be called after onCreate, because it uses all_select_tv and the
     * user adapter that onCreate creates.
     */
    public void updatePitUsers(List<ChatRoomDatas.RetBean.ChatroomMikesBean> list, ChatRoomDatas chatRoomDatas) {
        //刷新UI
        chatroomMikesUserList.clear();
        isCheck = false;
        all_select_tv.setText("全选");
        ChatRoomDatas.RetBean.ChatroomMikesBean chatroomMikesBean = new ChatRoomDatas.RetBean.ChatroomMikesBean();
        chatroomMikesBean.setUser_id(chatRoomDatas.getRet().getChatroom().getAdmin_user_id());
        chatroomMikesBean.setUser(new ChatRoomDatas.RetBean.ChatroomMikesBean.UserBeanX());
        chatroomMikesBean.getUser().setAvatar(chatRoomDatas.getRet().getChatroom().getAdmin_user().getAvatar());
        chatroomMikesUserList.add(chatroomMikesBean);
        for (ChatRoomDatas.RetBean.ChatroomMikesBean datasBean : list) {
            if (datasBean.getBusy_flag() == 1) {
                chatroomMikesUserList.add(datasBean);
            }
        }
        // The seat beans are the caller's own objects, so clearing their flags here also clears
        // them in the caller's list.
        for (ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList) {
            disBean.setSelected(false);
        }
        giftPitUserRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The host activity window goes to 0.8 alpha while the dialog is visible, and onStop sets
        // it back to 1.
        backgroundAlpha((Activity) context, 0.8f);
    }

    @Override
    protected void onStop() {
        super.onStop();
        backgroundAlpha((Activity) context, 1f);
    }

    /**
     * Sets the alpha on the given activity's window attributes, where 1.0 is fully opaque and 0.8
     * lets the content show through slightly.
     */
    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Pairs a preset quantity with its caption for the quantity popup. Only the number is read
     * back when an item is picked.
     */
    public class GiftNumber {
        private int number;

        public GiftNumber(int number, String intro) {
            this.number = number;
            this.intro = intro;
        }

        private String intro;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }


    }

    /**
     * Meant to be called from the user adapter after a single tap. It relabels the button to match
     * the actual selections and updates isCheck to match, so the next tap on the button follows
     * the label. An empty list counts as all selected.
     */
    public void setStatue() {
        // Collects each entry's flag and checks for any false one. For example, flags true, false,
        // true contain false, so the label becomes the select-all text and isCheck becomes false.
        List<Boolean> stateList = new LinkedList<Boolean>();
        for (ChatRoomDatas.RetBean.ChatroomMikesBean disBean : chatroomMikesUserList) {
            stateList.add(disBean.isSelected());
        }
        if (!stateList.contains(false)) {
            isCheck = true;
            all_select_tv.setText("全不选");
        } else {
            isCheck = false;
            all_select_tv.setText("全选");
        }
    }

}
