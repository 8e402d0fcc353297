/*
 * Response wrapper whose data field holds the token answer.
 */
package com.syronia.ywdf.mvp.model.token;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpTokenResult extends BaseModel {
    private DataToken data;//token数据

    public DataToken getData() {
        return data;
    }
}
