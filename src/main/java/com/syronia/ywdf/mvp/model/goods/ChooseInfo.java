/*
 * A spec name with its AttrValue choices; value is null until the object is filled.
 */
package com.syronia.ywdf.mvp.model.goods;

import java.io.Serializable;
import java.util.List;

public class ChooseInfo implements Serializable {
    private String name;//规格名称
    private List<AttrValue> value;//规格值

    public String getName() {
        return name;
    }

    public List<AttrValue> getValue() {
        return value;
    }
}
