/*
 * Serializable record for one goods entry in a card listing: an id, a title, image and link
 * strings, and two price labels, all kept as String. Only plain getters and setters exist, so no
 * parsing or formatting happens here.
 */
package com.syronia.ywdf.mvp.model.cardDetail;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, the default one is derived from these fields, so changing the
 * field set breaks reading older serialized copies.
 */
public class CardGoods implements Serializable {
    private String id;
    private String title;
    /**
     * price is text, not a number; code that compares or adds prices must parse it first and
     * handle null.
     */
    private String price;
    private String home_recommended_images;
    /**
     * goods_url and the two image fields are opaque strings, and this class never checks their
     * format.
     */
    private String goods_url;
    private String home_recommended_images_old;
    //划线价
    private String show_field_original_price_text;
    //会员价
    private String show_field_price_text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getHome_recommended_images() {
        return home_recommended_images;
    }

    public void setHome_recommended_images(String home_recommended_images) {
        this.home_recommended_images = home_recommended_images;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public String getHome_recommended_images_old() {
        return home_recommended_images_old;
    }

    public void setHome_recommended_images_old(String home_recommended_images_old) {
        this.home_recommended_images_old = home_recommended_images_old;
    }

    public String getShow_field_original_price_text() {
        return show_field_original_price_text;
    }

    public void setShow_field_original_price_text(String show_field_original_price_text) {
        this.show_field_original_price_text = show_field_original_price_text;
    }

    public String getShow_field_price_text() {
        return show_field_price_text;
    }

    public void setShow_field_price_text(String show_field_price_text) {
        this.show_field_price_text = show_field_price_text;
    }
}
