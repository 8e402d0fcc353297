/*
 * BaseModel subclass whose data is the DataLogin user record.
 */
package com.syronia.ywdf.mvp.model.login;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultLogin extends BaseModel {
    private DataLogin data;//登录用户信息

    public DataLogin getData() {
        return data;
    }
}
