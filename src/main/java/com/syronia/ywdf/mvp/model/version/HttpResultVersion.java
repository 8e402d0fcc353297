/*
 * Response wrapper whose data field holds the latest version info.
 */
package com.syronia.ywdf.mvp.model.version;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultVersion extends BaseModel {
    private DataVersion data;//版本信息

    public DataVersion getData() {
        return data;
    }
}
