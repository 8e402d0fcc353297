/*
 * Serializable record for one gift-card goods entry: id, title, image and link strings, a comment
 * count, two price labels and a nested list of GiftCardGoods details. The accessors only store and
 * return values, and no field is derived from another.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 展示礼品卡下礼品
 */
public class DataGiftCardGoods implements Serializable {
    /**
     * With no serialVersionUID, the default is derived from these fields, so changing them breaks
     * older serialized copies.
     */
    private String id;
    private String title;
    private String images;
    /**
     * is_delete_time is a String, not a boolean or a date, so callers must interpret its text
     * themselves.
     */
    private String is_delete_time;
    private String goods_url;
    private String images_old;
    /**
     * comment_total is a primitive int, so an unset count reads as 0, not null.
     */
    private int comment_total;
    //划线价
    private String show_field_original_price_text;
    //会员价
    private String show_field_price_text;

    //礼品卡下多个礼品
    private List<GiftCardGoods> detail;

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

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getIs_delete_time() {
        return is_delete_time;
    }

    public void setIs_delete_time(String is_delete_time) {
        this.is_delete_time = is_delete_time;
    }

    public String getGoods_url() {
        return goods_url;
    }

    public void setGoods_url(String goods_url) {
        this.goods_url = goods_url;
    }

    public String getImages_old() {
        return images_old;
    }

    public void setImages_old(String images_old) {
        this.images_old = images_old;
    }

    public int getComment_total() {
        return comment_total;
    }

    public void setComment_total(int comment_total) {
        this.comment_total = comment_total;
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

    /**
     * Returns the stored detail list itself, or null when it was never set, so callers should
     * check before iterating.
     */
    public List<GiftCardGoods> getDetail() {
        return detail;
    }

    public void setDetail(List<GiftCardGoods> detail) {
        this.detail = detail;
    }
}
