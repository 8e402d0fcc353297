/*
 * BaseModel subclass with a single String payload in data.
 */
package com.syronia.ywdf.mvp.model.login;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultVerifyCode extends BaseModel {
    private String data;//验证码

    public String getData() {
        return data;
    }
}
