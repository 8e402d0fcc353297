/*
 * Response wrapper that adds promotion data to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.promotion;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultPromotion extends BaseModel {
    private DataPromotion data;//促销数据

    public DataPromotion getData() {
        return data;
    }

    public void setData(DataPromotion data) {
        this.data = data;
    }
}
