/*
 * Holds a DataCardTopic payload on a BaseModel subclass, reached through one plain getter and
 * setter.
 */
package com.syronia.ywdf.mvp.model.cardTopic;

import com.syronia.ywdf.mvp.model.BaseModel;

public class HttpResultCardTopic extends BaseModel {
    private DataCardTopic data;

    public DataCardTopic getData() {
        return data;
    }

    public void setData(DataCardTopic data) {
        this.data = data;
    }
}
