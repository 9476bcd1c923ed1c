/*
 * Hosts the chat-room ranking screen: it reads the room id from its launch intent, builds a
 * two-tab TabLayout bound to a ViewPager, and restyles each tab as it is selected. Fragments
 * inside it read the room id back through getChatRoomId, so init must run before they are created.
 * The close button returns result code 200 and finishes.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.zackratos.ultimatebar.UltimateBar;
import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.adapter.ChatRoomRankingListViewPagerAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomRankingListActivity extends BaseActivity {

    /**
     * Defaults to 0 when the intent has no CHATROOMID extra.
     */
    private int chatRoomId;//传过来的房间id
    private List<String> mTitles;
    @BindView(R.id.rankinglist_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.rankinglist_viewpager)
    ViewPager mViewpager;
    @BindView(R.id.rankinglist_finish)
    ImageView mFinish;

    /**
     * The extra key callers must use to pass the room id, as an int.
     */
    public static final String CHATROOMID = "chatroom_id";

    public int getChatRoomId() {
        return chatRoomId;
    }

    public void setChatRoomId(int chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__rankinglist);
        ButterKnife.bind(this);
        // Runs before the status-bar call, so the tabs and pager exist before the window is
        // restyled.
        init();
        UltimateBar.Companion.with(this).create().immersionBar();
    }

    private void init() {
        Intent intent = this.getIntent();
        this.setChatRoomId(intent.getIntExtra(CHATROOMID, 0));

        mTitles = new ArrayList<>();
        mTitles.add("贡献榜");
        mTitles.add("魅力榜");
        for (int i = 0; i < mTitles.size(); i++) {
            mTablayout.addTab(mTablayout.newTab());
        }
        // Passing false means the tabs are not refreshed when the adapter's data changes later.
        mTablayout.setupWithViewPager(mViewpager, false);
        mViewpager.setAdapter(new ChatRoomRankingListViewPagerAdapter(getSupportFragmentManager()));
        for (int i = 0; i < mTitles.size(); i++) {
            // getTabAt returns null for an index past the tab count, so the pager adapter must
            // supply at least as many pages as mTitles has entries, which is two here.
            mTablayout.getTabAt(i).setCustomView(MethodUtils.makeTabView(this, mTitles, i, 16));
        }
        mTablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Assumes every tab has a custom view from makeTabView that contains these ids; a
                // tab without one would throw here.
                RelativeLayout rl = (RelativeLayout) tab.getCustomView().findViewById(R.id.tablayout_view);
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tablayout_textview);
                // Uses 16, the same size given to makeTabView, for the selected tab; unselected
                // tabs fall back to 14.
                MethodUtils.setWithandHeight(ChatRoomRankingListActivity.this, 16, tv, rl);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MethodUtils.setUncheckWH(tab, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

    }

    @OnClick(R.id.rankinglist_finish)
    public void onViewClicked() {
        //设置返回码200，和返回的activity
        setResult(200, new Intent(this, ChatLiveRoomActivity.class));
        // The intent passed to setResult is only delivered to the caller as result data; naming
        // ChatLiveRoomActivity in it does not start that activity.
        finish();
    }
}
