/*
 * One goods line on the buy page. Price and stock are strings, and the chosen options are kept as
 * a list of Spec.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;
import java.util.List;

public class BuyGoods implements Serializable {
    private String id;
    private String title;
    private String images;
    private String total_price;
    private String stock;
    private List<Spec> spec;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getStock() {
        return stock;
    }

    public List<Spec> getSpec() {
        return spec;
    }
}
