/*
 * Middle level of the category tree: a named group that holds its list of Category leaves.
 */
package com.syronia.ywdf.mvp.model.category;

import java.io.Serializable;
import java.util.List;

public class CategoryInfo implements Serializable {
    private String name;
    private List<Category> items;

    public String getName() {
        return name;
    }

    public List<Category> getItems() {
        return items;
    }
}
