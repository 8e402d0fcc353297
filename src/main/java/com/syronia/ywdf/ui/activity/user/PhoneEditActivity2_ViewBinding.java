/*
 * Connects PhoneEditActivity2 to its layout: the constructor finds the back row, title and mobile
 * input by id and stores them in the activity's fields. It also routes taps on the back row and
 * the next button to onClickBack and onClickNext. unbind may run once, and clears those fields and
 * listeners.
 */
package com.syronia.ywdf.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class PhoneEditActivity2_ViewBinding implements Unbinder {
  private PhoneEditActivity2 target;

  private View rlBackView;

  private View btNextView;

  @UiThread
  public PhoneEditActivity2_ViewBinding(PhoneEditActivity2 target) {
    // With no explicit root, views are searched from the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneEditActivity2_ViewBinding(final PhoneEditActivity2 target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception thrown when the id is absent from the
    // layout.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_mobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'et_mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "method 'onClickNext'");
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneEditActivity2 target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.et_mobile = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
