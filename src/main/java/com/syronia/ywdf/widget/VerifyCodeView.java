package com.syronia.ywdf.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Six-digit verify code entry. It is the pay password box with the digits shown; the
 * InputCompleteListener is the one declared in PayPasswordView.
 */
public class VerifyCodeView extends PayPasswordView {

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask = false;
    }

    /** Empties the boxes so the code can be typed again. */
    public void clearContent() {
        setText("");
    }
}
