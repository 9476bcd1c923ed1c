/*
 * Shows the muted users of one chat room, whose id arrives as the CHATROOMID intent extra, and
 * lets each one be unmuted. onCreate binds the views, shows a loading dialog and attaches an
 * adapter over the shared list, then getDatas fetches the mute list and refills that list in place
 * so the adapter sees the change. The adapter calls back into onClickLiftABan, which posts an
 * unmute request and on success calls getDatas again to reload. The one loading dialog is shown in
 * onCreate and onClickLiftABan and dismissed at the top of each network callback.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.app.Activity;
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

public class ForbiddenWordsListActivity extends Activity implements ForbiddenWordsRecyclerViewAdapter.OnClickLiftABanListener {

    /**
     * Intent extra key for the chat room id; the id is read from the intent again on each request
     * rather than kept in a field.
     */
    public static final String CHATROOMID = "chatroom_id";
    @BindView(R.id.returnIcon)
    ImageView returnIcon;
    @BindView(R.id.forbiddenWordsRecyclerView)
    RecyclerView forbiddenWordsRecyclerView;

    private ForbiddenWordsRecyclerViewAdapter forbiddenWordsRecyclerViewAdapter;

    /**
     * Backing list handed to the adapter in onCreate; it is only cleared and refilled, never
     * reassigned, so the adapter keeps reading the same instance.
     */
    private List<ForbiddenWordsList.RetBean> list = new ArrayList<>();
    private QMUITipDialog qmuiTipDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forbidden_words_list);
        // Must run before the listener below, since returnIcon and the RecyclerView are null until
        // bound.
        ButterKnife.bind(this);

        returnIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForbiddenWordsListActivity.this.finish();
            }
        });

        // Created once and reused for the unmute request; shown here so it covers the first fetch,
        // which dismisses it.
        qmuiTipDialog = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("加载数据中...").create();
        qmuiTipDialog.show();
        forbiddenWordsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter has to exist before getDatas runs, because both callback branches call
        // notifyDataSetChanged on it.
        forbiddenWordsRecyclerViewAdapter = new ForbiddenWordsRecyclerViewAdapter(this,R.layout.forbiddenwords_recyclerview_item,list);
        forbiddenWordsRecyclerViewAdapter.setOnClickLiftABanListener(this);
        forbiddenWordsRecyclerView.setAdapter(forbiddenWordsRecyclerViewAdapter);
        getDatas(getIntent().getStringExtra(CHATROOMID));
    }


    //拿禁言列表
    private void getDatas(String id){

        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // The room id goes out under the key "id".
        OkHttp3Utils.getInstance().get("https://server.chatroom.example/api/mc/chatroom/getMuteList", map, String.class, ForbiddenWordsListActivity.this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String s) {
                qmuiTipDialog.dismiss();
                Log.e("数据",s);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    // getString on a JSON array returns its text, so an empty array reads as "[]";
                    // a missing ret key throws JSONException and lands in the catch.
                    String ret = jsonObject.getString("ret");
                    // Example: code 200 with ret [] takes the else branch and clears the list, so
                    // a mute list that has become empty shows no stale rows; any code other than
                    // 200 also clears it.
                    if (200 == code && !ret.equals("[]")){
                        ToastTool.show(ForbiddenWordsListActivity.this,message);
                        // The whole response is parsed a second time with Gson, and only its ret
                        // items are used.
                        ForbiddenWordsList forbiddenWordsList = new Gson().fromJson(s,ForbiddenWordsList.class);
                        initRecyclerView(forbiddenWordsList.getRet());
                    }else {
                        ToastTool.show(ForbiddenWordsListActivity.this,message);
                        list.clear();
                        forbiddenWordsRecyclerViewAdapter.notifyDataSetChanged();
                    }
                } catch (JSONException e) {
                    // On a parse failure the list keeps its previous rows; the dialog was already
                    // dismissed above.
                    e.printStackTrace();
                    ToastTool.show(ForbiddenWordsListActivity.this,"数据解析失败");
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                qmuiTipDialog.dismiss();
                ToastTool.show(ForbiddenWordsListActivity.this,errorMsg);
            }
        });
    }

    /**
     * Replaces the contents in place and signals a full data change, since rows may have been both
     * removed and added.
     */
    private void initRecyclerView(List<ForbiddenWordsList.RetBean> retBeanList) {
        list.clear();
        list.addAll(retBeanList);
        forbiddenWordsRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClickLiftABan(String id) {
        qmuiTipDialog.show();
        Map<String,String> map = new HashMap<>();
        // Uses the same "id" key for the room as the fetch, plus the user to unmute.
        map.put("id",getIntent().getStringExtra(CHATROOMID));
        map.put("user_id",id);
        OkHttp3Utils.getInstance().post("https://server.chatroom.example/api/mc/chatroom/cancelMute", map, String.class, ForbiddenWordsListActivity.this, new OkHttp3Utils.DataCallbackListener<String>() {
            @Override
            public void dataCallbackSuccess(String s) {
                qmuiTipDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (200 == code){
                        ToastTool.show(ForbiddenWordsListActivity.this,message);
                        // Reloads the list so the unmuted user disappears; the dialog was
                        // dismissed above and stays hidden during this reload.
                        getDatas(getIntent().getStringExtra(CHATROOMID));
                    }else {
                        // A refused unmute leaves the list untouched and only shows the server's
                        // message.
                        ToastTool.show(ForbiddenWordsListActivity.this,message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastTool.show(ForbiddenWordsListActivity.this,"数据解析失败");
                }
            }

            @Override
            public void dataCallbackError(String errorMsg) {
                qmuiTipDialog.dismiss();
                ToastTool.show(ForbiddenWordsListActivity.this,errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog window from outliving the activity when it closes while
        // a request is pending.
        qmuiTipDialog.dismiss();
        super.onDestroy();
    }
}
