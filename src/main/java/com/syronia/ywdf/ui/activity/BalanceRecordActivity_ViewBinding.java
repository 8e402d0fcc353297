/*
 * Used when BalanceRecordActivity binds its views: the constructor looks up each view by id in the
 * source view, casts it to its field's type and stores it in the activity's fields, while unbind
 * sets those fields back to null and removes the back button's listener.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fills BalanceRecordActivity's bound view fields and wires rl_back to onClickBack. Each instance
 * can be unbound once.
 */
public class BalanceRecordActivity_ViewBinding implements Unbinder {
  private BalanceRecordActivity target;

  private View rlBackView;

  @UiThread
  public BalanceRecordActivity_ViewBinding(BalanceRecordActivity target) {
    // Searches the activity's whole window decor view, so this can only find the views once the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceRecordActivity_ViewBinding(final BalanceRecordActivity target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field in the given text if the id is not found or the
    // view is of another type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    // Kept so unbind can remove the listener from this view after the field is cleared.
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceRecordActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.rl_back = null;
    target.tv_title = null;
    target.listView = null;
    target.rl_null = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
