/*
 * Connects SearchKeyActivity to its layout: it assigns button_cancel, imageView_clear, editText
 * and listView from the given root. Clicks on the cancel button go to onClickBack and clicks on
 * the clear icon go to onClickClearKey. unbind clears these four fields and both listeners, then
 * refuses a second call. tv_clear is not handled here.
 */
package com.syronia.ywdf.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syronia.ywdf.R;
import com.syronia.ywdf.widget.NoScrollListView;

public class SearchKeyActivity_ViewBinding implements Unbinder {
    private SearchKeyActivity target;

    private View cancelClickView;
    private View clearClickView;

    @UiThread
    public SearchKeyActivity_ViewBinding(SearchKeyActivity target) {
        // Searches the window's decor view when no root is given.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchKeyActivity_ViewBinding(final SearchKeyActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail with the quoted description when the id is missing or the view is
        // of another type.
        view = Utils.findRequiredView(source, R.id.button_cancel, "field 'button_cancel' and method 'onClickBack'");
        target.button_cancel = Utils.castView(view, R.id.button_cancel, "field 'button_cancel'", Button.class);
        cancelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView_clear, "field 'imageView_clear' and method 'onClickClearKey'");
        target.imageView_clear = Utils.castView(view, R.id.imageView_clear, "field 'imageView_clear'", ImageView.class);
        clearClickView = view;
        // Clicks go through a debouncing listener, so rapid repeats are dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickClearKey(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchKeyActivity target = this.target;
        // target is nulled before the fields, so any repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button_cancel = null;
        target.imageView_clear = null;
        target.editText = null;
        target.listView = null;

        cancelClickView.setOnClickListener(null);
        cancelClickView = null;
        clearClickView.setOnClickListener(null);
        clearClickView = null;
    }
}
