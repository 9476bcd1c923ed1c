/*
 * Shows the dress-up mall home screen. On creation it asks the presenter for the home data and the
 * user's balance and shows a loading dialog. When the home data arrives it fills a banner and a
 * three-column product grid. The balance is cached so the buy dialog can show it, and it is
 * requested again each time that dialog closes. The presenter calls back through
 * StoreActivityView, and the product adapter calls back through OnBuyListener.
 */
package com.evnodex.banni.view.mine.dressupmall;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.adapter.StoreAdapter;
import com.evnodex.banni.view.mine.dressupmall.bean.BalanceDatas;
import com.evnodex.banni.view.mine.dressupmall.bean.StoreDatas;
import com.evnodex.banni.view.mine.dressupmall.presenter.StorePresenter;
import com.evnodex.banni.view.mine.dressupmall.presenter.StorePresenterImp;
import com.evnodex.banni.widget.dialog.LoadingViewDialog;
import com.evnodex.banni.widget.dialog.MallOrderDialog;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.util.List;

public class StoreAcitivty extends BaseActivity implements StoreActivityView, StoreAdapter.OnBuyListener {


    @BindView(R.id.store_finish)
    ImageView mFinish;
    @BindView(R.id.store_bag)
    ImageView mBag;
    @BindView(R.id.store_banner)
    MZBannerView mBanner;
    @BindView(R.id.store_more)
    LinearLayout mMore;
    @BindView(R.id.store_recyclerview)
    RecyclerView mRecyclerView;

    // 首页数据持有者 P
    private StorePresenter mPresenter;
    // 用户余额
    private int mBalance;
    // 购买对话框
    private MallOrderDialog mDialog;
    // 加载动画
    private LoadingViewDialog loadingViewDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__store);
        // ButterKnife.bind must run after setContentView so the annotated fields can be found in
        // the inflated layout.
        ButterKnife.bind(this);
        // 持有商场首页数据P
        mPresenter = new StorePresenterImp(this);
        // 获取首页数据
        mPresenter.getDatas();
        // 获取用户余额
        mPresenter.getYue();
        // The loading dialog is hidden by the home-data callback or the error callback, never by
        // the balance callback.
        loadingViewDialog = new LoadingViewDialog(this, R.style.MyDialog1);
        loadingViewDialog.showLoadingDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBanner.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBanner.pause();
    }

    /**
     * Expects ret, its ads list and the dress_products data list to be non-null. The grid gets a
     * new adapter on every call.
     */
    @Override
    public void getHomePageDatas(StoreDatas storeDatas) {
        loadingViewDialog.hideLoadingDialog();
        // 设置Banner
        setBanner(storeDatas.getRet().getAds());
        // 设置Recyclerview
        setRecycler(storeDatas.getRet().getDress_products().getData());
    }

    @Override
    public void getBalanceDatas(BalanceDatas balanceDatas) {
        // Any other code leaves the previous balance unchanged.
        if (balanceDatas.getCode() == 200) {
            mBalance = balanceDatas.getRet().getTotal_b_value();
        }
    }

    /**
     * Only hides the loading dialog; the message itself is not shown.
     */
    @Override
    public void onErrorMessage(String message) {
        loadingViewDialog.hideLoadingDialog();
    }

    /**
     * 设置Recyclerview
     *
     * @param data datas
     */
    private void setRecycler(List<StoreDatas.RetBean.DressProductsBean.DataBean> data) {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(manager);

        // Disabling nested scrolling keeps the grid out of nested scrolling with a parent. Fixed
        // size tells RecyclerView that item changes will not change its own size.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // 创建适配器
        StoreAdapter adapter = new StoreAdapter(R.layout.item_act_store, data);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnBuyListener(this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    /**
     * 设置Banner
     *
     * @param ads ads
     */
    private void setBanner(List<StoreDatas.RetBean.AdsBean> ads) {
        mBanner.setIndicatorRes(R.drawable.banner_select_image,
                R.drawable.banner_unselect_image);
        // A single ad gets no looping and no indicator. Any other count, including zero, keeps the
        // banner's defaults.
        if (ads.size() == 1) {
            mBanner.setCanLoop(false);
            mBanner.setIndicatorVisible(false);
        }

        // Each page gets a new BannerViewHolder from this creator, and start() is called only
        // after the pages are set.
        mBanner.setPages(ads, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mBanner.start();
    }

    /**
     * Builds one banner page: a rounded image view inflated from banner_item, which Glide fills
     * with the ad's image. The holder keeps the view from createView so that onBind can load into
     * it, so createView must run first.
     */
    public class BannerViewHolder implements MZViewHolder<StoreDatas.RetBean.AdsBean> {
        private QMUIRadiusImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (QMUIRadiusImageView) view.findViewById(R.id.banner_image);
            mImageView.setCornerRadius(50);
            return view;
        }

        @Override
        public void onBind(Context context, int position, final StoreDatas.RetBean.AdsBean data) {
            // 数据绑定
            Glide.with(context).load(data.getImg()).into(mImageView);
            mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int type = data.getType();
                    if (type == 1) {

                    } else {

                    }
                }
            });
        }
    }

    @Override
    public void onBuyListener(String imgUrl, String name, String code, String productId, int kind, String desc) {
        // A new dialog is built for each buy tap and replaces the previous reference. The cached
        // balance is passed as a string; until a balance response with code 200 arrives, it is
        // "0".
        mDialog = new MallOrderDialog(this, imgUrl, code, name, productId, "" + mBalance, kind, desc);
        mDialog.show();
        // Closing the dialog, whether or not a purchase was made, sends a new balance request so
        // the next dialog sees the updated amount.
        mDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mPresenter.getYue();
            }
        });
    }

    /**
     * Back closes the screen and the bag icon opens StoreBagActivity. The more area is bound too,
     * but it reaches the default branch.
     */
    @OnClick({R.id.store_finish, R.id.store_bag, R.id.store_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.store_finish:
                finish();
                break;
            case R.id.store_bag:
                startActivity(new Intent(this, StoreBagActivity.class));
                break;
            default:
                break;
        }
    }


}
