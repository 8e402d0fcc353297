/*
 * One cart line: ids, title, image, prices, stock and the buy limit are all Strings, and the spec
 * options are OptionCart values. isCheck is the only field that can be changed, through setCheck.
 */
package com.syronia.ywdf.mvp.model.cart;

import java.io.Serializable;
import java.util.List;

public class DataCart implements Serializable {
    private String id;
    private String goods_id;
    private String title;
    private String images;
    /**
     * Number-like fields such as price, total_price, stock and buy_max_number are Strings, so
     * compare or add them only after parsing, e.g. "3" to 3.
     */
    private String price;
    private String total_price;
    private String stock;
    private String buy_max_number;
    private List<OptionCart> spec;
    private boolean isCheck;

    public String getId() {
        return id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStock() {
        return stock;
    }

    public String getBuy_max_number() {
        return buy_max_number;
    }

    public List<OptionCart> getSpec() {
        return spec;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
