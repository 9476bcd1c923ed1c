/*
 * Shows the blocked users as a paged list with pull-to-refresh and load-more, and opens a user's
 * details screen when a row is tapped. The activity keeps the page number and the server's total.
 * It asks the presenter for a page, and the presenter answers with hideLoading and then onSuccess
 * or onError. onSuccess either replaces or extends the adapter's rows. mPresenter is created in
 * onResume before autoRefresh is called, because the refresh callback calls through it.
 */
package com.evnodex.banni.view.mine.setting.blacklist;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity;
import com.evnodex.banni.utils.RecyclerViewAnimUtil;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.view.mine.setting.blacklist.presenter.BlackListActivityPresenterImp;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public class BlackListActivity extends BaseAppCompatActivity implements BlackListActivityView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvBlackList)
    RecyclerView rvFollowsAndFans;

    private BlackListAdapter mAdapter;
    private BlackListActivityPresenterImp mPresenter;

    /**
     * One-based number of the last page requested. Each refresh resets it to 1, and each load-more
     * that still has rows to fetch raises it by one.
     */
    private int mCurrentPage = 1;
    /**
     * Stays 0 until the first successful answer, so a load-more before then only closes its
     * indicator: an item count of 0 is not below 0.
     */
    private int mTotalCount = 0;

    @Override
    protected void initializeData() {

    }

    @Override
    protected void initializeView() {
        setTitle("黑名单");
        rvFollowsAndFans.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rvFollowsAndFans);
        mAdapter = new BlackListAdapter();
        // Attaches the adapter to the list. Rows arrive later, through setNewData or addData in
        // onSuccess.
        mAdapter.bindToRecyclerView(rvFollowsAndFans);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {});
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            BlackListBean.RetBean.DataBean itemBean = mAdapter.getItem(position);
            if (itemBean != null) {
                // A row with no f_obj is ignored, because the user id to open comes from that
                // object.
                if (ObjectUtils.isEmpty(itemBean.getF_obj())) {
                    return;
                }
                int f_id = itemBean.getF_obj().getId();
                Bundle bundle = new Bundle();
                // The numeric id is passed as text under "userId", along with an IntentFrom value
                // of 1.
                bundle.putString("userId", String.valueOf(f_id));
                bundle.putInt("IntentFrom", 1);
                ActivityUtils.startActivity(bundle, PlayUserDetailsActivity.class);
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // mTotalCount is the server's total from the last answer.
                if (mAdapter.getItemCount() < mTotalCount) { // 说明还有下一页数据
                    // Example: with 20 rows shown and a total of 35, the page goes from 1 to 2 and
                    // the answer is appended. Once the rows reach 35, the else branch runs
                    // instead.
                    mCurrentPage++;
                    mPresenter.getBlackList(mCurrentPage, false);
                } else {
                    // Nothing is left to fetch, so the load-more indicator is closed at once and
                    // no request is made.
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage = 1;
                // The true flag makes onSuccess replace the rows instead of appending them.
                mPresenter.getBlackList(mCurrentPage, true);
            }
        });
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built on every resume. autoRefresh then triggers onRefresh, so page 1
        // reloads each time the screen comes back to the front.
        mPresenter = new BlackListActivityPresenterImp(this);
        refreshLayout.autoRefresh();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes whichever indicator is active. The presenter calls this on both success and
        // failure, so the spinner stops either way.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        // The message is the model's error text, which the presenter wraps in a Throwable.
        ToastUtils.showLong(e.getMessage());
    }

    /**
     * A refresh replaces the list and a later page is added to it; the total is kept for
     * onLoadMore's comparison with the adapter's item count.
     */
    @Override
    public void onSuccess(BlackListBean.RetBean retBean, boolean isRefresh) {
        mTotalCount = retBean.getTotal();
        if (isRefresh) {
            mAdapter.setNewData(retBean.getData());
        } else {
            mAdapter.addData(retBean.getData());
        }
    }
}
