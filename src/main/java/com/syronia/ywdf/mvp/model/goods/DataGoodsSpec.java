/*
 * Price and inventory for the chosen spec; both are Strings and need parsing before numeric use.
 */
package com.syronia.ywdf.mvp.model.goods;

import java.io.Serializable;

public class DataGoodsSpec implements Serializable {
    private String price;//所选规格的价格
    private String sales_inventory;//所选规格的库存

    public String getPrice() {
        return price;
    }

    public String getSales_inventory() {
        return sales_inventory;
    }
}
