/*
 * Shows one wallet tab: a balance header plus a paged, pull-to-refresh list of records. The
 * integer "Type" argument picks the tab. The coin and caring tabs load a wallet balance and
 * balance records, and the play-income tab loads an income balance and income records. The
 * presenter answers through the MyWalletFragmentView callbacks, which replace or append list pages
 * and advance currentPage. The refresh listener resets the page to 1 and re-requests by the same
 * type. The header button opens recharge for the coin tab or withdrawal for the income tab.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_my.PlayerIncomeRecordBean;
import com.evnodex.banni.entity.user.LoginDatas;
import com.evnodex.banni.tools.adapter.MyWalletBalanceRecordAdapter;
import com.evnodex.banni.tools.adapter.PlayerIncomeRecordAdapter;
import com.evnodex.banni.tools.cache.ACache;
import com.evnodex.banni.view.mine.mywallet.activity_my.RechargeActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.WithdrawActivity;
import com.evnodex.banni.view.mine.mywallet.activity_my.bean.MyWalletBalanceRecordBean;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.MyWalletFragmentPresenter;
import com.evnodex.banni.view.mine.mywallet.activity_my.presenter.MyWalletFragmentPresenterImpl;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class MyWalletFragment extends Fragment implements MyWalletFragmentView {

    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.stvCashwithdrawal)
    SuperTextView stvRechargeOrWithdraw;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.ll_balance)
    LinearLayout ll_balance;
    @BindView(R.id.tvNoContent)
    TextView tvNoContent;

    /**
     * Values for the "Type" argument. For the coin and caring tabs, the same number also goes
     * unchanged to the presenter as the wallet type.
     */
    public static final int FRAGMENT_TYPE_MY_COIN = 0;
    public static final int FRAGMENT_TYPE_MY_CARING = 1;
    public static final int FRAGMENT_TYPE_PLAY_INCOME = 2;

    private Unbinder unbinder;

    private QMUITipDialog mLoading;
    private MyWalletFragmentPresenter mPresenter;

    private boolean isFirst = true;
    /**
     * Next page to request, counted from 1. Result callbacks move it forward, and pull-to-refresh
     * sets it back to 1.
     */
    private int currentPage = 1;

    private LoginDatas.RetBean mUserInfo;

    private MyWalletBalanceRecordAdapter myWalletBalanceRecordAdapter;
    private PlayerIncomeRecordAdapter playerIncomeRecordAdapter;

    /**
     * Stores the tab type in the fragment arguments so it survives re-creation; every later branch
     * reads it back from there.
     */
    public static MyWalletFragment getInstance(int type) {
        MyWalletFragment fragment = new MyWalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MyWalletFragmentPresenterImpl(this);
        // The logged-in user comes from the disk cache key "uri_user". Its id keys every request
        // this fragment makes.
        LoginDatas loginDatas = (LoginDatas) ACache.get(Utils.getApp()).getAsObject("uri_user");
        mUserInfo = loginDatas.getRet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_wallet, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeView();
        initializeData();
    }

    private void initializeView() {
        rvDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        if (getArguments() != null) {
            int type = getArguments().getInt("Type");
            // The coin tab gets the balance background and a visible action button, while the
            // caring tab gets a different background with the button hidden. The income tab leaves
            // both as laid out and uses the income adapter. Unknown types fall back to the balance
            // adapter.
            switch (type) {
                case FRAGMENT_TYPE_MY_COIN:
                    ll_balance.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.my_balance_title_bg));
                    stvRechargeOrWithdraw.setVisibility(View.VISIBLE);
                    Log.d("FRAGMENT_TYPE_MY_COIN", "FRAGMENT_TYPE_MY_COIN");
                    refreshLayout.setEnableLoadMore(true);
                    myWalletBalanceRecordAdapter = new MyWalletBalanceRecordAdapter();
                    myWalletBalanceRecordAdapter.bindToRecyclerView(rvDetail);
                    break;
                case FRAGMENT_TYPE_MY_CARING:
                    ll_balance.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.my_wallet_title_bg));
                    stvRechargeOrWithdraw.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadMore(true);
                    myWalletBalanceRecordAdapter = new MyWalletBalanceRecordAdapter();
                    myWalletBalanceRecordAdapter.bindToRecyclerView(rvDetail);
                    break;
                case FRAGMENT_TYPE_PLAY_INCOME:
                    refreshLayout.setEnableLoadMore(true);
                    playerIncomeRecordAdapter = new PlayerIncomeRecordAdapter();
                    playerIncomeRecordAdapter.bindToRecyclerView(rvDetail);
                    break;
                default:
                    refreshLayout.setEnableLoadMore(true);
                    myWalletBalanceRecordAdapter = new MyWalletBalanceRecordAdapter();
                    myWalletBalanceRecordAdapter.bindToRecyclerView(rvDetail);
                    break;
            }
        }
        // One listener serves both gestures. It branches on the same type so each tab keeps
        // feeding the adapter created above.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (getArguments() != null) {
                    int type = getArguments().getInt("Type");
                    switch (type) {
                        case FRAGMENT_TYPE_MY_COIN:
                        case FRAGMENT_TYPE_MY_CARING:
                            // Load-more asks for currentPage as it stands, which the previous
                            // result has already advanced to the next unread page.
                            mPresenter.obtainWalletBalanceRecord(mUserInfo.getId(), type, currentPage);
                            break;
                        case FRAGMENT_TYPE_PLAY_INCOME:
                            mPresenter.obtainPlayerIncomeRecord(mUserInfo.getId(), currentPage);
                            break;
                    }
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset before the request so the refresh asks for page 1 again.
                currentPage = 1;
                if (getArguments() != null) {
                    int type = getArguments().getInt("Type");
                    switch (type) {
                        case FRAGMENT_TYPE_MY_COIN:
                        case FRAGMENT_TYPE_MY_CARING:
                            mPresenter.obtainWalletBalanceRecord(mUserInfo.getId(), type, currentPage);
                            break;
                        case FRAGMENT_TYPE_PLAY_INCOME:
                            mPresenter.obtainPlayerIncomeRecord(mUserInfo.getId(), currentPage);
                            break;
                    }
                }
            }
        });
    }

    /**
     * The initial load requests the balance and then the first page of records for the tab.
     */
    private void initializeData() {
        if (getArguments() != null) {
            int type = getArguments().getInt("Type");
            switch (type) {
                case FRAGMENT_TYPE_MY_COIN:
                case FRAGMENT_TYPE_MY_CARING:
                    mPresenter.obtainWalletBalance(mUserInfo.getId(), type);
                    mPresenter.obtainWalletBalanceRecord(mUserInfo.getId(), type, currentPage);
                    break;
                case FRAGMENT_TYPE_PLAY_INCOME:
                    mPresenter.obtainPlayerIncomeBalance(mUserInfo.getId());
                    mPresenter.obtainPlayerIncomeRecord(mUserInfo.getId(), currentPage);
                    break;
            }
        }
    }

    @OnClick(R.id.stvCashwithdrawal)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.stvCashwithdrawal:
                if (getArguments() != null) {
                    int type = getArguments().getInt("Type");
                    Bundle bundle = new Bundle();

                    // The coin tab opens recharge with the nick name and the balance text as
                    // currently displayed. The income tab opens withdrawal with no extras. The
                    // caring tab, whose button is hidden, does nothing here.
                    if(type == FRAGMENT_TYPE_MY_COIN)
                    {
                        //将用户名和余额存入bundle中
                        bundle.putString("UserName", mUserInfo.getNick_name());
                        bundle.putString("CoinBalance", this.tvAmount.getText().toString());
                        ActivityUtils.startActivity(bundle, RechargeActivity.class);
                    }
                    else if(type == FRAGMENT_TYPE_PLAY_INCOME)
                    {
                        ActivityUtils.startActivity(WithdrawActivity.class);
                    }
                }
                break;
        }
    }

    @Override
    public void onBalanceResult(double balance) {
        // At most two decimals, no trailing zeros, and ties rounded down: 3.125 shows "3.12", 3.1
        // shows "3.1" and 5.0 shows "5".
        DecimalFormat decimalFormat = new DecimalFormat("##.##");
        decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
        String fomatStr = decimalFormat.format(balance);
        // The view may already be unbound when the answer arrives, so this check guards late
        // callbacks.
        if (tvAmount != null) {
            tvAmount.setText(fomatStr);
        }
    }

    @Override
    public void onWalletBalanceRecordResult(MyWalletBalanceRecordBean.RetBean result, boolean isRefresh) {
        // unbind in onDestroyView nulls refreshLayout, so a result that arrives after the view is
        // gone is dropped.
        if (refreshLayout == null) {
            return;
        }
        // A refresh replaces the list and clears the no-more-data flag. A load-more stops the
        // footer and appends.
        if (isRefresh) {
            refreshLayout.finishRefresh();
            refreshLayout.resetNoMoreData();
            myWalletBalanceRecordAdapter.setNewData(result.getData());
        } else {
            refreshLayout.finishLoadMore();
            myWalletBalanceRecordAdapter.addData(result.getData());
        }
        // Paging compares the items held with the server total. With a total of 25 and 10 rows
        // after page 1, currentPage goes to 2. Once the count reaches 25, the footer is marked as
        // having no more data.
        if (myWalletBalanceRecordAdapter.getItemCount() < result.getTotal()) {
            currentPage++;
        } else {
            refreshLayout.setNoMoreData(true);
        }

        // The empty notice shows only when the first page came back empty. For example, a total of
        // 0 keeps currentPage at 1 with no rows. Any other case hides it.
        if (currentPage == 1 && result.getData().size() == 0) {
            tvNoContent.setVisibility(View.VISIBLE);
        } else {
            tvNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayIncomeRecordResult(PlayerIncomeRecordBean.RetBean result, boolean isRefresh) {
            // Follows the same paging rules as the balance records, but without the empty notice.
            if(refreshLayout != null) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    refreshLayout.resetNoMoreData();
                    playerIncomeRecordAdapter.setNewData(result.getData());
                } else {
                    refreshLayout.finishLoadMore();
                    playerIncomeRecordAdapter.addData(result.getData());
                }
                if (playerIncomeRecordAdapter.getItemCount() < result.getTotal()) {
                    currentPage++;
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }
    }

    @Override
    public void showLoading() {
        if (isFirst) {
            isFirst = false;
        }
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showLong(e.getMessage());
        // Both animations are stopped because the failed call may have been either a refresh or a
        // load-more.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields, and the null checks in the result callbacks depend on
        // that.
        unbinder.unbind();
    }
}
