/*
 * Adapter for blacklist rows built from app_recycle_item_black_list, holding FollowersAndFansBean
 * entries. Null items are skipped in convert, which looks up the avatar, level and name views of
 * each row.
 */
package com.evnodex.banni.tools.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.view.mine.followersandfans.FollowersAndFansBean;

/**
 * 黑名单适配器
 */
public class BlackListAdapter extends BaseQuickAdapter<FollowersAndFansBean.RetBean.DataBean, BaseViewHolder> {
    /**
     * Passing null leaves the base adapter with an empty list until data is supplied.
     */
    public BlackListAdapter() {
        super(R.layout.app_recycle_item_black_list, null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FollowersAndFansBean.RetBean.DataBean item) { if (item != null) {
        SuperTextView stvAvatar = helper.getView(R.id.stvAvatar);
        SuperTextView stvLevel = helper.getView(R.id.stvLevel);
        TextView tvUserName = helper.getView(R.id.tvUserName);
    }
    }
}
