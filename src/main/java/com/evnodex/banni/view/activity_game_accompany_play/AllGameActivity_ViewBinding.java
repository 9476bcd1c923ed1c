/*
 * Finds the recycler view and the back button by id in the activity's decor view, and routes
 * back-button clicks to onViewClicked along with the clicked view. The button view is held in
 * view7f0802ab only so that unbind can remove its listener. unbind also nulls the recycler field
 * and throws if called twice.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class AllGameActivity_ViewBinding implements Unbinder {
  private AllGameActivity target;

  private View view7f0802ab;

  @UiThread
  public AllGameActivity_ViewBinding(AllGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllGameActivity_ViewBinding(final AllGameActivity target, View source) {
    this.target = target;

    View view;
    target.classification_recyclerview = Utils.findRequiredViewAsType(source, R.id.classification_recyclerview, "field 'classification_recyclerview'", RecyclerView.class);
    // No field holds this button; the description names only the method it triggers.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
    view7f0802ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through, matching the View parameter of onViewClicked.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AllGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classification_recyclerview = null;

    view7f0802ab.setOnClickListener(null);
    view7f0802ab = null;
  }
}
