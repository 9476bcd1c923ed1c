/*
 * Lets the user open a live chat room. The user may enter a room name in a dialog; tapping the
 * open button then posts a create request. On code 200 it starts ChatLiveRoomActivity with the new
 * room id and closes this screen. The name text view is the only state shared between the dialog
 * and the request, and its placeholder text decides whether a name is sent. A loading tip dialog
 * covers the request and is dismissed on every outcome.
 */
package com.evnodex.banni.view.mine.beanchor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.sensitive.SensitiveFilter;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.widget.toast.ToastTool;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开启直播厅
 */

public class OpenChatRoomActivity extends Activity {


    /**
     * Sent as the request's type field; the open button always sets it to "0", which the request
     * code marks as online.
     */
    private String onlineType;
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.open_online_tv)
    SuperTextView open_online_tv;
    @BindView(R.id.type_tv)
    TextView type_tv;
    @BindView(R.id.chat_room_name_tv)
    TextView chat_room_name_tv;

    private QMUITipDialog qmuiTipDialog;
    /**
     * Shared default sensitive-word filter used to check the entered room name.
     */
    private SensitiveFilter mFilter = SensitiveFilter.DEFAULT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_chatroom);
        UltimateBar.Companion.with(this).create().immersionBar();

        // Binding must follow setContentView, because the binding looks views up under the decor
        // view and throws if a required one is absent.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.back_icon})
    public void clickBackIcon(View view){
        finish();
    }

    /**
     * 直播厅名称
     * @param view
     */
    @OnClick({R.id.chat_room_name_tv})
    public void clickChatRoomName(View view){
        // Final so that the confirm action can read its edit text when pressed.
        final QMUIDialog.EditTextDialogBuilder builderNickName = new QMUIDialog.EditTextDialogBuilder(this);
        builderNickName.setTitle("直播厅名称")
                .setPlaceholder("输入直播厅名称")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence charSequence=builderNickName.getEditText().getText();
                        // A name with a sensitive word, like an empty entry, keeps the dialog open
                        // and shows a hint, so the previous name stays unchanged.
                        if (mFilter.isContainsSensitiveWords(charSequence.toString())) {
                            ToastTool.show(OpenChatRoomActivity.this, "内容包含敏感词汇...");
                            return;
                        }
                        if (charSequence != null && charSequence.length() > 0) {
                            chat_room_name_tv.setText(charSequence);
                            dialog.dismiss();
                        } else {
                            ToastTool.show(OpenChatRoomActivity.this, "请输入直播厅名称");
                        }
                    }
                })
                .create(R.style.QMUI_Dialog).show();
    }

    /**
     * 开通在线
     * @param view
     */
    @OnClick({R.id.open_online_tv})
    public void clickOpenOnline(View view){
        onlineType="0";
        // Kept in a field so the asynchronous callbacks can dismiss it.
        qmuiTipDialog = new QMUITipDialog.Builder(OpenChatRoomActivity.this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("直播开启中...")
                .create();
        qmuiTipDialog.show();

        Map<String, String> map = new HashMap<String, String>();
        map.put("type",onlineType);//0在线1离线
        // A name is sent only when the text view no longer holds the placeholder phrase; any text
        // containing that phrase, even typed by the user, is treated as no name.
        if(!chat_room_name_tv.getText().toString().contains("名称(可选)")){
            map.put("name",chat_room_name_tv.getText().toString());//名称
        }

        OkHttp3Utils.getInstance();
        OkHttp3Utils.post("https://server.liveroom.example/api/mc/chatroom/create", map, String.class, this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // Only code 200 counts as success; the room id from ret is passed on as a
                    // string extra, so id 57 becomes "57".
                    if (200 == code) {
                        qmuiTipDialog.dismiss();
                        JSONObject ret=jsonObject.getJSONObject("ret");
                        Intent intent=new Intent(OpenChatRoomActivity.this, ChatLiveRoomActivity.class);
                        intent.putExtra("chatroom_id",ret.getInt("id")+"");
                        startActivity(intent);
                        // Finishing removes this screen, so going back from the room does not
                        // return here.
                        OpenChatRoomActivity.this.finish();
                    }else{
                        // For other codes the server's message field is shown.
                        qmuiTipDialog.dismiss();
                        ToastTool.show(OpenChatRoomActivity.this, message);
                    }
                } catch (JSONException e) {
                    // A malformed response only dismisses the loader and prints the stack trace;
                    // the user sees no message.
                    qmuiTipDialog.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void dataCallbackError(String erroe) {
                // A transport error also only dismisses the loader; the error text is not shown.
                qmuiTipDialog.dismiss();
            }
        });
    }

}
