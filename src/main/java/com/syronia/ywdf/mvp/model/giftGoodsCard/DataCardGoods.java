/*
 * Paged list of giftGoodsCard.CardGoods stored under list, unlike the cardGoods class of the same
 * name, which uses data.
 */
package com.syronia.ywdf.mvp.model.giftGoodsCard;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商品和兑换礼品列表
 */
public class DataCardGoods implements Serializable {
    private int page_total;//总页数
    private List<CardGoods> list;//商品列表

    public int getPage_total() {
        return page_total;
    }

    public List<CardGoods> getList() {
        return list;
    }
}
