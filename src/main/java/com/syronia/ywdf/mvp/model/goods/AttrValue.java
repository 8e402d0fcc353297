/*
 * One selectable spec value with a list of image strings and a String inventory; selected starts
 * false and changes only through setSelected.
 */
package com.syronia.ywdf.mvp.model.goods;

import java.io.Serializable;
import java.util.List;

public class AttrValue implements Serializable {
    private String name;//规格值名称
    private List<String> images;//规格值图片
    /**
     * inventory is text; parse it before testing for zero.
     */
    private String inventory;//规格值库存
    private boolean selected;//是否选中

    public String getName() {
        return name;
    }

    public List<String> getImages() {
        return images;
    }

    public String getInventory() {
        return inventory;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
