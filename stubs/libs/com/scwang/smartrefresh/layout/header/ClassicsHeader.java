// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served at that API:
// the header above the content; SmartRefreshLayout sets its text as the pull goes on.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class ClassicsHeader extends TextView {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText("下拉可以刷新");
    }
}
