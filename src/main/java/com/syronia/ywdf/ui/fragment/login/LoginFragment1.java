/*
 * Supplies the first login page by inflating fragment_login1 without a parent ViewGroup and
 * keeping the resulting view in mView as well as returning it.
 */
package com.syronia.ywdf.ui.fragment.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syronia.ywdf.R;
import com.syronia.ywdf.ui.BaseFragment;

public class LoginFragment1  extends BaseFragment {
    View mView = null;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_login1,null);
        return mView;
    }

}
