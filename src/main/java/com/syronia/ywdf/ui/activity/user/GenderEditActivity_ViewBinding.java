/*
 * Connects GenderEditActivity's annotated fields and click handlers to the views in its layout,
 * and disconnects them again. The constructor looks up each required view under the source view,
 * assigns the five fields on the target, and attaches a debouncing click listener to four views
 * that forwards to the matching handler. Each clicked view is also kept in its own field so unbind
 * can detach its listener later. unbind nulls the target's fields, removes the listeners, clears
 * its own references, and throws on a second call.
 */
package com.syronia.ywdf.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class GenderEditActivity_ViewBinding implements Unbinder {
  private GenderEditActivity target;

  /**
   * Kept only so unbind can remove the listener; it is the same View object assigned to rl_back.
   */
  private View view2131231325;

  private View view2131231388;

  private View view2131231389;

  private View view2131231390;

  @UiThread
  public GenderEditActivity_ViewBinding(GenderEditActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GenderEditActivity_ViewBinding(final GenderEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not under source, and the quoted text names the field
    // and method in that failure.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_right1 = Utils.findRequiredViewAsType(source, R.id.iv_right1, "field 'iv_right1'", ImageView.class);
    target.iv_right2 = Utils.findRequiredViewAsType(source, R.id.iv_right2, "field 'iv_right2'", ImageView.class);
    target.iv_right3 = Utils.findRequiredViewAsType(source, R.id.iv_right3, "field 'iv_right3'", ImageView.class);
    // The three rows have no field on the activity, only a click handler, so only the listener and
    // the saved view are kept.
    view = Utils.findRequiredView(source, R.id.rl_type1, "method 'onClickType1'");
    view2131231388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type2, "method 'onClickType2'");
    view2131231389 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType2(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_type3, "method 'onClickType3'");
    view2131231390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickType3(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GenderEditActivity target = this.target;
    // target doubles as the bound flag; it is cleared right after this check, so a repeated unbind
    // is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.iv_right1 = null;
    target.iv_right2 = null;
    target.iv_right3 = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds.
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131231388.setOnClickListener(null);
    view2131231388 = null;
    view2131231389.setOnClickListener(null);
    view2131231389 = null;
    view2131231390.setOnClickListener(null);
    view2131231390 = null;
  }
}
