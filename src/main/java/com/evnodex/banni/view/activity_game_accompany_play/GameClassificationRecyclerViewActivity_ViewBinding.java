/*
 * Wires GameClassificationRecyclerViewActivity's view fields and click handlers to a layout, and
 * undoes that wiring on unbind. The constructor finds each view by id under a root view and stores
 * it in the matching activity field. For four of the views it also installs a click listener that
 * forwards to one of the activity's click methods, and keeps the view here so unbind can detach it
 * later. unbind may run only once; afterwards every bound field on the activity is null.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class GameClassificationRecyclerViewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to mean the bindings are
     * already cleared.
     */
    private GameClassificationRecyclerViewActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners; the activity's
     * own fields are nulled separately.
     */
    private View viewBackIcon;
    private View viewSmartScreen;
    private View viewSexScreen;
    private View viewScreen;

    @UiThread
    public GameClassificationRecyclerViewActivity_ViewBinding(GameClassificationRecyclerViewActivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity's
        // hierarchy can be found by id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GameClassificationRecyclerViewActivity_ViewBinding(final GameClassificationRecyclerViewActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id; the description string
        // names the field and method so the error says what was expected.
        view = Utils.findRequiredView(source, R.id.back_icon, "field 'back_icon' and method 'clickBackIcon'");
        // castView throws if the found view is not an ImageView, so a layout or type mismatch
        // fails here rather than at first use.
        target.back_icon = Utils.castView(view, R.id.back_icon, "field 'back_icon'", ImageView.class);
        viewBackIcon = view;
        // The debouncing listener drops a second click that arrives before the previous click
        // finished dispatching, so a double tap does not run clickBackIcon twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickBackIcon(v);
            }
        });
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.content_image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'content_image'", ImageView.class);
        target.game_tv = Utils.findRequiredViewAsType(source, R.id.game_tv, "field 'game_tv'", TextView.class);
        target.intro_tv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'intro_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.smart_screen_tv, "field 'smart_screen_tv' and method 'clickSmartScreen'");
        target.smart_screen_tv = Utils.castView(view, R.id.smart_screen_tv, "field 'smart_screen_tv'", SuperTextView.class);
        viewSmartScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSmartScreen(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sex_screen_tv, "field 'sex_screen_tv' and method 'clickSexScreen'");
        target.sex_screen_tv = Utils.castView(view, R.id.sex_screen_tv, "field 'sex_screen_tv'", SuperTextView.class);
        viewSexScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSexScreen(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_tv, "field 'screen_tv' and method 'clickScreen'");
        target.screen_tv = Utils.castView(view, R.id.screen_tv, "field 'screen_tv'", SuperTextView.class);
        viewScreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickScreen(v);
            }
        });
        target.smoothRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smoothRefreshLayout, "field 'smoothRefreshLayout'", SmoothRefreshLayout.class);
        target.user_recyclerview = Utils.findRequiredViewAsType(source, R.id.user_recyclerview, "field 'user_recyclerview'", RecyclerView.class);
        target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
        target.tvZone = Utils.findRequiredViewAsType(source, R.id.tvZone, "field 'tvZone'", TextView.class);
        target.rvGameZones = Utils.findRequiredViewAsType(source, R.id.rvGameZones, "field 'rvGameZones'", RecyclerView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.rvGamePlayerLevels = Utils.findRequiredViewAsType(source, R.id.rvGamePlayerLevels, "field 'rvGamePlayerLevels'", RecyclerView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.rvGamePrices = Utils.findRequiredViewAsType(source, R.id.rvGamePrices, "field 'rvGamePrices'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GameClassificationRecyclerViewActivity target = this.target;
        // A second unbind fails loudly instead of running again on a target that has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means any later call on this object hits the check above.
        this.target = null;

        target.back_icon = null;
        target.content_image = null;
        target.game_tv = null;
        target.intro_tv = null;
        target.smart_screen_tv = null;
        target.sex_screen_tv = null;
        target.screen_tv = null;
        target.smoothRefreshLayout = null;
        target.user_recyclerview = null;
        target.drawerLayout = null;
        target.tvZone = null;
        target.rvGameZones = null;
        target.tvLevel = null;
        target.rvGamePlayerLevels = null;
        target.tvPrice = null;
        target.rvGamePrices = null;

        // Removing the listeners drops the anonymous listeners that hold the activity, so the
        // views no longer reference it after unbind.
        viewBackIcon.setOnClickListener(null);
        viewBackIcon = null;
        viewSmartScreen.setOnClickListener(null);
        viewSmartScreen = null;
        viewSexScreen.setOnClickListener(null);
        viewSexScreen = null;
        viewScreen.setOnClickListener(null);
        viewScreen = null;
    }
}
