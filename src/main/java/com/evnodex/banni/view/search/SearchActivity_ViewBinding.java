/*
 * Butter Knife binding for SearchActivity. It finds each view by id, casts it into the activity's
 * fields, and wires the search box, the clear icon, the cancel text and the clean-history text to
 * the activity's handler methods. Every view that carries a listener is kept in a field so unbind
 * can detach exactly what was attached. unbind then clears the fields, the listeners and the
 * watcher, and a second call throws.
 */
package com.evnodex.banni.view.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.evnodex.banni.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The search box carries both an editor-action listener and a text watcher, so the view and its
   * watcher are stored for removal.
   */
  private View editSearchView;

  private TextWatcher editSearchTextWatcher;

  private View ivClearView;

  private View tvCancelView;

  private View tvCleanHistoryView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and methods tied to this id, so a missing view
    // reports which binding failed.
    view = Utils.findRequiredView(source, R.id.editSearch, "field 'editSearch', method 'searchEditOnEditorAction', and method 'afterTextChanged'");
    target.editSearch = Utils.castView(view, R.id.editSearch, "field 'editSearch'", EditText.class);
    editSearchView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The TextView from the callback is cast to EditText to match the handler's parameter
        // type. The handler's boolean decides whether the action is consumed.
        return target.searchEditOnEditorAction(Utils.castParam(p0, "onEditorAction", 0, "searchEditOnEditorAction", 0, EditText.class), p1, p2);
      }
    });
    // Only the after-change callback is forwarded. The other two are empty because the activity
    // handles only afterTextChanged.
    editSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(editSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onClearButtonClick'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // Debouncing ignores rapid repeat taps on the clear icon.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClick(p0);
      }
    });
    target.tflHotSearch = Utils.findRequiredViewAsType(source, R.id.tflHotSearch, "field 'tflHotSearch'", TagFlowLayout.class);
    target.rvHistory = Utils.findRequiredViewAsType(source, R.id.rvHistory, "field 'rvHistory'", RecyclerView.class);
    target.llSearchConditionContainer = Utils.findRequiredViewAsType(source, R.id.llSearchConditionContainer, "field 'llSearchConditionContainer'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The cancel text is bound only for its click handler and has no activity field, so just the
    // view is stored.
    view = Utils.findRequiredView(source, R.id.tvCancel, "method 'onClickBackButton'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackButton(p0);
      }
    });
    // The clean-history text is likewise click-only; its handler resets the cached history.
    view = Utils.findRequiredView(source, R.id.tvCleanHistory, "method 'onClickClearUserHistoryButton'");
    tvCleanHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClearUserHistoryButton(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Taking target into a local and nulling the field first makes any later unbind call fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editSearch = null;
    target.ivClear = null;
    target.tflHotSearch = null;
    target.rvHistory = null;
    target.llSearchConditionContainer = null;
    target.tabLayout = null;
    target.viewPager = null;

    ((TextView) editSearchView).setOnEditorActionListener(null);
    ((TextView) editSearchView).removeTextChangedListener(editSearchTextWatcher);
    editSearchTextWatcher = null;
    editSearchView = null;
    // Click listeners are cleared before the view references are dropped, so the views no longer
    // point back to the activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCleanHistoryView.setOnClickListener(null);
    tvCleanHistoryView = null;
  }
}
