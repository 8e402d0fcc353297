/*
 * Connects PhoneEditActivity3 to its layout: it finds the back row, title, bind text, resend
 * button and code input by id and writes them into the activity's fields. It also routes taps on
 * the back row, resend button and next button to onClickBack, onClickButton and onClickNext.
 * unbind clears those fields and listeners, so activity code that runs afterwards, such as the
 * countdown callbacks, sees null views.
 */
package com.syronia.ywdf.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class PhoneEditActivity3_ViewBinding implements Unbinder {
  private PhoneEditActivity3 target;

  private View rlBackView;

  private View buttonView;

  private View btNextView;

  @UiThread
  public PhoneEditActivity3_ViewBinding(PhoneEditActivity3 target) {
    // Searches from the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneEditActivity3_ViewBinding(final PhoneEditActivity3 target, View source) {
    this.target = target;

    View view;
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
    target.tv_bind = Utils.findRequiredViewAsType(source, R.id.tv_bind, "field 'tv_bind'", TextView.class);
    // The button view is both stored in a field and given a listener, so one lookup serves both;
    // the description names both uses for the missing-view error.
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClickButton'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickButton(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // bt_next has no activity field; only its view is kept, so unbind can detach the listener.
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
    PhoneEditActivity3 target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_bind = null;
    target.button = null;
    target.et_code = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
