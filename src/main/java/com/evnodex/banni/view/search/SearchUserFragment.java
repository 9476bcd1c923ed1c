/*
 * Shows paged user search results in a pull-to-refresh list and opens a user's details screen when
 * a row is tapped. The presenter is created with this fragment as its view. Pull actions call its
 * search with the stored keyword and page. Results return through searchUserComeBack, which stores
 * the keyword, fills the adapter and ends the refresh or load-more animation. wantPageNum is the
 * paging cursor shared by the pull listener and that callback: refresh sets it to 1, and each
 * accepted page moves it to current_page + 1.
 */
package com.evnodex.banni.view.search;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.presenter.search.SearchUserPresenterImp;
import com.evnodex.banni.tools.adapter.search.SearchUserAdapter;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 用户搜索
 */
public class SearchUserFragment extends Fragment implements SearchUserFragmentView {
    private View view;
    private SearchUserPresenterImp searchUserPresenterImp;
    private SearchUserAdapter searchUserAdapter;
    RecyclerView searchUserList;
    private View mEmptyView;
    SearchActivityView searchActivityView;
    /**
     * Keyword reused by pull actions. It holds "1" before any result arrives, then takes the key
     * of each returned result.
     */
    String searchText = "1";
    /**
     * Next page to request; only searchUserComeBack advances it, from the server's current page.
     */
    int wantPageNum = 1;
    private SmartRefreshLayout refreshLayout;//for refresh

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = LayoutInflater.from(getActivity()).inflate(R.layout.search_user_fragment, null);

        searchUserPresenterImp = new SearchUserPresenterImp(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);//for refresh
        refreshLayout.setEnableLoadMore(true);//for loadMore
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Requests wantPageNum, which already points one past the last page shown.
                searchUserPresenterImp.search(searchText,wantPageNum);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //下拉刷新
                wantPageNum = 1;
                // Resetting to 1 sends the reply through the first-page branch, which replaces the
                // list.
                searchUserPresenterImp.search(searchText,wantPageNum);
            }
        });

        searchUserList = view.findViewById(R.id.search_user_list);
        searchUserList.setLayoutManager(new LinearLayoutManager(getActivity()));
        searchUserAdapter = new SearchUserAdapter();
        searchUserAdapter.bindToRecyclerView(searchUserList);
        searchUserAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast assumes every row holds a user entry from the user part of the search
                // response; a null item is ignored.
                PageSearchDatas.RetBean.UserBean.DataBean item = (PageSearchDatas.RetBean.UserBean.DataBean)adapter.getItem(position);
                if (item != null) {
                    Bundle mBundle = new Bundle();
                    // The details screen receives the id as a string under userId.
                    mBundle.putString("userId",String.valueOf(item.getId()));
                    // IntentFrom is set to 1 for the details screen; the details screen decides
                    // what that value selects.
                    mBundle.putInt("IntentFrom",1);
                    // The screen is started through ActivityUtils with this bundle as its extras,
                    // not through this fragment.
                    ActivityUtils.startActivity(mBundle, PlayUserDetailsActivity.class);
                }
            }
        });
        mEmptyView = LayoutInflater.from(getActivity()).inflate(R.layout.app_layout_search_empty_view, null);
        // Shown by the adapter while its data list is empty.
        searchUserAdapter.setEmptyView(mEmptyView);
        Log.e("TAG","onCreateView...");
        return view;
    }

    @Override
    public void toastMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void searchUserComeBack(PageSearchDatas pageSearchDatas,String searchKey) {
        Log.e("TAG","searchUserComeBack...");
        // Requires the host activity to be a SearchActivity; under any other host this cast
        // throws.
        searchActivityView = (SearchActivity) getActivity();
        searchText = searchKey;
        // With wantPageNum 2, current_page 2 and last_page 5, the rows are added, wantPageNum
        // becomes 3 and the load-more spinner ends. With wantPageNum 6 and last_page 5, the footer
        // shows no more data and nothing is added.
        if (wantPageNum<=pageSearchDatas.getRet().getUser().getLast_page()){
            searchUserAdapter.setData(pageSearchDatas.getRet().getUser().getData(),searchText,false);
            wantPageNum = pageSearchDatas.getRet().getUser().getCurrent_page()+1;//上拉waiting to be load next page datas!
            refreshLayout.finishLoadMore();
        }else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
        // A first page is set again with the third argument true and the pull-down header closes,
        // so a page-1 reply also passes through the branch above.
        if (pageSearchDatas.getRet().getUser().getCurrent_page()==1){
            searchUserAdapter.setData(pageSearchDatas.getRet().getUser().getData(),searchText,true);
            refreshLayout.finishRefresh();
        }
        // When nothing is in the list after this reply, the empty view is reattached and the
        // header closed.
        if (searchUserAdapter.getData().isEmpty()){
            searchUserAdapter.setEmptyView(mEmptyView);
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
