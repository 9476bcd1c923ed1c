/*
 * Search screen: loads hot search terms and stored history, runs a keyword search through
 * SearchPresenter, and routes results to two tab fragments. History is a string list kept in
 * ACache under "user_search_history", read once at start and rewritten whenever a new term is
 * added or the history is cleared. A search starts by typing and pressing send or Enter, or by
 * tapping a history entry or a hot tag. Each search shows the loading dialog, and searchComeBack
 * cancels it.
 */
package com.evnodex.banni.view.search;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.zackratos.ultimatebar.UltimateBar;
import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.R;
import com.evnodex.banni.entity.hot_search.GetListByConDatas;
import com.evnodex.banni.entity.page.PageSearchDatas;
import com.evnodex.banni.presenter.search.SearchPresenter;
import com.evnodex.banni.presenter.search.SearchPresenterImp;
import com.evnodex.banni.tools.cache.ACache;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索
 */
public class SearchActivity extends AppCompatActivity implements SearchActivityView {

    @BindView(R.id.editSearch)
    EditText editSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tflHotSearch)
    TagFlowLayout tflHotSearch;
    @BindView(R.id.rvHistory)
    RecyclerView rvHistory;
    @BindView(R.id.llSearchConditionContainer)
    LinearLayout llSearchConditionContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * The whole inflated layout is kept here and passed to setContentView.
     */
    private View mDecorView ;
    private QMUITipDialog qmuiTipDialog;

    //    这里可以依次存储搜索记录
    private HistoryAdapter mHistoryAdapter;
    /**
     * Created only after the hot-search data arrives, so it is null before initHotSearch runs.
     */
    private KeyAdapter mHotAdapter;

    SearchPresenter searchPresenter;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab titles are looked up by page index, so their order must match the order in which the
     * fragments are added to mFragments.
     */
    private String[] mTitles = {"用户", "聊天室"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 窗口样式
        mDecorView = LayoutInflater.from(this).inflate(R.layout.search_activity, null);
        setContentView(mDecorView);
        // 状态栏颜色
        UltimateBar.Companion.with(this)
                .statusDark(true)
                .create().drawableBar();

        ButterKnife.bind(this);
        initializeView();

        searchPresenter = new SearchPresenterImp(this);
        // Hot terms are requested with an empty keyword and page 1; the result arrives in
        // initHotSearch.
        searchPresenter.hotSearch("", 1);
    }

    private void initializeView() {
        qmuiTipDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("加载中...")
                .create();
        rvHistory.setLayoutManager(new LinearLayoutManager(this));
        ACache mCache = ACache.get(getApplicationContext());
        // The cached value may be absent on first use, so the history adapter can start with a
        // null list.
        Object cacheAsObject = mCache.getAsObject("user_search_history");
        mHistoryAdapter = new HistoryAdapter((List<String>) cacheAsObject);
        mHistoryAdapter.bindToRecyclerView(rvHistory);
        // Tapping a history entry puts it into the box and searches it, which also shows the
        // loading dialog.
        mHistoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            String searchKey = (String) adapter.getItem(position);
            if (searchKey != null) {
                editSearch.setText(searchKey);
                search(searchKey);
            }
        });

        //开启tab页面
        mFragments.add(new SearchUserFragment());
        // Index 0 is the user tab and index 1 the chatroom tab, matching mTitles.
        mFragments.add(new SearchChatroomFragment());

        initTab();
    }

    private void tab_change() {
    }

    private void initTab() {
        // The pager hands out the same fragment instances held in mFragments, which lets
        // searchComeBack reach them directly.
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    private void search(String key) {
        // Always asks for page 1; the dialog stays up until searchComeBack cancels it.
        searchPresenter.search(key, 1);
        qmuiTipDialog.show();
    }

    @OnClick(R.id.ivClear)
    public void onClearButtonClick(View view) {
        editSearch.setText("");
    }


    @OnTextChanged(value = R.id.editSearch, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        Log.e("TAG", "afterTextChanged , s = " + s);
        // When the box is emptied, the clear icon is hidden and the hot and history panel shows
        // again, which undoes searchComeBack hiding it.
        if (TextUtils.isEmpty(editSearch.getText())) {
            ivClear.setVisibility(View.INVISIBLE);
            llSearchConditionContainer.setVisibility(View.VISIBLE);
        } else {
            ivClear.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tvCancel)
    public void onClickBackButton(View view) {
        finish();
    }

    @OnClick(R.id.tvCleanHistory)
    public void onClickClearUserHistoryButton(View view) {
        ACache mCache = ACache.get(getApplicationContext());
        // An empty list overwrites the stored history, with ACache's lifetime given in seconds:
        // 25920000 / 86400 = 300 days.
        mCache.put("user_search_history", new ArrayList<String>(), 25920000);
        mHistoryAdapter.setNewData(null);
    }

    @OnEditorAction(R.id.editSearch)
    public boolean searchEditOnEditorAction(EditText view, int actionId, KeyEvent event) {
        // Handles either a send IME action or an Enter key. A key event is acted on only at action
        // 1, which is KeyEvent.ACTION_UP, so the Enter press is consumed on its down event and the
        // search runs once, on release.
        if (actionId == EditorInfo.IME_ACTION_SEND ||
                event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            // IME actions may arrive without a key event
            if (event == null || event.getAction() == 1) {
                // Blank or whitespace-only input shows a toast and returns false instead of
                // searching. The untrimmed text is what gets searched.
                if (editSearch.getText().toString().trim().equals("")) {
                    toastMessage("请输入搜索内容");
                    return false;
                }
                searchPresenter.search(editSearch.getText().toString(), 1);
                qmuiTipDialog.show();
                return true;
            }
        }
        // Every other action is reported as handled as well.
        return true;
    }


    /**
     * Shows each stored search term as one row.
     */
    class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public HistoryAdapter(@Nullable List<String> data) {
            super(R.layout.app_recycle_item_search_history, data);
        }

        @Override
        protected void convert(@NonNull com.chad.library.adapter.base.BaseViewHolder helper, String item) {
            helper.setText(R.id.tvHistoryTag, item);
        }

    }

    /**
     * Builds each hot-search tag as a small grey text view on the history tag background.
     */
    class KeyAdapter extends TagAdapter<String> {

        KeyAdapter(List<String> data) {
            super(data);
        }

        @Override
        public View getView(FlowLayout parent, int position, String s) {
            TextView mView = new TextView(parent.getContext());
            mView.setTextSize(12);
            mView.setTextColor(Color.parseColor("#666666"));
            mView.setText(s);
            mView.setBackgroundResource(R.drawable.search_history_style);
            return mView;
        }
    }

    @Override
    public void initHotSearch(GetListByConDatas getListByConDatas) {
        List<String> mVals = new ArrayList<>();
        // Collects the title of each returned hot item. An empty data list gives an empty tag
        // layout.
        for (int i = 0; i < getListByConDatas.getRet().getData().size(); i++) {
            mVals.add(((GetListByConDatas.RetBean.DataBean) getListByConDatas.getRet().getData().get(i)).getTitle());
        }
        mHotAdapter = new KeyAdapter(mVals);
        tflHotSearch.setAdapter(mHotAdapter);
        // Tapping a tag fills the box and searches it. Returning false leaves the tag layout's own
        // click handling in place.
        tflHotSearch.setOnTagClickListener((view, position, parent) -> {
            String text = mHotAdapter.getItem(position);
            if (text != null) {
                editSearch.setText(text);
                search(text);
            }
            return false;
        });
    }

    @Override
    public void toastMessage(String s) {
        Toast.makeText(this, s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void alertAppUpdateDialog() {

    }

    @Override
    public void searchComeBack(PageSearchDatas searchDatas) {
        // Hides the hot and history panel so the result tabs are visible.
        llSearchConditionContainer.setVisibility(View.GONE);
        String searchKey = editSearch.getText().toString().trim();
//        存储这次搜索
        if (mHistoryAdapter.getData().indexOf(searchKey) < 0) {
            mHistoryAdapter.addData(searchKey);
            ACache mCache = ACache.get(getApplicationContext());
            mCache.put("user_search_history", new ArrayList<String>(mHistoryAdapter.getData()),
                    25920000);
        }

//        注入数据
        for (Fragment fragment : mFragments) {
            // Each fragment is matched by its type and given both the results and the trimmed key.
            if (fragment instanceof SearchUserFragment) {
                ((SearchUserFragment) fragment).searchUserComeBack(searchDatas, searchKey);
            } else if (fragment instanceof SearchChatroomFragment) {
                ((SearchChatroomFragment) fragment).searchChatroomComeBack(searchDatas, searchKey);
            }
        }

        qmuiTipDialog.cancel();
    }

    @Override
    public String getSearchText() {
        // Trimmed, so surrounding spaces in the box are never part of the returned text.
        return editSearch.getText().toString().trim();
    }
}
