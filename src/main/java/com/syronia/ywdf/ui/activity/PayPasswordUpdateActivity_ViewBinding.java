/*
 * Connects PayPasswordUpdateActivity to its layout. The constructor finds the back area, title and
 * password input by id, assigns them to the activity and attaches debouncing listeners to back and
 * submit that call the activity's handlers. unbind reverses this and may run only once.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.PayPasswordView;

public class PayPasswordUpdateActivity_ViewBinding implements Unbinder {
  private PayPasswordUpdateActivity target;

  private View rlBackView;

  private View btSubmitView;

  @UiThread
  public PayPasswordUpdateActivity_ViewBinding(PayPasswordUpdateActivity target) {
    // Searches from the decor view, so it depends on setContentView having run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordUpdateActivity_ViewBinding(final PayPasswordUpdateActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id throws immediately, with the description string naming what required it.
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
    // Must be assigned before onCreate registers the input's completion listener.
    target.payPwdView1 = Utils.findRequiredViewAsType(source, R.id.payPwdView1, "field 'payPwdView1'", PayPasswordView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordUpdateActivity target = this.target;
    // Repeated unbinding throws; onDestroy is the single caller.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.payPwdView1 = null;

    // Removing these listeners keeps clicks from reaching a destroyed activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
