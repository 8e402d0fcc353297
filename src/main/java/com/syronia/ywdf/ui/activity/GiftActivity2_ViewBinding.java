/*
 * Connects GiftActivity2's annotated view fields and click methods to the views found under a root
 * view, and undoes that in unbind. The constructor looks up each required view, casts it into the
 * activity's field, and attaches debouncing click listeners that call onClickBack, onClickChange
 * and onClickConfirm. It keeps the three clickable views so that unbind can detach their listeners
 * after nulling the activity's fields.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

public class GiftActivity2_ViewBinding implements Unbinder {
  private GiftActivity2 target;

  private View rlBackView;
  private View llChangeView;
  private View buttonConfirmView;

  @UiThread
  public GiftActivity2_ViewBinding(GiftActivity2 target) {
    // Uses the window's decor view as the root, so every bound id must exist in the layout set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftActivity2_ViewBinding(final GiftActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field and method in that error.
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
    target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.ll_other = Utils.findRequiredViewAsType(source, R.id.ll_other, "field 'll_other'", LinearLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.rl_right = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rl_right'", RelativeLayout.class);
    target.tv_right_num = Utils.findRequiredViewAsType(source, R.id.tv_right_num, "field 'tv_right_num'", TextView.class);
    target.listView_right = Utils.findRequiredViewAsType(source, R.id.listView_right, "field 'listView_right'", ListView.class);
    // ll_change and button_confirm have no field in the activity; this binding is the only holder
    // of those views, which it needs for clearing their listeners.
    view = Utils.findRequiredView(source, R.id.ll_change, "method 'onClickChange'");
    llChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickChange(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_confirm, "method 'onClickConfirm'");
    buttonConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftActivity2 target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_select = null;
    target.listView = null;
    target.ll_other = null;
    target.drawerLayout = null;
    target.rl_right = null;
    target.tv_right_num = null;
    target.listView_right = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llChangeView.setOnClickListener(null);
    llChangeView = null;
    buttonConfirmView.setOnClickListener(null);
    buttonConfirmView = null;
  }
}
