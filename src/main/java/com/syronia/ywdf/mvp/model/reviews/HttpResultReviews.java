/*
 * Response wrapper that adds review data to the fields inherited from BaseModel.
 */
package com.syronia.ywdf.mvp.model.reviews;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultReviews extends BaseModel {
    private DataReviews data;//评论数据

    public DataReviews getData() {
        return data;
    }

    public void setData(DataReviews data) {
        this.data = data;
    }
}
