/*
 * Binds the views of a weekly ranking screen's top three slots and its remaining list into fields
 * of FavourWeekFragment, using ButterKnife. The constructor fills the fields from a given root
 * view, and unbind later clears them. Each binding instance serves one target: after unbind it
 * refuses a second call.
 */
package com.evnodex.banni.view.chat.rankinglist;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class FavourWeekFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment whose fields are bound. It becomes null once unbind runs, which is how a
     * repeated unbind is detected.
     */
    private FavourWeekFragment target;

    @UiThread
    public FavourWeekFragment_ViewBinding(FavourWeekFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id under source and casts it to the given type. The quoted
        // text names the field in the error thrown when the id is absent or the view has another
        // type, so any layout missing one of these ids fails here rather than later.
        target.ftLv = Utils.findRequiredViewAsType(source, R.id.first_lv, "field 'ftLv'", TextView.class);
        target.sdLv = Utils.findRequiredViewAsType(source, R.id.second_lv, "field 'sdLv'", TextView.class);
        target.tdLv = Utils.findRequiredViewAsType(source, R.id.third_lv, "field 'tdLv'", TextView.class);
        target.firstReayout = Utils.findRequiredViewAsType(source, R.id.first_min_box, "field 'firstReayout'", RelativeLayout.class);
        target.secondReayout = Utils.findRequiredViewAsType(source, R.id.second_min_box, "field 'secondReayout'", RelativeLayout.class);
        target.thridReayout = Utils.findRequiredViewAsType(source, R.id.third_min_box, "field 'thridReayout'", RelativeLayout.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
        target.firstValue = Utils.findRequiredViewAsType(source, R.id.first_value, "field 'firstValue'", TextView.class);
        // Name, value and avatar are bound in the same order for each of the three slots, so a
        // layout change to one slot usually needs the matching change in all three.
        target.firstAvatar = Utils.findRequiredViewAsType(source, R.id.first_avatar, "field 'firstAvatar'", ImageView.class);
        target.secondName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'secondName'", TextView.class);
        target.secondValue = Utils.findRequiredViewAsType(source, R.id.second_value, "field 'secondValue'", TextView.class);
        target.secondAvatar = Utils.findRequiredViewAsType(source, R.id.second_avatar, "field 'secondAvatar'", ImageView.class);
        target.thirdName = Utils.findRequiredViewAsType(source, R.id.third_name, "field 'thirdName'", TextView.class);
        target.thirdValue = Utils.findRequiredViewAsType(source, R.id.third_value, "field 'thirdValue'", TextView.class);
        target.thirdAvatar = Utils.findRequiredViewAsType(source, R.id.third_avatar, "field 'thirdAvatar'", ImageView.class);
        target.rankingList = Utils.findRequiredViewAsType(source, R.id.ranking_list, "field 'rankingList'", RecyclerView.class);
        target.firstRank = Utils.findRequiredViewAsType(source, R.id.rank_first, "field 'firstRank'", TextView.class);
        target.secondRank = Utils.findRequiredViewAsType(source, R.id.rank_second, "field 'secondRank'", TextView.class);
        target.thirdRank = Utils.findRequiredViewAsType(source, R.id.rank_third, "field 'thirdRank'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the instance field be cleared before the target's fields
        // are, so a second call sees null and throws.
        FavourWeekFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every bound field to null stops the fragment from holding views after its layout
        // is gone. A field added to the constructor needs a matching line here.
        target.ftLv = null;
        target.sdLv = null;
        target.tdLv = null;
        target.firstReayout = null;
        target.secondReayout = null;
        target.thridReayout = null;
        target.firstName = null;
        target.firstValue = null;
        target.firstAvatar = null;
        target.secondName = null;
        target.secondValue = null;
        target.secondAvatar = null;
        target.thirdName = null;
        target.thirdValue = null;
        target.thirdAvatar = null;
        target.rankingList = null;
        target.firstRank = null;
        target.secondRank = null;
        target.thirdRank = null;
    }
}
