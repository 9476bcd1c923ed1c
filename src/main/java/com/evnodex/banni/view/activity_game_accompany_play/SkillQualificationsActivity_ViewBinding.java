/*
 * Wires SkillQualificationsActivity's twelve view fields and routes clicks on four views to its
 * single onClick, then clears everything on unbind. The constructor finds each required view under
 * the root and casts it into the activity's field. tvFollow is both a field and a click source,
 * while ivBack, tvChat and tvOrder are click sources only. Each clickable view is kept here so
 * unbind can remove its listener; unbind works once and throws if called again.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.image_view.CircleImageView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class SkillQualificationsActivity_ViewBinding implements Unbinder {
    private SkillQualificationsActivity target;

    private View viewBack;
    private View viewFollow;
    private View viewOrder;
    private View viewChat;

    @UiThread
    public SkillQualificationsActivity_ViewBinding(SkillQualificationsActivity target) {
        // Searches from the window's decor view, so every id in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SkillQualificationsActivity_ViewBinding(final SkillQualificationsActivity target, View source) {
        this.target = target;

        View view;
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civAvatar, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
        // The lookup throws if the id is missing and castView throws if the view is not a
        // TextView, so layout mismatches fail while binding.
        view = Utils.findRequiredView(source, R.id.tvFollow, "field 'tvFollow' and method 'onClick'");
        target.tvFollow = Utils.castView(view, R.id.tvFollow, "field 'tvFollow'", TextView.class);
        viewFollow = view;
        // All four listeners call the same onClick, which tells the views apart by getId(); the
        // debouncing drops a repeat click that arrives before the previous one finished
        // dispatching.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivGameImg = Utils.findRequiredViewAsType(source, R.id.ivGameImg, "field 'ivGameImg'", ImageView.class);
        target.tvGameName = Utils.findRequiredViewAsType(source, R.id.tvGameName, "field 'tvGameName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'tvScore'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tvOrderNum, "field 'tvOrderNum'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rvComment, "field 'rvComment'", RecyclerView.class);
        // ivBack, tvChat and tvOrder have no activity field; they are stored here only so their
        // listeners can be removed.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvChat, "method 'onClick'");
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOrder, "method 'onClick'");
        viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SkillQualificationsActivity target = this.target;
        // Throws on a second unbind, since the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.civAvatar = null;
        target.tvName = null;
        target.tvCity = null;
        target.tvFollow = null;
        target.ivGameImg = null;
        target.tvGameName = null;
        target.tvLevel = null;
        target.tvScore = null;
        target.tvOrderNum = null;
        target.tvPrice = null;
        target.smoothRefreshLayout = null;
        target.rvComment = null;

        // Detaching the listeners removes the views' references to the activity through the
        // anonymous listener objects.
        viewFollow.setOnClickListener(null);
        viewFollow = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewOrder.setOnClickListener(null);
        viewOrder = null;
    }
}
