/*
 * Goods entry used both as an exchanged item and as a replacement option. Unlike most models here,
 * it has setters for id, goods_id, title, images and num, so code can build or overwrite an
 * instance by hand; spec has only a getter.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;

/**
 * 兑换的商品，或缺货商品的可更换商品
 */
public class RelatedGoods implements Serializable {
    private String id;//规格id
    private String goods_id;//商品id
    private String title;//标题
    private String spec;//规格
    private String images;//商品图片
    /**
     * num is a String even though it holds a quantity, so setNum expects text such as "1".
     */
    private String num;//数量
    /**
     * Both flags are false on a new instance until setCheck or setOutOfStock is called.
     */
    private boolean isCheck;//是否选中
    private boolean outOfStock;//是否缺货

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpec() {
        return spec;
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

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public boolean isOutOfStock() {
        return outOfStock;
    }

    public void setOutOfStock(boolean outOfStock) {
        this.outOfStock = outOfStock;
    }
}
