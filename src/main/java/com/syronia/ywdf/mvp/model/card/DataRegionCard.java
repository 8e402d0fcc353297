/*
 * Pairs one CardTheme with a list of RegionCard entries; both are null until set, and getList
 * returns the stored list itself rather than a copy.
 */
package com.syronia.ywdf.mvp.model.card;

import java.io.Serializable;
import java.util.List;

/**
 * 地区卡信息
 */
public class DataRegionCard implements Serializable {
    private CardTheme topic;
    private List<RegionCard> list;

    public CardTheme getTopic() {
        return topic;
    }

    public void setTopic(CardTheme topic) {
        this.topic = topic;
    }

    public List<RegionCard> getList() {
        return list;
    }

    public void setList(List<RegionCard> list) {
        this.list = list;
    }
}
