/*
 * Wires BankCardActivity to its layout. Each of the three text fields is found, stored in its
 * activity field and given a TextWatcher whose afterTextChanged calls the activity's
 * onTextChanged. The confirm button gets a debounced click listener that calls onClick. Each
 * field's view and watcher are also kept here, so unbind can detach exactly those listeners and
 * then null every reference. The two-argument constructor takes the root to search; the
 * one-argument form uses the window's decor view.
 */
package com.evnodex.banni.view.mine.mywallet.activity_my;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.coorchice.library.SuperTextView;
import com.evnodex.banni.R;
import com.evnodex.banni.tools.base.BaseAppCompatActivity_ViewBinding;

public class BankCardActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BankCardActivity target;

  /**
   * Each view field pairs with the watcher field that follows it, holding the very instance
   * attached to that view so unbind can remove it.
   */
  private View view7f08016e;

  private TextWatcher view7f08016eTextWatcher;

  private View view7f080174;

  private TextWatcher view7f080174TextWatcher;

  private View view7f08016f;

  private TextWatcher view7f08016fTextWatcher;

  private View view7f08053a;

  @UiThread
  public BankCardActivity_ViewBinding(BankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardActivity_ViewBinding(final BankCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. castView then requires the
    // found view to be an EditText, or it throws as well.
    view = Utils.findRequiredView(source, R.id.editBankCardNo, "field 'editBankCardNo' and method 'onTextChanged'");
    target.editBankCardNo = Utils.castView(view, R.id.editBankCardNo, "field 'editBankCardNo'", EditText.class);
    view7f08016e = view;
    // Only afterTextChanged forwards to the activity, matching the AFTER_TEXT_CHANGED callback the
    // activity declares. The other two methods are left empty.
    view7f08016eTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f08016eTextWatcher);
    // Same pattern as the card number field: find, cast, keep the view, then attach a forwarding
    // watcher.
    view = Utils.findRequiredView(source, R.id.editUserName, "field 'editUserName' and method 'onTextChanged'");
    target.editUserName = Utils.castView(view, R.id.editUserName, "field 'editUserName'", EditText.class);
    view7f080174 = view;
    view7f080174TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f080174TextWatcher);
    // The ID card field is bound the same way, so an edit in any of the three fields triggers the
    // same activity check.
    view = Utils.findRequiredView(source, R.id.editIdCard, "field 'editIdCard' and method 'onTextChanged'");
    target.editIdCard = Utils.castView(view, R.id.editIdCard, "field 'editIdCard'", EditText.class);
    view7f08016f = view;
    view7f08016fTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view7f08016fTextWatcher);
    view = Utils.findRequiredView(source, R.id.stvConfirm, "field 'stvConfirm' and method 'onClick'");
    target.stvConfirm = Utils.castView(view, R.id.stvConfirm, "field 'stvConfirm'", SuperTextView.class);
    view7f08053a = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // handled click, so a quick double tap leads to a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BankCardActivity target = this.target;
    // Unbinding is allowed once. A second call throws, because target was set to null on the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. Each watcher is then removed from its own view through
    // the references kept in the constructor, which is why those references were stored.
    target.editBankCardNo = null;
    target.editUserName = null;
    target.editIdCard = null;
    target.stvConfirm = null;

    ((TextView) view7f08016e).removeTextChangedListener(view7f08016eTextWatcher);
    view7f08016eTextWatcher = null;
    view7f08016e = null;
    ((TextView) view7f080174).removeTextChangedListener(view7f080174TextWatcher);
    view7f080174TextWatcher = null;
    view7f080174 = null;
    ((TextView) view7f08016f).removeTextChangedListener(view7f08016fTextWatcher);
    view7f08016fTextWatcher = null;
    view7f08016f = null;

    // Setting the click listener to null releases the anonymous listener, which holds the activity
    // as its target.
    view7f08053a.setOnClickListener(null);
    view7f08053a = null;

    // The superclass unbinding runs last, after this class has detached its own listeners.
    super.unbind();
  }
}
