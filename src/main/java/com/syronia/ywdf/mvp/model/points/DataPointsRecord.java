/*
 * One page of the points history: the page count, the current points as text and that page's
 * change records, all read through getters.
 */
package com.syronia.ywdf.mvp.model.points;

import java.io.Serializable;
import java.util.List;

/**
 * 积分记录
 */
public class DataPointsRecord implements Serializable {
    private int page_total;//总页数
    private String integral;//当前积分
    private List<PointsRecord> data;//积分变动记录

    public int getPage_total() {
        return page_total;
    }

    public String getIntegral() {
        return integral;
    }

    public List<PointsRecord> getData() {
        return data;
    }
}
