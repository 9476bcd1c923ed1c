/*
 * Shows a paged list of followed accounts (Type 0) or fans (any other Type) for the account named
 * in the launching intent, and lets the user change follow state row by row. Pull-to-refresh and
 * load-more ask FollowersAndFansActivityPresenter for a page, and the presenter answers through
 * onSuccess, hideLoading, onFollowStatusResult and onError. Follow requests are throttled by a
 * shared click timestamp and the isClick flag, and sending status 0 first asks for confirmation.
 * initializeView must run before initializeData, which configures the adapter that initializeView
 * creates.
 */
package com.evnodex.banni.view.mine.followersandfans;

import android.content.Intent;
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
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.utils.RecyclerViewAnimUtil;
import com.evnodex.banni.view.mine.followersandfans.presenter.FollowersAndFansActivityPresenter;
import com.evnodex.banni.view.mine.followersandfans.presenter.FollowersAndFansActivityPresenterImpl;
import com.evnodex.banni.view.mine.playuserdetails.PlayUserDetailsActivity;
import com.evnodex.banni.widget.dialog.CommonDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * @Description: 关注与粉丝页面
 */
public class FollowersAndFansActivity  extends BaseAppCompatActivity implements FollowersAndFansActivityView{
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rvFollowsAndFans)
    RecyclerView rvFollowsAndFans;
    private FollowersAndFansActivityPresenter mPresenter;
    /**
     * Starts at 1, but initializeData overwrites it with the intent extra, which itself defaults
     * to 0.
     */
    private int intentFrom = 1;//0是角色，1是用户
    private int type;//0关注1粉丝
    private boolean isPlayer;
    private int userIdFrom;
    private CommonDialog logoutDialog;
    /**
     * Refresh resets this to 1, and only a successful load-more advances it, so a failed load-more
     * retries the same next page.
     */
    private int mCurrentPage=1;
    /**
     * Total reported by the server; load-more stops once the adapter holds this many rows.
     */
    private int mTotalCount=0;
    private FollowersAndFansAdapter mAdapter;
    /**
     * Shared by the row button and the dialog's confirm button, so the 1000 ms throttle covers
     * both paths.
     */
    private long mLastClickTime= 0L;
    private static final int TIME_INTERVAL = 1000;
    /**
     * Cleared when a follow request is sent and set back in onFollowStatusResult or onError.
     */
    private Boolean isClick=true;
    private int IS_NOT=1;

    @Override
    public void showLoading() {

    }
    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_followers_and_fans;
    }

    @Override
    protected void initializeView() {
        rvFollowsAndFans.setLayoutManager(new LinearLayoutManager(this));
        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator( rvFollowsAndFans );
        mAdapter = new FollowersAndFansAdapter();
        mAdapter.bindToRecyclerView(rvFollowsAndFans);
        // Handles a row's follow button; the adapter registers this child click only when the row
        // has its nested object.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            FollowersAndFansBean.RetBean.DataBean item = mAdapter.getItem(position);
            if (item==null){
                return;
            }
            //关注状态
            int is_f_obj_follow = item.getIs_f_obj_follow();
            int focus_status = item.getFocus_status();
            // status is the value to send, the stored flag flipped as |flag − 1|. With intentFrom
            // 0 and type 0 it is always 0; otherwise a stored 1 gives 0 and a stored 0 gives 1.
            int status=0;
            if (intentFrom==0){
                if (type==0){
                    status=0;
                }else {
                    is_f_obj_follow--;
                    status=Math.abs(is_f_obj_follow);
                }
            }else {
                focus_status--;
                status=Math.abs(focus_status);
            }
            //用户id
            int userId;
            // The id sent here comes from f_id or user_id, not from the nested object that row
            // clicks use.
            if (type==0){
                userId=item.getF_id();
            }else {
                userId=item.getUser_id();
            }
            // A status of 0 is sent only after the dialog is confirmed; any other status is sent
            // at once.
            if (status==0){
                showLogoutDialog(isPlayer,userId,status,position);
            }else {
                long mNowTime = System.currentTimeMillis();
                // A click is accepted only if at least 1000 ms have passed since the last accepted
                // one and no follow request is pending. For example, a second tap 400 ms later
                // shows the toast instead.
                if ((mNowTime - mLastClickTime) >= TIME_INTERVAL&&isClick) {
                    mLastClickTime = mNowTime;
                    mPresenter.setFollowPlayerStatus(isPlayer,userId,status,position);
                    isClick=false;
                }else {
                    MethodUtils.Toast(this,"请勿重复点击");
                }
            }
        });
        // Opens the tapped account's details; rows without the nested object for the current type
        // are ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            FollowersAndFansBean.RetBean.DataBean item = mAdapter.getItem(position);
            if (item==null){
                return;
            }
            int userId;
            if (type==0){
                if (ObjectUtils.isEmpty(item.getF_obj())){
                    return;
                }
                userId=item.getF_obj().getId();
            }else {
                if (ObjectUtils.isEmpty(item.getUser())){
                    return;
                }
                userId=item.getUser().getId();
            }
            Bundle bundle =new Bundle();
            bundle.putString("userId",String.valueOf(userId));
            bundle.putInt("IntentFrom",1);//0是角色，1是用户
            ActivityUtils.startActivity(bundle, PlayUserDetailsActivity.class);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page only while fewer rows are shown than the total; otherwise
                // it ends the load-more spinner at once so it does not hang.
                if (mAdapter.getItemCount()<mTotalCount){
                    mPresenter.obtainFollowersAndFansList(userIdFrom,type,mCurrentPage+1,false);
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mCurrentPage=1;
                mPresenter.obtainFollowersAndFansList(userIdFrom,type,mCurrentPage,true);
            }
        });
    }

    //取消角色or用户关注
    private void showLogoutDialog(boolean isPlayer,int followId,int status,int position) {
        // The dialog is built once and reused. Its confirm listener is replaced on every show, so
        // it acts on this call's id, status and position.
        if (logoutDialog==null){
            logoutDialog = new CommonDialog(this, "提示", "是否取消关注？",IS_NOT);
        }
        logoutDialog.show();
        logoutDialog.setConfirmOnClick(new CommonDialog.ConfirmOnClick() {
            @Override
            public void confirmClick() {
                long mNowTime = System.currentTimeMillis();
                if ((mNowTime - mLastClickTime) >= TIME_INTERVAL&&isClick) {
                    mLastClickTime = mNowTime;
                    mPresenter.setFollowPlayerStatus(FollowersAndFansActivity.this.isPlayer,followId,status,position);
                    isClick=false;
                }else {
                    MethodUtils.Toast(FollowersAndFansActivity.this,"请勿重复点击");
                }
                logoutDialog.dismiss();
            }
        });
    }

    @Override
    protected void initializeData() {
        mPresenter=new FollowersAndFansActivityPresenterImpl(this);
        Intent intent = getIntent();
        if (intent!=null){
            userIdFrom = intent.getIntExtra("UserId", 0);
            type = intent.getIntExtra("Type", 0);
            if (type==0){
                setTitle("关注");
            }else {
                setTitle("粉丝");
            }
            isPlayer = intent.getBooleanExtra("IsPlayer", false);
            intentFrom = intent.getIntExtra("IntentFrom", 0);
            // autoRefresh starts the first load through onRefresh; with a null intent nothing is
            // loaded.
            refreshLayout.autoRefresh();
        }
        // Needs mAdapter from initializeView; rows are drawn according to the type and origin set
        // here.
        mAdapter.setType(type,intentFrom);

    }
    @Override
    public void hideLoading() {
        if (refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }else if (refreshLayout.isLoading()){
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onSuccess(FollowersAndFansBean.RetBean retBean,boolean isRefresh) {
        // The total is updated on every page. A refresh then replaces the rows, while a load-more
        // appends them and only then counts the page as loaded.
        mTotalCount = retBean.getTotal();
        if (isRefresh){
            mAdapter.setNewData(retBean.getData());
        }else {
            mCurrentPage++;
            mAdapter.addData(retBean.getData());
        }
    }

    @Override
    public void onFollowStatusResult(int follow_status,int position) {
        isClick=true;
        FollowersAndFansBean.RetBean.DataBean item = mAdapter.getItem(position);
        if (item==null){
            return;
        }
        // In the followed list with intentFrom 0, a result of 0 removes the row; otherwise the
        // matching stored flag is updated and the row is rebound.
        if (type==0&&follow_status==0&&intentFrom==0){
            mAdapter.remove(position);
        }else {
            if (item!=null&&intentFrom==0){
                item.setIs_f_obj_follow(follow_status);
            }else {
                item.setFocus_status(follow_status);
            }
            mAdapter.setData(position,item);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Also clears the pending-follow lock, so a failed request does not block further clicks.
        isClick=true;
        ToastUtils.showLong(throwable.getMessage());
    }
}
