/*
 * Binds MyLevelActivity's views. The constructor finds each view the activity's fields need under
 * a root view, casts it and assigns it to the field. It also routes back-button clicks to
 * onViewClicked. unbind reverses all of this, and a second call is refused.
 */
package com.evnodex.banni.view.mine.mylevel;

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

public class MyLevelActivity_ViewBinding implements Unbinder {
  private MyLevelActivity target;

  private View backButtonView;

  @UiThread
  public MyLevelActivity_ViewBinding(MyLevelActivity target) {
    // The one-argument form uses the activity window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the text passed in names the field and
    // method so the error says what needed it.
    view = Utils.findRequiredView(source, R.id.back_button, "field 'backButton' and method 'onViewClicked'");
    target.backButton = Utils.castView(view, R.id.back_button, "field 'backButton'", ImageView.class);
    // The back button is kept so that unbind can remove its click listener.
    backButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // findRequiredViewAsType performs the lookup and the checked cast in one step for fields that
    // need no listener.
    target.avatarImg = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatarImg'", CircleImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.userCurrentLevel = Utils.findRequiredViewAsType(source, R.id.user_current_level, "field 'userCurrentLevel'", TextView.class);
    target.acquireExp = Utils.findRequiredViewAsType(source, R.id.acquire_exp, "field 'acquireExp'", TextView.class);
    target.notAcquireExp = Utils.findRequiredViewAsType(source, R.id.not_acquire_exp, "field 'notAcquireExp'", TextView.class);
    target.userNextLevel = Utils.findRequiredViewAsType(source, R.id.user_next_level, "field 'userNextLevel'", TextView.class);
    target.userNeedExp = Utils.findRequiredViewAsType(source, R.id.user_need_exp, "field 'userNeedExp'", TextView.class);
    target.userALLExp = Utils.findRequiredViewAsType(source, R.id.all_exp, "field 'userALLExp'", TextView.class);
    target.levelItems = Utils.findRequiredViewAsType(source, R.id.level_items, "field 'levelItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyLevelActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the activity is no longer reachable from this
    // binder.
    this.target = null;

    target.backButton = null;
    target.avatarImg = null;
    target.nickName = null;
    target.userCurrentLevel = null;
    target.acquireExp = null;
    target.notAcquireExp = null;
    target.userNextLevel = null;
    target.userNeedExp = null;
    target.userALLExp = null;
    target.levelItems = null;

    // Removing the listener breaks the link from the button to the anonymous listener, which holds
    // a reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
