/*
 * Read-only item of a gift card package. Its stock is a String count and have_inventory is a
 * String flag, so use parsing or equals checks on them rather than numeric tests.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品卡组合下的单个商品
 */
public class PackageGoods implements Serializable {
    private String id;//商品id
    private String goods_spec_base_id;//规格id
    private String title;//标题
    private String images;//商品图片
    private String stock;//组合内数量
    private String have_inventory;//是否有库存，"0"无库存
    /**
     * associate stays null if never filled, so check it before iterating.
     */
    private List<RelatedGoods> associate;//缺货时可更换的商品

    public String getId() {
        return id;
    }

    public String getGoods_spec_base_id() {
        return goods_spec_base_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getStock() {
        return stock;
    }

    public String getHave_inventory() {
        return have_inventory;
    }

    public List<RelatedGoods> getAssociate() {
        return associate;
    }
}
