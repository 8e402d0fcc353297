/*
 * Binds LaunchActivity's views from its layout and wires the ad image and skip button to onClickAd
 * and onClickSkipAd. The constructor fills the activity's fields and keeps the two clickable
 * views, and unbind later clears those fields and listeners.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class LaunchActivity_ViewBinding implements Unbinder {
  private LaunchActivity target;

  private View ivAdView;

  private View btnSkipView;

  @UiThread
  public LaunchActivity_ViewBinding(LaunchActivity target) {
    // Looks views up from the whole window, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LaunchActivity_ViewBinding(final LaunchActivity target, View source) {
    this.target = target;

    View view;
    // A required view whose id is missing or whose type differs makes the lookup throw, naming the
    // field in the message.
    target.rl_launch = Utils.findRequiredViewAsType(source, R.id.rl_launch, "field 'rl_launch'", RelativeLayout.class);
    target.iv_launch = Utils.findRequiredViewAsType(source, R.id.iv_launch, "field 'iv_launch'", ImageView.class);
    target.rl_ad = Utils.findRequiredViewAsType(source, R.id.rl_ad, "field 'rl_ad'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_ad, "field 'iv_ad' and method 'onClickAd'");
    target.iv_ad = Utils.castView(view, R.id.iv_ad, "field 'iv_ad'", ImageView.class);
    ivAdView = view;
    // The debouncing listener drops a second click that arrives before the first one has been
    // handled, so one tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAd(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'btn_skip' and method 'onClickSkipAd'");
    target.btn_skip = Utils.castView(view, R.id.btn_skip, "field 'btn_skip'", Button.class);
    btnSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSkipAd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LaunchActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_launch = null;
    target.iv_launch = null;
    target.rl_ad = null;
    target.iv_ad = null;
    target.btn_skip = null;

    // Listeners are removed so the views no longer call into the unbound activity.
    ivAdView.setOnClickListener(null);
    ivAdView = null;
    btnSkipView.setOnClickListener(null);
    btnSkipView = null;
  }
}
