/*
 * A spec name with its list of ValueInfo denominations; value is null if never filled.
 */
package com.syronia.ywdf.mvp.model.giftCash;

import java.io.Serializable;
import java.util.List;

public class CashSpec implements Serializable {
    private String type;//规格名称
    private List<ValueInfo> value;//规格值，即各面额

    public String getType() {
        return type;
    }

    public List<ValueInfo> getValue() {
        return value;
    }
}
