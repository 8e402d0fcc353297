/*
 * ButterKnife binding for UserInfoActivity. The constructor looks up the layout's views, stores
 * them in the activity's fields and routes clicks on four rows to its handlers; unbind undoes all
 * of it. The activity's ButterKnife.bind call creates this object and keeps it as the Unbinder
 * called in onDestroy.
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

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    /**
     * Clickable views are held so unbind can remove their listeners.
     */
    private View rlBackView;

    private View rlAvatarView;
    private View rlNameView;
    private View rlGenderView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so every id must be found inside the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error thrown when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'onClickBack'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        rlBackView = view;
        // DebouncingOnClickListener ignores further clicks that arrive before the first one has
        // been handled, so a double tap acts once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'iv_avatar'", ImageView.class);
        target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", TextView.class);
        target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);


        // The avatar, name and gender rows are only clickable; no activity field keeps them.
        view = Utils.findRequiredView(source, R.id.rl_avatar, "method 'onClickAvatar'");
        rlAvatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAvatar(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClickName'");
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickName(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClickGender'");
        rlGenderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGender(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        UserInfoActivity target = this.target;
        // A second unbind fails here, because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.iv_avatar = null;
        target.tv_nickname = null;
        target.tv_gender = null;

        // Removing the listeners drops the views' references to the activity held through the
        // anonymous listeners.
        rlBackView.setOnClickListener(null);
        rlBackView = null;


        rlAvatarView.setOnClickListener(null);
        rlAvatarView = null;

        rlNameView.setOnClickListener(null);
        rlNameView = null;

        rlGenderView.setOnClickListener(null);
        rlGenderView = null;
    }
}
