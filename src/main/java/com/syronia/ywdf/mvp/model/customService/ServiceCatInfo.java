/*
 * Holds one category label together with its ProblemInfo items and a selection flag.
 */
package com.syronia.ywdf.mvp.model.customService;

import java.io.Serializable;
import java.util.List;

/**
 * 客服Cat
 */
public class ServiceCatInfo implements Serializable {
    private String cate;
    /**
     * isSelect defaults to false and changes only through setSelect; its accessors follow the
     * boolean bean pattern, isSelect and setSelect.
     */
    private boolean isSelect;
    private List<ProblemInfo> items;

    public String getCate() {
        return cate;
    }

    public void setCate(String cate) {
        this.cate = cate;
    }

    public List<ProblemInfo> getItems() {
        return items;
    }

    public void setItems(List<ProblemInfo> items) {
        this.items = items;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
