/*
 * Binds the activity's refresh layout and list fields from the inflated view tree and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the search root.
 * The two-argument one lets the base class bind first, then looks up each required view by id and
 * casts it to its field's type.
 */
package com.evnodex.banni.view.mine.followersandfans;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * @Description: 关注与粉丝界面
 */

public class FollowersAndFansActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private FollowersAndFansActivity target;
    @UiThread
    public FollowersAndFansActivity_ViewBinding(FollowersAndFansActivity target) {
        this(target,target.getWindow().getDecorView());
    }

    @UiThread
    public FollowersAndFansActivity_ViewBinding(FollowersAndFansActivity target, View source) {
        super(target, source);
        this.target=target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvFollowsAndFans = Utils.findRequiredViewAsType(source, R.id.rvFollowsAndFans, "field 'rvFollowsAndFans'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        FollowersAndFansActivity target = this.target;
        // A second unbind fails fast instead of clearing fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.refreshLayout = null;
        target.rvFollowsAndFans = null;
        super.unbind();

    }
}
