/*
 * Connects the views of a purchase form in Purchase2CActivity to that activity's fields and click
 * methods, and later disconnects them. The one-argument constructor searches the activity's whole
 * window; the two-argument one finds each view by id under a given root. It keeps the two
 * clickable views so that unbind can remove their listeners. unbind may run only once, because it
 * clears target first and throws when target is already null.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class Purchase2CActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private Purchase2CActivity target;

  private View rlBackView;

  private View btSubmitView;

  @UiThread
  public Purchase2CActivity_ViewBinding(Purchase2CActivity target) {
    // The window's decor view is used as the search root, so views anywhere in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Purchase2CActivity_ViewBinding(final Purchase2CActivity target, View source) {
    this.target = target;

    View view;
    // The description string is only used in the error reported when no view with this id exists
    // under source.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores a second tap that arrives straight after the first, so
    // onClickBack is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBack(v);
      }
    });
    target.et_contact = Utils.findRequiredViewAsType(source, R.id.et_contact, "field 'et_contact'", EditText.class);
    target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
    target.et_demand = Utils.findRequiredViewAsType(source, R.id.et_demand, "field 'et_demand'", EditText.class);
    // bt_submit has no field in the activity, so this view is kept only in btSubmitView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSubmit(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Purchase2CActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.et_contact = null;
    target.et_tel = null;
    target.et_demand = null;

    // Removing the listeners ensures the views no longer reach the activity through the anonymous
    // click handlers.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
