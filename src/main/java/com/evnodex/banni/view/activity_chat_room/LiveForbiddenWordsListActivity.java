/*
 * Works like ForbiddenWordsListActivity: it lists a chat room's muted users and unmutes them, with
 * the room id taken from the CHATROOMID extra. onCreate binds views, shows the loading dialog and
 * attaches the adapter to the shared list, getDatas fetches and refills that list, and
 * onClickLiftABan posts the unmute and reloads through getDatas on success. It differs in sending
 * the room id under the key "chatroom_id" and in returning result code 200 to its caller when the
 * return icon is tapped.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.ForbiddenWordsList;
import com.evnodex.banni.tools.adapter.ForbiddenWordsRecyclerViewAdapter;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.widget.toast.ToastTool;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveForbiddenWordsListActivity extends Activity implements ForbiddenWordsRecyclerViewAdapter.OnClickLiftABanListener {

    public static final String CHATROOMID = "chatroom_id";
    @BindView(R.id.returnIcon)
    ImageView returnIcon;
    @BindView(R.id.forbiddenWordsRecyclerView)
    RecyclerView forbiddenWordsRecyclerView;

    private ForbiddenWordsRecyclerViewAdapter forbiddenWordsRecyclerViewAdapter;

    /**
     * Shared with the adapter for the activity's lifetime; only cleared and refilled in place.
     */
    private List<ForbiddenWordsList.RetBean> list = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_words_list);
        // Binding must come first, because the fields used below are null until then.
        ButterKnife.bind(this);

        returnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only this icon sets result code 200; leaving with the system back key skips the
                // listener, so the caller gets the default canceled result. The intent is handed
                // back to whichever activity started this one for a result.
                Intent intent = new Intent(LiveForbiddenWordsListActivity.this,ChatLiveRoomActivity.class);
                setResult(200,intent);
                LiveForbiddenWordsListActivity.this.finish();
            }
        });

        // Shown for the first fetch and reused by onClickLiftABan; every network callback
        // dismisses it first.
        qmuiTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("加载数据中...").create();
        qmuiTipDialog.show();
        forbiddenWordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must be created before getDatas, since both response branches notify it.
        forbiddenWordsRecyclerViewAdapter = new ForbiddenWordsRecyclerViewAdapter(this,R.layout.forbiddenwords_recyclerview_item,list);
        forbiddenWordsRecyclerViewAdapter.setOnClickLiftABanListener(this);
        forbiddenWordsRecyclerView.setAdapter(forbiddenWordsRecyclerViewAdapter);
        getDatas(getIntent().getStringExtra(CHATROOMID));
    }


    //拿禁言列表
    private void getDatas(String id){

        Map<String,String> map = new HashMap<>();
        // Here the room id is sent as "chatroom_id", not "id".
        map.put("chatroom_id",id);
        OkHttp3Utils.getInstance().get("https://server.chatroom.example/api/mc/chatroom/getMuteList", map, String.class, LiveForbiddenWordsListActivity.this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String s) {
                qmuiTipDialog.dismiss();
                Log.e("数据",s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // An empty JSON array reads back as the text "[]"; a missing ret key throws
                    // and goes to the catch.
                    String ret = jsonObject.getString("ret");
                    // Example: code 200 with ret [] falls to the else branch, which clears the
                    // list so the screen shows no rows; a non-200 code clears it the same way.
                    if (200 == code && !ret.equals("[]")){
                        ToastTool.show(LiveForbiddenWordsListActivity.this,message);
                        // Gson reparses the full response, and only its ret items are kept.
                        ForbiddenWordsList forbiddenWordsList = new Gson().fromJson(s,ForbiddenWordsList.class);
                        initRecyclerView(forbiddenWordsList.getRet());
                    }else {
                        ToastTool.show(LiveForbiddenWordsListActivity.this,message);
                        list.clear();
                        forbiddenWordsRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // The list keeps its previous rows when the response cannot be parsed.
                    e.printStackTrace();
                    ToastTool.show(LiveForbiddenWordsListActivity.this,"数据解析失败");
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                qmuiTipDialog.dismiss();
                ToastTool.show(LiveForbiddenWordsListActivity.this,errorMsg);
            }
        });
    }

    private void initRecyclerView(List<ForbiddenWordsList.RetBean> retBeanList) {
        // Clears before adding so reloads replace rows rather than append duplicates.
        list.clear();
        list.addAll(retBeanList);
        forbiddenWordsRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickLiftABan(String id) {
        qmuiTipDialog.show();
        Map<String,String> map = new HashMap<>();
        // The room id is read from the intent again under the same "chatroom_id" key as the fetch.
        map.put("chatroom_id",getIntent().getStringExtra(CHATROOMID));
        map.put("user_id",id);
        OkHttp3Utils.getInstance().post("https://server.chatroom.example/api/mc/chatroom/cancelMute", map, String.class, LiveForbiddenWordsListActivity.this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String s) {
                qmuiTipDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code){
                        ToastTool.show(LiveForbiddenWordsListActivity.this,message);
                        // Reloads so the unmuted user leaves the list; the dialog is not shown
                        // again during this reload.
                        getDatas(getIntent().getStringExtra(CHATROOMID));
                    }else {
                        // On a refused unmute only the server's message is shown and the list
                        // stays as it was.
                        ToastTool.show(LiveForbiddenWordsListActivity.this,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastTool.show(LiveForbiddenWordsListActivity.this,"数据解析失败");
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                qmuiTipDialog.dismiss();
                ToastTool.show(LiveForbiddenWordsListActivity.this,errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog here stops its window outliving the activity if a request is still
        // pending at close.
        qmuiTipDialog.dismiss();
        super.onDestroy();
    }
}
