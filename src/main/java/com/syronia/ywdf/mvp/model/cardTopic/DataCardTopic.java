/*
 * Pairs a list of Topic entries with an int page_total; if never filled, page_total reads 0 and
 * data reads null.
 */
package com.syronia.ywdf.mvp.model.cardTopic;

import com.syronia.ywdf.mvp.model.cardDetail.Topic;

import java.io.Serializable;
import java.util.List;

public class DataCardTopic implements Serializable {
    private int page_total;
    private List<Topic> data;

    public int getPage_total() {
        return page_total;
    }

    public List<Topic> getData() {
        return data;
    }
}
