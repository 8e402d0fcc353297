/*
 * Serializable record for one gift entry: identity and display strings, a quantity and spec text,
 * two price labels, a check flag and a nested list of PackageGoods. Every value is stored as given
 * through plain accessors, and nothing is computed or checked here. The same type serves as the
 * list element in DataGift2, DataGiftBrowse and HttpResultGift in this package.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 预览礼品卡数据
 */
public class DataGift implements Serializable {
    private String id;
    private String title;
    private String images;
    private String goods_url;
    private String images_old;
    private String base_id;
    /**
     * num is a String, so code that needs a count must parse it and handle null or non-numeric
     * text.
     */
    private String num;
    private String specifications;

    //划线价
    private String show_field_original_price_text;
    //会员价
    private String show_field_price_text;

    /**
     * spec and specifications are separate fields with separate accessors, and setting one does
     * not change the other.
     */
    private String spec;

    /**
     * isCheck defaults to false and changes only through setCheck, whose bean property name is
     * check.
     */
    private boolean isCheck;
    //礼品卡下多个礼品
    private List<PackageGoods> packages_goods;

    /**
     * Returns the stored list itself, so changes made through the result also show up in this
     * object.
     */
    public List<PackageGoods> getPackages_goods() {
        return packages_goods;
    }

    public void setPackages_goods(List<PackageGoods> packages_goods) {
        this.packages_goods = packages_goods;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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

    public String getSpecifications() {
        return specifications;
    }

    public void setSpecifications(String specifications) {
        this.specifications = specifications;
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

    public String getBase_id() {
        return base_id;
    }

    public void setBase_id(String base_id) {
        this.base_id = base_id;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
