/*
 * Shows paged chatroom search results in a pull-to-refresh list and opens a chatroom when a row is
 * tapped. The presenter is created with this fragment as its view. Pull actions call its search
 * with the stored keyword and page. Results come back through searchChatroomComeBack, which stores
 * the keyword, fills the adapter and ends the refresh or load-more animation. wantPageNum is the
 * shared paging cursor: refresh resets it to 1, and each accepted result moves it to the page
 * after the one returned.
 */
package com.evnodex.banni.view.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.presenter.search.SearchChatroomPresenterImp;
import com.evnodex.banni.tools.adapter.search.SearchChatroomAdapter;
import com.evnodex.banni.view.activity_chat_room.ChatLiveRoomActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 聊天室搜索
 */
public class SearchChatroomFragment extends Fragment implements SearchChatroomFragmentView {

    private View view;
    private SearchChatroomPresenterImp searchChatroomPresenterImp;
    private SearchChatroomAdapter searchChatroomAdapter;
    private View mEmptyView;
    /**
     * Keyword of the most recent result; pull actions reuse it, so they repeat the last search
     * that came back.
     */
    String searchText;
    /**
     * Next page to request; it starts at 1 and only searchChatroomComeBack advances it, using the
     * server's current page.
     */
    int wantPageNum = 1;
    private SmartRefreshLayout refreshLayout;//for refresh

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.search_chatroom_fragment, null);

        searchChatroomPresenterImp = new SearchChatroomPresenterImp(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//for refresh
        refreshLayout.setEnableLoadMore(true);//for loadMore
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests wantPageNum, which already points one past the last page shown.
                searchChatroomPresenterImp.search(searchText, wantPageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                wantPageNum = 1;
                // Resetting to 1 makes the reply take the first-page branch, which replaces the
                // list instead of extending it.
                searchChatroomPresenterImp.search(searchText, wantPageNum);
            }
        });

        RecyclerView searchChatroomList = view.findViewById(R.id.search_chatroom_list);
        searchChatroomList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchChatroomAdapter = new SearchChatroomAdapter();
        searchChatroomAdapter.bindToRecyclerView(searchChatroomList);
        searchChatroomAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row holds a chatroom entry from the chatrooms part of the
                // search response; a null item is ignored.
                PageSearchDatas.RetBean.ChatroomsBean.DataBeanX item = (PageSearchDatas.RetBean.ChatroomsBean.DataBeanX) adapter.getItem(position);
                if (item != null) {
                    Intent intent = new Intent(getActivity(), ChatLiveRoomActivity.class);
                    // The id is passed as text under chatroom_id, built by concatenating it onto
                    // an empty string.
                    intent.putExtra("chatroom_id", "" + item.getId());
                    startActivity(intent);
                }
            }
        });
        // Inflated without a parent and handed to the adapter, which shows it while its data list
        // is empty.
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.app_layout_search_empty_view, null);
        searchChatroomAdapter.setEmptyView(mEmptyView);
        return view;
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void searchChatroomComeBack(PageSearchDatas pageSearchDatas, String searchKey) {
        searchText = searchKey;
        // A page at or below last_page is accepted. With wantPageNum 1, current_page 1 and
        // last_page 3, the rows are added, wantPageNum becomes 2 and the load-more spinner ends.
        // With wantPageNum 4, the footer switches to its no-more-data state and nothing is added.
        if (wantPageNum <= pageSearchDatas.getRet().getChatrooms().getLast_page()) {
            searchChatroomAdapter.setData(pageSearchDatas.getRet().getChatrooms().getData(), searchText, false);
            wantPageNum = pageSearchDatas.getRet().getChatrooms().getCurrent_page() + 1;//上拉waiting to be load next page datas!
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // For a first page the rows are set again with the third argument true and the pull-down
        // header is closed, so a page-1 reply passes through both branches.
        if (pageSearchDatas.getRet().getChatrooms().getCurrent_page() == 1) {
            searchChatroomAdapter.setData(pageSearchDatas.getRet().getChatrooms().getData(), searchText, true);
            refreshLayout.finishRefresh();
        }
        // If the adapter still holds no rows, the empty view is attached again and the header
        // closed; this covers a search with no matches.
        if (searchChatroomAdapter.getData().isEmpty()) {
            searchChatroomAdapter.setEmptyView(mEmptyView);
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Required by the view interface; it does nothing here.
     */
    @Override
    public void alertAppUpdateDialog() {
    }
}
