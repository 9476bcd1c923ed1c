/*
 * Hosts a tabbed contribution ranking. Once the lazy fragment creates its view, it inflates the
 * layout, binds the pager, and fills it with two ChatRoomConDatasFragment pages typed "1" and "2".
 * Their titles feed a MagicIndicator tab strip. Titles and pages are parallel lists, so index i in
 * one matches index i in the other. The indicator is bound to the pager so that swipes and tab
 * taps stay in step, and view bindings are released in onDestroyView.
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
import com.evnodex.banni.tools.adapter.ChatRoomConViewPagerAdapter;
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

public class ChatRoomContributeFragment extends LazyFragment {
    /**
     * Held from bind until onDestroyView and nulled after unbinding, so a repeat destroy cannot
     * trigger the binding's already-cleared exception.
     */
    Unbinder unbinder;

    @BindView(R.id.frg_contr_viewpager)
    CustomerViewPager mViewpager;
    private List<String> mTitles;
    private List<ChatRoomConDatasFragment> mFragments;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // Inflated with no parent; the view is attached through setContentView instead.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.new_fragment_contribution, null);
        // Binding must come before init, which uses mViewpager.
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

    /**
     * Builds titles and pages as index-matched lists; a new tab needs an entry in both lists at
     * the same position.
     */
    private void init() {
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("周榜");
        mTitles.add("总榜");
        mFragments.add(new ChatRoomConDatasFragment("1"));
        mFragments.add(new ChatRoomConDatasFragment("2"));
        // Child pages are managed by the child fragment manager of this fragment.
        mViewpager.setAdapter(new ChatRoomConViewPagerAdapter(getChildFragmentManager(), mFragments));
        // The pager adapter is set first, so the helper bound at the end of initMagicIndicator
        // finds a pager that already has pages.
        initMagicIndicator();
    }


    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.contri_magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(this.getApplicationContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns zero while the titles are not built, so the navigator shows no tabs
                // instead of failing.
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // index is final so the click listener below can capture it and switch the pager
                // to the matching page.
                clipPagerTitleView.setText(mTitles.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#FFFFFF"));
                clipPagerTitleView.setClipColor(Color.parseColor("#F83C57"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator fills the strip minus one border above and one below. With a 30px
                // navigator and 1dp = 3px, the line is 30 - 2*3 = 24px high, is rounded by 12px
                // into a pill, and is shifted 3px so it sits inside the border.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1d);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#FFD262"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Feeds pager scroll and selection callbacks to the indicator; this runs after
        // setNavigator so the navigator exists to receive them.
        ViewPagerHelper.bind(magicIndicator, mViewpager);
    }
}
