/*
 * Lists either system messages or contribution messages for the logged-in user, chosen once by the
 * "flag" extra, with pull-to-refresh and page-by-page loading. initData reads the cached user,
 * sets up the list, reports the category as looked at, and starts a refresh. The refresh listener
 * resets mPage to 1, clears the list and requests page one; load-more requests mPage without
 * clearing. The presenter answers through initSystemsDatas or initContributeDatas, which append
 * rows, create the adapter on page one and move mPage past the page received. Follow and unfollow
 * taps on contribution rows post to the follow endpoint and then update the matching rows in
 * place.
 */
package com.evnodex.banni.view.message;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.message.ContributeMessageDatas;
import com.evnodex.banni.entity.message.MsgUserDatas;
import com.evnodex.banni.entity.message.SystemMessageDatas;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.presenter.message.MessagePresenter;
import com.evnodex.banni.presenter.message.MessagePresenterImp;
import com.evnodex.banni.tools.adapter.MessageContributeListAdapter;
import com.evnodex.banni.tools.adapter.MessageSystemListAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.tools.http.OkHttp3Utils;
import com.evnodex.banni.tools.http.URLS;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.layout.LoadMoreView;
import com.evnodex.banni.widget.layout.RefreshView;
import com.evnodex.banni.widget.toast.ToastTool;
import com.superrtc.mediamanager.EMediaManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.json.JSONException;
import org.json.JSONObject;

/*******************
 * @Description: 消息Activity
 *******************/
public class MessageActivity extends AppCompatActivity implements MessageView, MessageContributeListAdapter.OnClikeAttentionListener, MessageContributeListAdapter.OnClikeDisAttentionListener {

    private MessagePresenter messagePresenter;
    /**
     * Holds the raw "flag" extra: 100 selects system messages and 200 selects contribution
     * messages. With any other value, neither list is ever requested.
     */
    private int mFlag;  //系统消息与贡献消息的的标志
    /**
     * These match the strings passed to userLookMessage in initData.
     */
    public static final String MESSAGE_CONTRIBUTION = "1"; //1是贡献消息
    public static final String MESSAGE_SYSTEM = "0"; // 0是系统消息


    private int my_user_id;
    /**
     * The next page to request. It is 1 on refresh and becomes current_page + 1 after each reply
     * that is used.
     */
    private int mPage = 1;

