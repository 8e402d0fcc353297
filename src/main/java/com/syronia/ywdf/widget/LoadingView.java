package com.syronia.ywdf.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;

import com.syronia.ywdf.R;

/**
 * The busy dialog: a spinner with a short "loading" line, in a theme such as R.style.CustomDialog.
 */
public class LoadingView extends ProgressDialog {

    public LoadingView(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
    }
}
