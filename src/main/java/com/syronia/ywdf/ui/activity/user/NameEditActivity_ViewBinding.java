/*
 * Binds NameEditActivity's four view fields and its two click handlers to the layout, and later
 * undoes that. The back row and the save button each get a field assignment and a debouncing click
 * listener, and each is kept in its own field so unbind can remove the listener. unbind nulls the
 * target's fields and listeners, and throws if called again after the target is cleared.
 */
package com.syronia.ywdf.ui.activity.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;

public class NameEditActivity_ViewBinding implements Unbinder {
  private NameEditActivity target;

  private View view2131231325;

  /**
   * The save button's view, kept for unbind; it is the same object assigned to bt_save.
   */
  private View view2131230810;

  @UiThread
  public NameEditActivity_ViewBinding(NameEditActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NameEditActivity_ViewBinding(final NameEditActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
    target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'bt_save' and method 'onClickSave'");
    target.bt_save = Utils.castView(view, R.id.bt_save, "field 'bt_save'", Button.class);
    view2131230810 = view;
    // Repeat taps on save inside the debounce window reach onClickSave once, which limits
    // duplicate saveUserInfo requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NameEditActivity target = this.target;
    // A null target means unbind already ran, so the state check turns a double unbind into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_back = null;
    target.tv_title = null;
    target.et_name = null;
    target.bt_save = null;

    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
  }
}
