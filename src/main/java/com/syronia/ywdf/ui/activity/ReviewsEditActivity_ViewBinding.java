/*
 * Connects a ReviewsEditActivity's views to its fields and click handlers, and later undoes that.
 * The constructor looks up each required view under the given root, which by default is the
 * window's decor view. It stores rl_back, tv_title and listView into the activity, and routes
 * clicks on rl_back and bt_submit to onClickBack and onClickSubmit through debouncing listeners.
 * unbind clears those fields and listeners and may run once per binding.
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
import com.syronia.ywdf.widget.NoScrollListView;

public class ReviewsEditActivity_ViewBinding implements Unbinder {
  private ReviewsEditActivity target;

  private View view7f090084;

  /**
   * Kept only here because bt_submit has a click method but no field on the activity, so this is
   * the only way unbind can still detach its listener.
   */
  private View view7f090235;

  @UiThread
  public ReviewsEditActivity_ViewBinding(ReviewsEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewsEditActivity_ViewBinding(final ReviewsEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view7f090084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onClickSubmit'");
    view7f090235 = view;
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
    ReviewsEditActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.listView = null;

    view7f090084.setOnClickListener(null);
    view7f090084 = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
  }
}
