/*
 * Fills CardFragment1's listView1 and rl_null from the inflated layout and fails if either view is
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
import com.syronia.ywdf.widget.NoScrollListView;

public class CardFragment1_ViewBinding implements Unbinder {
  private CardFragment1 target;

  @UiThread
  public CardFragment1_ViewBinding(CardFragment1 target, View source) {
    this.target = target;

    target.listView1 = Utils.findRequiredViewAsType(source, R.id.listView1, "field 'listView1'", NoScrollListView.class);
    target.rl_null = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardFragment1 target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView1 = null;
    target.rl_null = null;
  }
}
