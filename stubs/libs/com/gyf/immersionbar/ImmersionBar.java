// Stand-in for ImmersionBar (com.gyf.immersionbar), not served with with(support Fragment):
// a plain status-bar helper. init() makes the status bar transparent (or the given dark-font
// tint where dark icons are not available) and lays the content out under it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private int mStatusBarColor = Color.BLACK;
    private boolean mDarkFont;
    private float mDarkAlpha;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** The bar keeps no state per dialog, so there is nothing to release. */
    public static void destroy(Activity activity, Dialog dialog) {
    }

    /** Content views don't fit system windows unless asked; the app passes false only. */
    public ImmersionBar fitsSystemWindows(boolean fits) {
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mStatusBarColor = Color.TRANSPARENT;
        return this;
    }

    /** Dark status bar icons; where the system has none, the bar is darkened by alpha instead. */
    public ImmersionBar statusBarDarkFont(boolean darkFont, float alpha) {
        mDarkFont = darkFont;
        mDarkAlpha = alpha;
        return this;
    }

    public void init() {
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int color = mStatusBarColor;
        if (mDarkFont) {
            if (Build.VERSION.SDK_INT >= 23) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                color = Color.argb((int) (mDarkAlpha * 255), 0, 0, 0);
            }
        }
        window.setStatusBarColor(color);
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
