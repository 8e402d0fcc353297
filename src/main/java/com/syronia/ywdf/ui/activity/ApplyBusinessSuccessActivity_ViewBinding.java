/*
 * Binds ApplyBusinessSuccessActivity's back layout, title and four detail text views to their ids.
 * Back clicks are routed to onClickBack through a debouncing listener. The back view is kept here
 * so that unbind can remove its listener. unbind then nulls all six view fields on the activity.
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

public class ApplyBusinessSuccessActivity_ViewBinding implements Unbinder {
  private ApplyBusinessSuccessActivity target;

  private View rlBackView;

  @UiThread
  public ApplyBusinessSuccessActivity_ViewBinding(ApplyBusinessSuccessActivity target) {
    // The decor view is the search root, so every id below must be in the layout already set by
    // the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyBusinessSuccessActivity_ViewBinding(final ApplyBusinessSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    // rl_back is needed both as a field and as a click source, so it is looked up once and then
    // cast to RelativeLayout.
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
    target.tv_company = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tv_company'", TextView.class);
    target.tv_contact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'tv_contact'", TextView.class);
    target.tv_tel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tv_tel'", TextView.class);
    target.tv_creditCode = Utils.findRequiredViewAsType(source, R.id.tv_creditCode, "field 'tv_creditCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyBusinessSuccessActivity target = this.target;
    // Throws on a repeated call, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_company = null;
    target.tv_contact = null;
    target.tv_tel = null;
    target.tv_creditCode = null;

    // The listener holds the activity through the captured target, so it is detached before the
    // reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
