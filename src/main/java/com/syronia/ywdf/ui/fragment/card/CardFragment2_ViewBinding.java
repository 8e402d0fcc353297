/*
 * Fills CardFragment2's gridView2 and rl_null from the inflated layout and fails if either view is
 * missing or has the wrong type; unbind sets both fields back to null.
 */
package com.syronia.ywdf.ui.fragment.card;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollGridview;

public class CardFragment2_ViewBinding implements Unbinder {
  private CardFragment2 target;

  @UiThread
  public CardFragment2_ViewBinding(CardFragment2 target, View source) {
    this.target = target;

    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", NoScrollGridview.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment2 target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView2 = null;
    target.rl_null = null;
  }
}
