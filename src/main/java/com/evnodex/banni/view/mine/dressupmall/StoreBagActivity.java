/*
 * Shows the user's bag in two tabs: mounts in a three-column grid and tickets in a vertical list.
 * Tapping a tab header switches which list is visible. On creation it requests the bag data and
 * shows a loading dialog, and getDatas fills both lists. Toggling a mount sends a request through
 * the presenter. Its reply applies the dress-up data and requests the bag again, so the lists
 * refresh after every change.
 */
package com.evnodex.banni.view.mine.dressupmall;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnodex.banni.BaseActivity;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.page.MallBagDatas;
import com.evnodex.banni.tools.adapter.MallBagTicketAdapter;
import com.evnodex.banni.tools.adapter.MallBagZjAdapter;
import com.evnodex.banni.utils.MethodUtils;
import com.evnodex.banni.utils.SetUserDressUp;
import com.evnodex.banni.view.activity_chat_room.LiveRoomWebViewActivity;
import com.evnodex.banni.view.mine.dressupmall.bean.UserDressDatas;
import com.evnodex.banni.view.mine.dressupmall.presenter.MallBagPresenterImp;
import com.evnodex.banni.view.mine.dressupmall.presenter.MallbagPresenter;
import com.evnodex.banni.widget.toast.ToastTool;

import java.util.ArrayList;
import java.util.List;

public class StoreBagActivity extends BaseActivity implements StoreBagActivityView, MallBagZjAdapter.OnBuyListener, MallBagTicketAdapter.OnKaUseListener {

    @BindView(R.id.mall_bag_finish)
    ImageView mFinish;
    @BindView(R.id.mall_bag_tvzj)
    TextView mTvzj;
    @BindView(R.id.mall_bag_vzj)
    View mVzj;
    @BindView(R.id.mall_bag_layzj)
    RelativeLayout mLayzj;
    @BindView(R.id.mall_bag_tvc)
    TextView mTvc;
    @BindView(R.id.mall_bag_vc)
    View mVc;
    @BindView(R.id.mall_bag_layc)
    RelativeLayout mLayc;
    @BindView(R.id.mall_bag_zuoji)
    RecyclerView mZuoji;
    @BindView(R.id.mall_bag_card)
    RecyclerView mCard;

    /**
     * The ticket adapter is created once in onCreate over ticketsBeanList. Later data is copied
     * into that same list instead of replacing the adapter.
     */
    private MallBagTicketAdapter adapter;
    private List<MallBagDatas.RetBean.UserTicketsBean> ticketsBeanList = new ArrayList<>();

    // 用户背包持有者，P
    private MallbagPresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_bag);
        ButterKnife.bind(this);
        // 创建P
        mPresenter = new MallBagPresenterImp(this);
        // 获取数据
        mPresenter.toNetDatas();
        // The loading dialog opens after the request is sent; getDatas, setUserDress and onError
        // each close it.
        MethodUtils.showDialog(this, "加载中...");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mCard.setLayoutManager(linearLayoutManager);
        adapter = new MallBagTicketAdapter(R.layout.item_taikongka, ticketsBeanList, this);
        adapter.setOnKaUseListener(this);
        mCard.setAdapter(adapter);
    }

    @Override
    public void getDatas(MallBagDatas mallBagDatas) {
        MethodUtils.closeDialog();
        // Assumes ret and both lists are present. The ticket list is refreshed in place, while the
        // mount grid gets a new adapter.
        setBagCard(mallBagDatas.getRet().getUser_tickets());
        setBagZuoJi(mallBagDatas.getRet().getUser_dresses());
    }

    @Override
    public void setUserDress(UserDressDatas datas) {
        // The returned data is handed to SetUserDressUp before the bag is fetched again to show
        // the new status.
        SetUserDressUp.setDatas(datas.getRet(), this);
        MethodUtils.closeDialog();
        // 刷新一下
        mPresenter.toNetDatas();
    }

    @Override
    public void onError(String message) {
        MethodUtils.closeDialog();
        ToastTool.show(this, message);
    }

    /**
     * 设置坐骑
     *
     * @param datas dresses
     */
    private void setBagZuoJi(List<MallBagDatas.RetBean.UserDressesBean> datas) {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mZuoji.setLayoutManager(manager);

        mZuoji.setNestedScrollingEnabled(false);
        mZuoji.setHasFixedSize(true);
        // 创建适配器
        MallBagZjAdapter adapter = new MallBagZjAdapter(R.layout.item_act_bag, datas, this);
        // Buy taps come back to onBuyListener. Change animations are then turned off so a status
        // refresh does not cross-fade items. The cast relies on the default animator being a
        // SimpleItemAnimator.
        adapter.setOnBuyListener(this);
        ((SimpleItemAnimator) mZuoji.getItemAnimator()).setSupportsChangeAnimations(false);
        mZuoji.setAdapter(adapter);
    }

    @Override
    public void onBuyListener(String imgUrl, int status) {
        // The status received is the mount's current state, and the request asks for the opposite.
        // 0 becomes 1 to use it, and any other value becomes 0 to stop using it; for example,
        // status 1 sends 0.
        if (status == 0) {
            // 使用
            status = 1;
        } else {
            // 取消使用
            status = 0;
        }
        MethodUtils.showDialog(this, "加载中...");
        mPresenter.setUserDress(imgUrl, status);
    }

    @OnClick({R.id.mall_bag_finish, R.id.mall_bag_layzj, R.id.mall_bag_layc})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mall_bag_finish:
                finish();
                break;
            case R.id.mall_bag_layzj:
                // 标题TextView设置颜色
                mTvzj.setTextColor(Color.parseColor("#E92E48"));
                mVzj.setVisibility(View.VISIBLE);
                // 标题TextView设置颜色
                mTvc.setTextColor(Color.parseColor("#323030"));
                mVc.setVisibility(View.INVISIBLE);
                // 设置Recyclerview是否显示
                mZuoji.setVisibility(View.VISIBLE);
                mCard.setVisibility(View.GONE);
                break;
            case R.id.mall_bag_layc:
                // 标题TextView设置颜色
                mTvc.setTextColor(Color.parseColor("#E92E48"));
                mVc.setVisibility(View.VISIBLE);
                // 标题TextView设置颜色
                mTvzj.setTextColor(Color.parseColor("#323030"));
                mVzj.setVisibility(View.INVISIBLE);
                // 设置Recyclerview是否显示
                mZuoji.setVisibility(View.GONE);
                mCard.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a fixed web page in LiveRoomWebViewActivity with the url and title extras; no ticket
     * data is passed along.
     */
    @Override
    public void onUseListener() {
        // 直接跳网页
        Intent intent = new Intent(this, LiveRoomWebViewActivity.class);
        intent.putExtra("url", "https://server.example/activity/limited_mount/page/index.html");
        intent.putExtra("title", "太空翻翻乐");
        startActivity(intent);
    }

    /**
     * 设置卡片
     *
     * @param datas datas
     */
    private void setBagCard(List<MallBagDatas.RetBean.UserTicketsBean> datas) {
        // 刷新数据
        ticketsBeanList.clear();
        // addAll needs a non-null list, and notifyDataSetChanged then redraws every ticket row.
        ticketsBeanList.addAll(datas);
        adapter.notifyDataSetChanged();
    }
}
