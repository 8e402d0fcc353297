/*
 * BaseModel subclass whose data holds one DataHome object.
 */
package com.syronia.ywdf.mvp.model.home;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultHome extends BaseModel {
    private DataHome data;//首页数据

    public DataHome getData() {
        return data;
    }
}
