/*
 * Leaf category entry with a read-only string id, name and icon; it sits inside
 * CategoryInfo.items, which in turn sits inside DataCategory.
 */
package com.syronia.ywdf.mvp.model.category;

import java.io.Serializable;

public class Category implements Serializable {
    private String id;
    private String name;
    private String icon;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }
}
