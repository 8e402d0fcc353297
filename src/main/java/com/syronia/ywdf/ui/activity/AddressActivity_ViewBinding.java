/*
 * Wires the address list screen's views into the fields of AddressActivity and sends clicks on the
 * back and add views to onClickBack and onClickAdd. The constructors find each view by id under a
 * root view and store it on the target. They also keep the two clickable views so that unbind can
 * detach their listeners and null every field. unbind may run only once per binding.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressActivity_ViewBinding implements Unbinder {
  private AddressActivity target;

  private View view2131231325;

  private View view2131230828;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(final AddressActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source; the quoted text only names the
    // field and method in that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    // The debouncing listener filters rapid repeat taps before it calls the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_add, "field 'button_add' and method 'onClickAdd'");
    target.button_add = Utils.castView(view, R.id.button_add, "field 'button_add'", Button.class);
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAdd(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressActivity target = this.target;
    // A second unbind throws instead of nulling again, because the first call has already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.smartRefreshLayout = null;
    target.listView = null;
    target.ll_empty = null;
    target.button_add = null;

    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
  }
}
