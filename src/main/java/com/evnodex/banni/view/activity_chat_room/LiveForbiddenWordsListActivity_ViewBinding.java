/*
 * Assigns LiveForbiddenWordsListActivity's return icon and RecyclerView from its layout by id, and
 * nulls both fields on unbind.
 */
package com.evnodex.banni.view.activity_chat_room;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evnodex.banni.R;

public class LiveForbiddenWordsListActivity_ViewBinding implements Unbinder {
  private LiveForbiddenWordsListActivity target;

  @UiThread
  public LiveForbiddenWordsListActivity_ViewBinding(LiveForbiddenWordsListActivity target) {
    // The decor view serves as the lookup root, so the layout must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveForbiddenWordsListActivity_ViewBinding(LiveForbiddenWordsListActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view cannot be cast to the requested
    // type.
    target.returnIcon = Utils.findRequiredViewAsType(source, R.id.returnIcon, "field 'returnIcon'", ImageView.class);
    target.forbiddenWordsRecyclerView = Utils.findRequiredViewAsType(source, R.id.forbiddenWordsRecyclerView, "field 'forbiddenWordsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveForbiddenWordsListActivity target = this.target;
    // Calling unbind twice throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.returnIcon = null;
    target.forbiddenWordsRecyclerView = null;
  }
}
