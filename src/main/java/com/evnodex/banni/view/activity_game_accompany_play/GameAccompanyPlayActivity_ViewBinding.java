/*
 * Finds the back text and the two recycler views by id in the activity's decor view and stores
 * them in the activity's fields. No click handlers are wired here, so unbind only nulls the three
 * fields, and it throws if the bindings were already cleared.
 */
package com.evnodex.banni.view.activity_game_accompany_play;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;
import com.evnodex.banni.widget.view.MaxRecyclerView;

public class GameAccompanyPlayActivity_ViewBinding implements Unbinder {
  private GameAccompanyPlayActivity target;

  @UiThread
  public GameAccompanyPlayActivity_ViewBinding(GameAccompanyPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameAccompanyPlayActivity_ViewBinding(GameAccompanyPlayActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has a different type, so the layout must
    // keep all three views.
    target.back = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'back'", TextView.class);
    target.classification_recyclerview = Utils.findRequiredViewAsType(source, R.id.classification_recyclerview, "field 'classification_recyclerview'", MaxRecyclerView.class);
    target.user_recyclerview = Utils.findRequiredViewAsType(source, R.id.user_recyclerview, "field 'user_recyclerview'", MaxRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameAccompanyPlayActivity target = this.target;
    // target doubles as the already-unbound flag, because it becomes null only after the first
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.classification_recyclerview = null;
    target.user_recyclerview = null;
  }
}
