/*
 * Shows a two-page ranking view inside the ranking-list activity: a swipeable pager of
 * ChatRoomFavDatasFragment pages under a pill-shaped tab indicator. onAttach keeps the host
 * activity. onCreateViewLazy inflates and binds the layout. init then builds the title and page
 * lists, and initMagicIndicator links the indicator to the pager. Titles and pages are added in
 * matching order, so tab index i always selects page i.
 */
package com.evnodex.banni.view.activity_chat_room.rankinglist;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.adapter.ChatRoomFavViewPagerAdapter;
import com.evnodex.banni.view.fragment.LazyFragment;
import com.evnodex.banni.widget.view.CustomerViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class ChatRoomFavourFragment extends LazyFragment {

    private List<String> mTitles;
    /**
     * Holds the pages in the same order as mTitles; index 0 is built with "1" and index 1 with
     * "2".
     */
    private List<ChatRoomFavDatasFragment> mFragments;
    @BindView(R.id.frg_favour_viewpager)
    CustomerViewPager mViewpager;
    Unbinder unbinder;

    //定义嵌入的Activity并执行类型转换
    private ChatRoomRankingListActivity act;
    /**
     * Copied from the host in init; it is 0 when the host was launched without a room id.
     */
    private int chatRoomId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // This cast means the fragment works only inside ChatRoomRankingListActivity; any other
        // host throws ClassCastException here.
        act = (ChatRoomRankingListActivity) context;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        View view = LayoutInflater.from(getActivity())
                .inflate(R.layout.new_fragment_favour, null);
        // Binding must happen before init, which reads mViewpager; the returned Unbinder is kept
        // in unbinder.
        unbinder = ButterKnife.bind(this, view);
        setContentView(view);
        init();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    private void init() {
        // Reads the id that the activity took from its launch intent in its own init.
        chatRoomId = act.getChatRoomId();//获取聊天室的id
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("周榜");
        mTitles.add("总榜");

        mFragments.add(new ChatRoomFavDatasFragment("1"));
        mFragments.add(new ChatRoomFavDatasFragment("2"));
        // The pages are created once per lazy view creation and handed to the adapter together
        // with this fragment's child fragment manager.
        mViewpager.setAdapter(new ChatRoomFavViewPagerAdapter(
                getChildFragmentManager(), mFragments));
        // Runs last because the indicator's adapter reads mTitles and binds to the pager adapter
        // set just above.
        initMagicIndicator();
    }

    private void initMagicIndicator() {
        MagicIndicator fav_magic_indicator = (MagicIndicator) findViewById(R.id.fav_magic_indicator);
        fav_magic_indicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getApplicationContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                // Returns 0 while mTitles is null, so the navigator draws no tabs instead of
                // throwing.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FFFFFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#F83C57"));
                // Clicking a title moves the pager; the other direction, where pager swipes move
                // the indicator, comes from ViewPagerHelper.bind below.
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                // Leaves one border width above and below the line. For example, a 30px navigator
                // with 1dp = 3px gives a 24px line, a radius of 12 and a 3px offset, so the line
                // is a pill inset within the rounded background.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#FFD262"));
                return indicator;
            }
        });
        fav_magic_indicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator so the line tracks
        // swipes.
        ViewPagerHelper.bind(fav_magic_indicator, mViewpager);
    }
}
