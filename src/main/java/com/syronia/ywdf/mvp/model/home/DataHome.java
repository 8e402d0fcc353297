/*
 * Holds everything one home screen load carries: banner and category lists, a block of goods,
 * search keywords, a message count, gift goods and a warning. Each is a plain field with a getter
 * and setter. Setters keep the reference they are given and getters return that same reference, so
 * changing a list fetched from here also changes what this object holds.
 */
package com.syronia.ywdf.mvp.model.home;

import com.syronia.ywdf.mvp.model.search.DataGoods;

import java.io.Serializable;
import java.util.List;

/**
 * Has no explicit serialVersionUID, so adding, renaming or retyping a field changes the computed
 * one and instances serialized earlier can no longer be read back.
 */
public class DataHome implements Serializable {
    private List<BannerInfo> banner_list;//页面轮播数据
    private List<HomeCategory> category_list;//首页分类
    private DataGoods goods_list;//商品数据
    private String search_keywords;//搜索关键字
    /**
     * Primitive int, so it reads 0 when never set and a missing count cannot be told apart from
     * zero.
     */
    private int message_count;//消息数量
    private List<RecommendGoods> gift_goods;//赠品
    private WarnInfo convert_warn;//提示信息

    public WarnInfo getConvert_warn() {
        return convert_warn;
    }

    public void setConvert_warn(WarnInfo convert_warn) {
        this.convert_warn = convert_warn;
    }

    public List<RecommendGoods> getGift_goods() {
        return gift_goods;
    }

    public void setGift_goods(List<RecommendGoods> gift_goods) {
        this.gift_goods = gift_goods;
    }

    public List<BannerInfo> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public List<HomeCategory> getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<HomeCategory> category_list) {
        this.category_list = category_list;
    }

    public DataGoods getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(DataGoods goods_list) {
        this.goods_list = goods_list;
    }

    public String getSearch_keywords() {
        return search_keywords;
    }

    public void setSearch_keywords(String search_keywords) {
        this.search_keywords = search_keywords;
    }

    public int getMessage_count() {
        return message_count;
    }

    public void setMessage_count(int message_count) {
        this.message_count = message_count;
    }
}
