/*
 * Response wrapper that adds user information to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.mine;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultUserInfo extends BaseModel {
    private DataUserInfo data;//用户信息

    public DataUserInfo getData() {
        return data;
    }

    public void setData(DataUserInfo data) {
        this.data = data;
    }
}
