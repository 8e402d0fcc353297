/*
 * Shop response whose data is the bound user's profile.
 */
package com.syronia.ywdf.mvp.model.bindPhone;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultBindMobile extends BaseModel {
    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
