/*
 * Looks up the activity's refresh layout and list by id under a root view, assigns them to the
 * activity's fields, and sets them back to null on unbind.
 */
package com.evnodex.banni.view.mine.setting.blacklist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BlackListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private BlackListActivity target;

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target) {
        // With no root given, the search runs from the window's decor view, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlackListActivity_ViewBinding(BlackListActivity target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup fails at bind time if the id is missing or the view has another type,
        // rather than leaving the field null.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvFollowsAndFans = Utils.findRequiredViewAsType(source, R.id.rvBlackList, "field 'rvFollowsAndFans'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BlackListActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws instead of silently
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvFollowsAndFans = null;

        super.unbind();
    }
}
