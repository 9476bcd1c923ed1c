/*
 * Shows the admins of one chat room in a list and lets each one be removed. onCreate reads the
 * room id from the Intent, asks the presenter for the list and shows a loading dialog, and the
 * presenter answers through getAdminList. A removal goes from the adapter callback onClickLiftABan
 * to presenter.cancelMc and then to closeMc, which reloads the list. Each request opens the dialog
 * and each callback closes it.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_chat_room.AdminListDatas;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomAdminPresenter;
import com.evnodex.banni.presenter.activity_chat_room.ChatLiveRoomAdminPresenterImp;
import com.evnodex.banni.tools.adapter.LiveAdminListAdapter;
import com.evnodex.banni.utils.MethodUtils;

import java.util.ArrayList;
import java.util.List;

public class ChatLiveRoomAdminListActivity extends BaseActivity implements ChatLiveRoomAdminListActivityView, LiveAdminListAdapter.OnClickLiftABanListener {
    /**
     * Intent extra key for the room id. If the extra is absent, mChatroomId is null and is still
     * passed to every presenter call.
     */
    public static final String CHATROMM_ID = "chatroom_id";
    /**
     * This is the same list instance the adapter was given, so refreshes refill it in place.
     */
    private List<AdminListDatas.RetBean.DataBean> mDatas;
    @BindView(R.id.admin_back)
    ImageView mBack;
    @BindView(R.id.search_frg_null)
    ImageView isNull;
    @BindView(R.id.admin_recycler)
    RecyclerView mRecycler;
    private ChatLiveRoomAdminPresenter mPresenter;
    private LiveAdminListAdapter mAdapter;
    private String mChatroomId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_adminlist);
        ButterKnife.bind(this);

        mPresenter = new ChatLiveRoomAdminPresenterImp(this);
        Intent intent = getIntent();
        mChatroomId = intent.getStringExtra(CHATROMM_ID);
        mPresenter.adminList(mChatroomId);
        MethodUtils.showDialog(this, "加载中 ...");

        mDatas = new ArrayList<>();
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new LiveAdminListAdapter(this, R.layout.admin_recyclerview_item, mDatas);
        mAdapter.setOnClickLiftABanListener(this);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    public void getAdminList(AdminListDatas adminListDatas) {
        MethodUtils.closeDialog();
        mDatas.clear();
        mDatas.addAll(adminListDatas.getRet().getData());
        mAdapter.notifyDataSetChanged();
        // The empty placeholder is made visible when the returned list has no entries.
        if (mDatas.size() == 0) isNull.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.admin_back)
    public void onViewClicked() {
        Intent intent = new Intent(this, ChatLiveRoomActivity.class);
        // Reports result code 200 to the caller with an Intent naming ChatLiveRoomActivity, then
        // closes the screen.
        setResult(200, intent);
        finish();
    }

    @Override
    public void closeMc(String msg) {
        MethodUtils.closeDialog();
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Requests the list again so the removed admin disappears, after the toast has shown the
        // presenter's message.
        mPresenter.adminList(mChatroomId);
        MethodUtils.showDialog(this, "加载中 ...");
    }

    @Override
    public void onClickLiftABan(String id) {
        // id identifies the admin row tapped in the adapter, and the room id is added here.
        mPresenter.cancelMc(id, mChatroomId);
        MethodUtils.showDialog(this, "加载中 ...");
    }
}
