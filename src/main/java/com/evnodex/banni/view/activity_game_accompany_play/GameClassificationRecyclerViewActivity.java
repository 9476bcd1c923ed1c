/*
 * Lists the players for one game page by page and lets the user narrow the list by sort order,
 * gender and three filter grids in an end-side drawer. onCreate reads the game id and header
 * strings from the intent, then asks the presenter for the first page and for the filter options.
 * Results come back through the view interface methods, which replace or append the list and fill
 * the filter grids. Every request is built from one shared PlayerCondition.Builder, so each
 * control sets only its own fields and leaves the others as last set. Any filter or sort change
 * requests page 1 and replaces the list, while scrolling to the end requests the next page and
 * appends it.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.coorchice.library.SuperTextView;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.activity_game_accompany_play.Condition;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationTopDatas;
import com.evnodex.banni.entity.activity_game_accompany_play.GameClassificationUser;
import com.evnodex.banni.entity.activity_game_accompany_play.GameFilterConfigEntity;
import com.evnodex.banni.entity.activity_game_accompany_play.PlayerCondition;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameClassificationRecyclerViewActivityPresenter;
import com.evnodex.banni.presenter.activity_game_accompany_play.GameClassificationRecyclerViewActivityPresenterImp;
import com.evnodex.banni.tools.adapter.GameClassUserRecyclerViewAdapter;
import com.evnodex.banni.tools.adapter.GameClassificationFiltersAdapter;
import com.evnodex.banni.utils.RecyclerViewAnimUtil;
import com.evnodex.banni.widget.layout.LoadMoreView;
import com.evnodex.banni.widget.popwindow.ScreenPopWindow;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.RefreshingListenerAdapter;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class GameClassificationRecyclerViewActivity extends Activity implements GameClassificationRecyclerViewActivityView{

    //进入详情界面必需要的数据
    public static final String GAME_ID = "game_id";
    /**
     * GAME_INFO carries a string list read by position with the three index constants below, so
     * the sender must put name, intro and background image at 0, 1 and 2; a list with fewer than
     * three entries makes showTopGameInformation throw.
     */
    public static final String GAME_INFO = "game_info";
    public static final int GAME_INFO_NAME = 0;
    public static final int GAME_INFO_INTRO = 1;
    public static final int GAME_INFO_BGIMG = 2;

    //页面常规控件
    @BindView(R.id.smoothRefreshLayout)
    SmoothRefreshLayout smoothRefreshLayout;
    @BindView((R.id.user_recyclerview))
    RecyclerView user_recyclerview;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    //页面头部控件
    @BindView(R.id.back_icon)
    ImageView back_icon;
    @BindView(R.id.content_image)
    ImageView content_image;
    @BindView(R.id.game_tv)
    TextView game_tv;
    @BindView(R.id.intro_tv)
    TextView intro_tv;

    @BindView(R.id.rvGameZones)
    RecyclerView rvGameZones;
    @BindView(R.id.rvGamePlayerLevels)
    RecyclerView rvGamePlayerLevels;
    @BindView(R.id.rvGamePrices)
    RecyclerView rvGamePrices;

    @BindView(R.id.screen_tv)
    SuperTextView screen_tv;

    @BindView(R.id.sex_screen_tv)
    SuperTextView sex_screen_tv;

    @BindView(R.id.smart_screen_tv)
    SuperTextView smart_screen_tv;

    @BindView(R.id.tvZone)
    TextView tvZone;

    @BindView(R.id.tvLevel)
    TextView tvLevel;

    @BindView(R.id.tvPrice)
    TextView tvPrice;

    //逻辑层控件
    private GameClassificationRecyclerViewActivityPresenter gameClassificationRecyclerViewActivityPresenter;
    private GameClassUserRecyclerViewAdapter gameClassUserRecyclerViewAdapter;
    private GameClassificationFiltersAdapter mGameZoneAdapter;
    private GameClassificationFiltersAdapter mGamePlayerLevelAdapter;
    private GameClassificationFiltersAdapter mGamePriceAdapter;


    /**
     * The one builder used for every page request; game_id is set only in onCreate, so later
     * requests rely on the builder still holding that value.
     */
    private PlayerCondition.Builder mFilterInfoBuilder;
    private int mGameID;
    /**
     * Page number last reported by the server; load-more asks for the page after it.
     */
    private int mCurrentPage;
    /**
     * Total player count reported by the server, compared with the adapter's row count to decide
     * whether another page exists.
     */
    private int mTotalNum;

    {
        // Created in an instance initializer so the builder exists before onCreate and any click
        // handler use it.
        mFilterInfoBuilder = new PlayerCondition.Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_game_classification_recyclerview);
        UltimateBar.Companion.with(this).create().immersionBar();
        // The content view must be set before ButterKnife binds, and binding must come before
        // initializeView, which uses the bound views.
        ButterKnife.bind(this);
        initializeView();

        //信息数据
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to 0, and that value is still sent as the game id.
            mGameID = intent.getIntExtra(GAME_ID, 0);
            List<String> gameTopInfoData = intent.getStringArrayListExtra(GAME_INFO);
            if (gameTopInfoData != null) {
                showTopGameInformation(gameTopInfoData);
            }
        }

        //业务数据
        gameClassificationRecyclerViewActivityPresenter = new GameClassificationRecyclerViewActivityPresenterImp(this);
        // isAddDatas is false, so the first result replaces whatever the adapter holds.
        gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setGame_id(String.valueOf(mGameID)).build(),false);
        gameClassificationRecyclerViewActivityPresenter.getGameFilterConfigData(String.valueOf(mGameID));

    }

    private void initializeView() {
        //刷新控件
        LoadMoreView footerView = new LoadMoreView(this);
        smoothRefreshLayout.setFooterView(footerView);
        // Pull-to-refresh is disabled, so only the footer's load-more path does work.
        smoothRefreshLayout.setDisableRefresh(true);
        smoothRefreshLayout.setDisableLoadMore(false);
        smoothRefreshLayout.setOnRefreshListener(new RefreshingListenerAdapter() {
            @Override
            public void onRefreshing() {}

            @Override
            public void onLoadingMore() {
                // More pages remain while the server total exceeds the rows shown: with a total of
                // 25 and 20 rows loaded, 5 > 0 and the next page is requested for appending; at 25
                // rows the footer is simply closed.
                if (mTotalNum-gameClassUserRecyclerViewAdapter.getData().size() > 0){
                    // The pre-increment moves mCurrentPage ahead at once; showPageDatas later
                    // overwrites it with the page the server reports.
                    gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(++mCurrentPage).build(),true);
                }else {
                    smoothRefreshLayout.refreshComplete();
                }
            }
        });

        //展示玩家的recyclerView
        user_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        gameClassUserRecyclerViewAdapter = new GameClassUserRecyclerViewAdapter();
        gameClassUserRecyclerViewAdapter.bindToRecyclerView(user_recyclerview);
        //设置item的监听者
        gameClassUserRecyclerViewAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the player's skill page with player and game ids converted to strings by
            // concatenation; a null item is ignored.
            GameClassificationUser.RetBean.DataBean dataBean= (GameClassificationUser.RetBean.DataBean)adapter.getItem(position);
            if (dataBean != null){
                Intent intent = new Intent(this, SkillQualificationsActivity.class);
                intent.putExtra("player_id", dataBean.getPlayer_id() + "");
                intent.putExtra("game_id", dataBean.getGame_id() + "");
                startActivity(intent);
            }
          });

        // Locked closed so the filter drawer cannot be swiped open; clickScreen opens it
        // explicitly and onBackPressed closes it.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        rvGameZones.setLayoutManager(new GridLayoutManager(this,3));
        // The type string given to each adapter and its listener must match, because
        // OnItemClickListener picks the adapter to update by comparing it.
        mGameZoneAdapter = new GameClassificationFiltersAdapter("gameZone");
        mGameZoneAdapter.bindToRecyclerView(rvGameZones);
        mGameZoneAdapter.setOnItemClickListener(new OnItemClickListener("gameZone"));

        rvGamePlayerLevels.setLayoutManager(new GridLayoutManager(this,3));
        mGamePlayerLevelAdapter = new GameClassificationFiltersAdapter("gamePlayerLevel");
        mGamePlayerLevelAdapter.bindToRecyclerView(rvGamePlayerLevels);
        mGamePlayerLevelAdapter.setOnItemClickListener(new OnItemClickListener("gamePlayerLevel"));

        rvGamePrices.setLayoutManager(new GridLayoutManager(this,3));
        mGamePriceAdapter = new GameClassificationFiltersAdapter("gamePrice");
        mGamePriceAdapter.bindToRecyclerView(rvGamePrices);
        mGamePriceAdapter.setOnItemClickListener(new OnItemClickListener("gamePrice"));

        RecyclerViewAnimUtil.getInstance().closeDefaultAnimator(rvGameZones,rvGamePlayerLevels,rvGamePrices);
    }


    /**
     * 顶部的数据展示，参数为从上一个界面携带过来的数据
     */
    public void showTopGameInformation(List<String >gameTopInfoData){
        // Indexes come from the GAME_INFO_* constants; Glide loads the background image
        // asynchronously, while both texts are set at once.
        Glide.with(this).load(gameTopInfoData.get(GAME_INFO_BGIMG)).into(content_image);
        game_tv.setText(gameTopInfoData.get(GAME_INFO_NAME));
        intro_tv.setText(gameTopInfoData.get(GAME_INFO_INTRO));
    }

    /**
     * 展示分页数据!
     */
    @Override
    public void showPageDatas(GameClassificationUser.RetBean retBean, boolean isAddDatas) {
        // Paging state is taken from every server reply, so after a filter change mCurrentPage and
        // mTotalNum describe the new result set.
        mCurrentPage = retBean.getCurrent_page();
        mTotalNum = retBean.getTotal();
        if (isAddDatas){
            //紧接着展示新增数据
            gameClassUserRecyclerViewAdapter.addData(retBean.getData());
        }else {
            //先清除适配器里的el及其所有内容，接着放入新增数据
            gameClassUserRecyclerViewAdapter.setNewData(retBean.getData());
        }
        // Reached on both paths, so the footer leaves its loading state once data arrives.
        smoothRefreshLayout.refreshComplete();
    }

    @Override
    public void setGameFilterConfigData(GameFilterConfigEntity.RetBean retBean) {
        List<GameFilterConfigEntity.RetBean.GameZonesBean> gameZones = retBean.getGame_zones();
        // Each filter group and its label appear only when the server sends options for it;
        // addData appends to what the grid already holds, so this is expected once per screen.
        if (!gameZones.isEmpty()){
            tvZone.setVisibility(View.VISIBLE);
            mGameZoneAdapter.addData(gameZones);
        }

        List<GameFilterConfigEntity.RetBean.GamePlayerLevelsBean> gamePlayerLevels = retBean.getGame_player_levels();
        if (!gamePlayerLevels.isEmpty()){
            tvLevel.setVisibility(View.VISIBLE);
            mGamePlayerLevelAdapter.addData(gamePlayerLevels);
        }

        List<GameFilterConfigEntity.RetBean.GamePricesBean> gamePrices = retBean.getGame_prices();
        if (!gamePrices.isEmpty()){
            tvPrice.setVisibility(View.VISIBLE);
            mGamePriceAdapter.addData(gamePrices);
        }
    }

    @OnClick(R.id.back_icon)
    public void clickBackIcon(View view){finish();}

    @OnClick(R.id.smart_screen_tv)
    public void clickSmartScreen(View view){
        List<String> conditionList = new ArrayList<>();
        conditionList.add("智能排序");
        conditionList.add("最新大神");

        ScreenPopWindow screenPopWindow = new ScreenPopWindow(this,conditionList,smart_screen_tv.getText().toString());
        screenPopWindow.setTextSelectedListener(condition -> {
            smart_screen_tv.setText(condition);
            // Position 0 clears the created-at ordering with an empty string; any other position
            // sends "desc", and both restart at page 1 and replace the list.
            if (conditionList.indexOf(condition) == 0){
                //默认
                gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(1).setOrder_by_created_at("").build(),false);
            }else {
                gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(1).setOrder_by_created_at("desc").build(),false);
            }
        });

        // The button's arrow is turned 180 degrees while the popup is open and back to 0 whenever
        // the popup is dismissed.
        screenPopWindow.setOnDismissListener(() -> smart_screen_tv.setDrawable2Rotate(0));
        screenPopWindow.showAtBottom(smart_screen_tv);
        smart_screen_tv.setDrawable2Rotate(180);
    }

    @OnClick(R.id.sex_screen_tv)
    public void clickSexScreen(View view){
        List<String> conditionList = new ArrayList<>();
        conditionList.add("不限性别");
        conditionList.add("只看女生");
        conditionList.add("只看男生");

        // The button's current text is passed in as the selected option, so the popup reflects the
        // last choice.
        ScreenPopWindow screenPopWindow = new ScreenPopWindow(this,conditionList,sex_screen_tv.getText().toString());

        screenPopWindow.setTextSelectedListener(condition -> {
            sex_screen_tv.setText(condition);


            // List position maps to the gender value sent (1 male, 2 female): 0 to "0", 1 (girls)
            // to "2", and anything else, including the third option or -1 for unmatched text, to "1".
            switch (conditionList.indexOf(condition)){
                case 0:
                    gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(1).setGender("0").build(),false);
                    break;
                case 1:
                    gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(1).setGender("2").build(),false);
                    break;
                default:
                    gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(1).setGender("1").build(),false);
            }
        });

        screenPopWindow.setOnDismissListener(() -> sex_screen_tv.setDrawable2Rotate(0));
        screenPopWindow.showAtBottom(sex_screen_tv);
        sex_screen_tv.setDrawable2Rotate(180);
    }

    @OnClick(R.id.screen_tv)
    @SuppressLint("WrongConstant")
    public void clickScreen(View view){
        // Opens the end-side drawer only if it is closed, since swiping is locked.
        if (!drawerLayout.isDrawerOpen(Gravity.END)){
            drawerLayout.openDrawer(Gravity.END);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onBackPressed() {
        // Back first closes an open filter drawer and leaves the screen only when the drawer is
        // already closed.
        if(drawerLayout.isDrawerOpen(Gravity.END)) drawerLayout.closeDrawer(Gravity.END);
        else super.onBackPressed();
    }

    @Override
    public void showTopGameInformation(GameClassificationTopDatas gameClassificationTopDatas) {
    }

    /**
     * Shared click handler for the three filter grids; mType chooses which adapter updates the
     * tapped item, and any type other than gameZone or gamePlayerLevel falls through to the price
     * adapter.
     */
    private class OnItemClickListener implements BaseQuickAdapter.OnItemClickListener {
        private String mType;

        public OnItemClickListener(String type) {
            mType = type;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Condition dataBean = (Condition) adapter.getItem(position);
            if (dataBean != null) {
                // The matching adapter gets the tapped position and that item's current selected
                // flag, and keeps the selection state that getSelectedValue reads below.
                if (mType.equals("gameZone")) mGameZoneAdapter.setNewDifferentData(position,dataBean.isSelected());
                else if (mType.equals("gamePlayerLevel")) mGamePlayerLevelAdapter.setNewDifferentData(position,dataBean.isSelected());
                else mGamePriceAdapter.setNewDifferentData(position,dataBean.isSelected());
            }

            // All three grids are read after every tap, so the request carries each group's
            // current selection, not just the tapped one, and restarts at page 1 replacing the
            // list.
            String mGameZoneValue = mGameZoneAdapter.getSelectedValue();
            String mGamePlayerLevelValue = mGamePlayerLevelAdapter.getSelectedValue();
            String mGamePriceValue = mGamePriceAdapter.getSelectedValue();
            gameClassificationRecyclerViewActivityPresenter.getPageDatas(mFilterInfoBuilder.setPage(1).setGame_zone_id(mGameZoneValue)
                    .setGame_player_level_id(mGamePlayerLevelValue).setGame_price(mGamePriceValue).build(),false);
        }
    }
}