    @BindView(R.id.msg_finish)
    ImageView mFinish;
    @BindView(R.id.msg_title)
    TextView mTitle;
    @BindView(R.id.msg_recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.msg_smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;
    /**
     * The adapters are given these lists themselves, so rows appear by appending here and then
     * calling notifyDataSetChanged.
     */
    private List<SystemMessageDatas.RetBean.DataBean> mSystemDatas;
    private List<ContributeMessageDatas.RetBean.DataBean> mContribueDatas;
    private MessageSystemListAdapter mSystemAdapter;
    private MessageContributeListAdapter mContributeAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(this).inflate(R.layout.new_activity_message, null));
        UltimateBar.Companion.with(this).statusDark(true).create().drawableBar();
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        // A LoginDatas object must already be cached under "uri_user"; the screen cannot start
        // without it.
        LoginDatas userInfo = (LoginDatas) ACache.get(getApplicationContext()).getAsObject("uri_user");
        my_user_id = userInfo.getRet().getId();
        mSystemDatas=new ArrayList<>();
        mContribueDatas =new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(EMediaManager.getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerview.setLayoutManager(manager);

        // 解决recycleview Item动画效果
        ((SimpleItemAnimator) mRecyclerview.getItemAnimator()).setSupportsChangeAnimations(false);

        messagePresenter = new MessagePresenterImp(this);
        Intent intent = getIntent();
        mFlag = intent.getIntExtra("flag", 0);
        if (mFlag == 100) {
            //进入系统消息
            mTitle.setText("系统消息");
            // The empty userLookMessage callback below ignores the reply to this call.
            messagePresenter.userLookMessage("0");
        } else if (mFlag == 200) {
            //进入贡献消息
            mTitle.setText("贡献消息");
            messagePresenter.userLookMessage("1");
        }

        RefreshView refreshView = new RefreshView(this);
        LoadMoreView loadMoreView = new LoadMoreView(this);

        smoothRefreshLayout.setHeaderView(refreshView);
        smoothRefreshLayout.setFooterView(loadMoreView);
        smoothRefreshLayout.setDisableLoadMore(false);
        smoothRefreshLayout.autoRefresh();  //进来页面自动刷新
        smoothRefreshLayout.setDisablePerformLoadMore(false);
        //下拉刷新
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {

                // mPage is reset before the list is cleared, so the reply is handled as page one
                // and a fresh adapter is installed.
                mPage = 1;
                if (mFlag == 100) {
                    //进入系统消息
                    mSystemDatas.clear();
                    if (mSystemAdapter != null) {
                        mSystemAdapter.notifyDataSetChanged();
                    }
                    messagePresenter.systemMessage(mPage, String.valueOf(my_user_id));
                } else if (mFlag == 200) {
                    //进入贡献消息
                    mContribueDatas.clear();
                    if (mContributeAdapter != null) {
                        mContributeAdapter.notifyDataSetChanged();
                    }

                    messagePresenter.contributeMessage(mPage, my_user_id);
                }
            }
            // Nothing is cleared here, and the request uses the mPage the last reply already
            // advanced. Example: after page 1 arrives with current_page 1, mPage is 2, so this
            // asks for page 2.
            @Override
            public void onLoadingMore() {
                //支持上拉加载需要设置
                // 上拉刷新
                if (mFlag == 100) {
                    //进入系统消息
                    messagePresenter.systemMessage(mPage, String.valueOf(my_user_id));
                } else if (mFlag == 200) {
                    //进入贡献消息
                    messagePresenter.contributeMessage(mPage, my_user_id);
                }
            }
        });
    }

    @Override
    public void initSystemsDatas(SystemMessageDatas systemMessage) {
        // A page past last_page adds nothing and leaves mPage as it is, but the spinner still
        // stops. Example: with last_page 3, mPage is 4 after page 3, so a further load-more reply
        // is not appended.
        if (mPage<=systemMessage.getRet().getLast_page()){
            mSystemDatas.addAll(systemMessage.getRet().getData());
            // On page one a new adapter is created and set, replacing any adapter left from an
            // earlier refresh.
            if (mPage==1){
                mSystemAdapter = new MessageSystemListAdapter(R.layout.message_system_item,mSystemDatas);
                mRecyclerview.setAdapter(mSystemAdapter);
            }
            // mPage follows the server's current_page, not a local counter.
            mPage=systemMessage.getRet().getCurrent_page()+1;
        }
        mSystemAdapter.notifyDataSetChanged();
        smoothRefreshLayout.refreshComplete();

        // The listener is attached again on every reply; each call replaces the previous one.
        mSystemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Rows are routed by f_table. "message" opens the details screen with the title
                // and HTML content, "guild_user" opens ConsortiaActivity with the message id,
                // "chatroom" opens the chat room whose id is in user_id, "url" opens the user
                // details page, and "no_jump" does nothing.
                if ("message".endsWith(mSystemDatas.get(position).getF_table())){
                    Intent intent = new Intent(MessageActivity.this, MessageDetailsActivity.class);
                    intent.putExtra("title",mSystemDatas.get(position).getTitle());
                    intent.putExtra("content",mSystemDatas.get(position).getContent_html());
                    startActivity(intent);
                }else if ("no_jump".endsWith(mSystemDatas.get(position).getF_table())){

                }else if ("guild_user".equals(mSystemDatas.get(position).getF_table())){
                    Intent intent = new Intent(MessageActivity.this, ConsortiaActivity.class);
                    intent.putExtra(ConsortiaActivity.MID,""+mSystemDatas.get(position).getId());
                    startActivity(intent);
                }else if ("chatroom".endsWith(mSystemDatas.get(position).getF_table())){
                    Intent intent = new Intent(MessageActivity.this, ChatLiveRoomActivity.class);
                    intent.putExtra(ChatLiveRoomActivity.CHATROOM_ID,""+mSystemDatas.get(position).getUser_id());
                    startActivity(intent);
                }else if ("url".endsWith(mSystemDatas.get(position).getF_table())){
                    Intent intent = new Intent(MessageActivity.this, PlayUserDetailsActivity.class);
                    intent.putExtra("userId",""+mSystemDatas.get(position).getUser_id());
                    intent.putExtra("IntentFrom", 1);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void initContributeDatas(ContributeMessageDatas contributeMessage) {
        // A reply without ret only ends the refresh animation; the list and mPage stay as they
        // were.
        if (contributeMessage.getRet()==null){
            smoothRefreshLayout.refreshComplete();
            return;
        }
        if (mPage<=contributeMessage.getRet().getLast_page()){
            mContribueDatas.addAll(contributeMessage.getRet().getData());
            if (mPage==1){
                // The adapter gets my_user_id and this activity as both follow listeners, so taps
                // come back to cilkeAttention and cilkeDisAttention.
                mContributeAdapter = new MessageContributeListAdapter(R.layout.new_message_contribute_list,mContribueDatas,my_user_id);
                mContributeAdapter.setOnClikeAttentionListener(this);
                mContributeAdapter.setOnClikeDisAttentionListener(this);
                mRecyclerview.setAdapter(mContributeAdapter);
            }
            mPage=contributeMessage.getRet().getCurrent_page()+1;
        }
        mContributeAdapter.notifyDataSetChanged();

        smoothRefreshLayout.refreshComplete();

    }


    @Override
    public void toastMessage(String message) {
        // This only ends the refresh or load-more animation so the layout does not keep spinning;
        // the message text is not displayed.
        if (smoothRefreshLayout!=null){
            smoothRefreshLayout.refreshComplete();
        }
    }
    @Override
    public void getUserInfo(MsgUserDatas msgUserDatas) {

    }

    @Override
    public void userLookMessage() {

    }

    @OnClick(R.id.msg_finish)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void cilkeAttention(String userId, String states) {//点击了关注
        internet(userId, states);
    }

    @Override
    public void cilkeDisAttention(String userId, String states) {//点击了取消关注
        internet(userId, states);
    }

    /**
     * Posts f_table "0", f_id = userId and status = states to follow/set. On code 200 the matching
     * local rows are updated instead of reloading the list. The loading dialog is closed on
     * success, on a JSON error and on a network error.
     */
    private void internet(final String userId, final String states) {
        MethodUtils.showDialog(MessageActivity.this, "加载中...");
        Map<String, String> datas = new HashMap<>();
        datas.put("f_table", "0");
        datas.put("f_id", userId);
        datas.put("status", states);
        Log.e("Log", "userId" + userId);
        OkHttp3Utils.getInstance().post(URLS.getUrl("follow/set"),
                datas, String.class, MessageActivity.this, new OkHttp3Utils.DataCallbackListener<String>() {
                    @Override
                    public void dataCallbackSuccess(String data) {
                        try {
                            MethodUtils.closeDialog();
                            JSONObject object = new JSONObject(data);
                            Log.e("Log", "数据:" + object.toString());
                            // getInt and getString throw JSONException when a key is missing; the
                            // catch branch only closes the dialog, and no toast appears.
                            int code = object.getInt("code");
                            String message = object.getString("message");
                            if (200 == code) {
                                //关注成功
                                ToastTool.show(MessageActivity.this, message);
                                // userId and states come from the final parameters captured by
                                // this callback.
                                updateDateFreshData(states, userId);
                            } else {
                                //关注失败
                                ToastTool.show(MessageActivity.this, message);

                            }
                        } catch (JSONException e) {
                            MethodUtils.closeDialog();
                        }
                    }

                    @Override
                    public void dataCallbackError(String data) {
                        ToastTool.show(MessageActivity.this, data);
                        MethodUtils.closeDialog();
                    }
                });
    }

    /**
     * Every row whose from_user_id matches is updated, because one user can appear in many
     * contribution rows. Example: userId "42" with states "1" sets is_followed to 1 on each row
     * from user 42; any state other than "1" sets it to 0.
     */
    private void updateDateFreshData(String states, String userId) {
        for (ContributeMessageDatas.RetBean.DataBean debtor : mContribueDatas) {
            Log.d("111111", "getFrom_user_id: "+debtor.getFrom_user_id());
                if (userId.equals(""+debtor.getFrom_user_id())){
                    Log.d("111111", "updateDateFreshData: "+userId);
                    if (states.equals("1")) {
                        debtor.setIs_followed(1);
                        Log.d("111111", "setIs_followed: "+debtor.getIs_followed());
                    } else {
                        debtor.setIs_followed(0);
                        Log.d("111111", "setIs_followed: "+debtor.getIs_followed());

                    }

            }
        }
        // One notify after the loop rebinds all rows. The adapter exists at this point because the
        // taps that lead here come from it.
        mContributeAdapter.notifyDataSetChanged();
    }


}
