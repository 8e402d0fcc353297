/*
 * Connects FavorActivity's annotated fields to views in its layout and routes clicks on four views
 * to its handler methods. The constructor looks each view up by id, failing if it is absent, and
 * casts it to the field's type. It keeps the clickable views so unbind can detach their listeners.
 * unbind clears the target first, then nulls every bound field and removes the four listeners.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.SlideRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FavorActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FavorActivity target;

  /**
   * These views are held only so unbind can remove their click listeners.
   */
  private View rlBackView;
  private View tvManageView;
  private View btDeleteView;
  private View llDeleteAllView;

  @UiThread
  public FavorActivity_ViewBinding(FavorActivity target) {
    // Binds against the window's decor view, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FavorActivity_ViewBinding(final FavorActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws with this description, which names the field and the method.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener hands taps to doClick, which calls the handler; only onClickBack
    // receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tv_manage' and method 'onClickManage'");
    target.tv_manage = Utils.castView(view, R.id.tv_manage, "field 'tv_manage'", TextView.class);
    tvManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickManage();
      }
    });
    target.ll_delete = Utils.findRequiredViewAsType(source, R.id.ll_delete, "field 'll_delete'", LinearLayout.class);
    target.iv_deleteAll = Utils.findRequiredViewAsType(source, R.id.iv_deleteAll, "field 'iv_deleteAll'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.bt_delete, "field 'bt_delete' and method 'onClickDelete'");
    target.bt_delete = Utils.castView(view, R.id.bt_delete, "field 'bt_delete'", Button.class);
    btDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.slideRecyclerView = Utils.findRequiredViewAsType(source, R.id.slideRecyclerView, "field 'slideRecyclerView'", SlideRecyclerView.class);
    target.rl_null1 = Utils.findRequiredViewAsType(source, R.id.rl_null, "field 'rl_null1'", RelativeLayout.class);
    // ll_deleteAll has a handler but no field, so the view is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.ll_deleteAll, "method 'onClickDeleteAll'");
    llDeleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDeleteAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavorActivity target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.tv_manage = null;
    target.ll_delete = null;
    target.iv_deleteAll = null;
    target.bt_delete = null;
    target.smartRefreshLayout = null;
    target.slideRecyclerView = null;
    target.rl_null1 = null;

    // Removing the listeners stops these views from calling into the activity after unbinding.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvManageView.setOnClickListener(null);
    tvManageView = null;
    btDeleteView.setOnClickListener(null);
    btDeleteView = null;
    llDeleteAllView.setOnClickListener(null);
    llDeleteAllView = null;
  }
}
