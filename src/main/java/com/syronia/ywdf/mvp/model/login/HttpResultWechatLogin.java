/*
 * Response wrapper that adds the WeChat login payload to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.login;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultWechatLogin extends BaseModel {
    private DataWechatLogin data;//微信登录数据

    public DataWechatLogin getData() {
        return data;
    }

    public void setData(DataWechatLogin data) {
        this.data = data;
    }
}
