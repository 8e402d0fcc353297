package com.syronia.ywdf.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The keyword chip group of the search screen: a FlowLayout whose chips come with their own
 * margins.
 */
public class FlowViewGroup extends FlowLayout {

    public FlowViewGroup(Context context) {
        super(context);
    }

    public FlowViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
