/*
 * Read-only cash gift card goods: a String id plus its CashSpec of denominations.
 */
package com.syronia.ywdf.mvp.model.giftCash;

import java.io.Serializable;

public class CashInfo implements Serializable {
    private String id;//商品id
    private CashSpec spec;//面额规格

    public String getId() {
        return id;
    }

    public CashSpec getSpec() {
        return spec;
    }
}
