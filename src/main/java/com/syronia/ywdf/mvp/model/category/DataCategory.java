/*
 * Top level of the category tree: a named list of CategoryInfo groups, plus an isCheck flag that,
 * unlike the other fields, can be changed through setCheck.
 */
package com.syronia.ywdf.mvp.model.category;

import java.io.Serializable;
import java.util.List;

public class DataCategory implements Serializable {
    private String name;
    private List<CategoryInfo> items;
    private boolean isCheck;

    public String getName() {
        return name;
    }

    public List<CategoryInfo> getItems() {
        return items;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
