/*
 * Read-only recommended goods entry: id, title, price and a separate home image, all Strings;
 * price needs parsing before any numeric use.
 */
package com.syronia.ywdf.mvp.model.home;

import java.io.Serializable;

public class RecommendGoods implements Serializable {
    private String id;//商品ID
    private String title;//标题
    private String price;//价格
    private String home_recommended_images;//首页推荐图片

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getHome_recommended_images() {
        return home_recommended_images;
    }
}
