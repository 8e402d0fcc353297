/*
 * Describes one product in search data: identity, brand and origin, prices with their ranges,
 * stock and purchase limits, media addresses, flags, counters and timestamps. Every field,
 * including prices, counts and yes or no flags, is a String with a plain getter and setter, so
 * nothing is parsed, checked or defaulted here. Callers must turn text into numbers themselves and
 * handle null for any field that was never set.
 */
package com.syronia.ywdf.mvp.model.search;

import java.io.Serializable;

/**
 * Has no explicit serialVersionUID, so adding, renaming or retyping a field changes the computed
 * one and objects serialized before the change can no longer be read back.
 */
public class Goods implements Serializable {
    private String desc;//描述
    private String id;//商品ID
    private String brand_id;//品牌ID
    private String title;//标题
    private String title_color;//标题颜色
    /**
     * The origin ID here and the origin name below are set separately, so nothing stops them from
     * disagreeing.
     */
    private String place_origin;//产地ID
    private String place_origin_name;//产地
    private String model;//货号
    /**
     * Stock is text; a value such as "12" must be parsed before any arithmetic, and it is null if
     * never set.
     */
    private String inventory;//库存总量
    private String inventory_unit;//库存单位
    private String images;//商品主图地址
    private String video;//商品视频地址
    private String home_recommended_images;//首页推荐图片展示
    /**
     * Prices are text, so compareTo orders them by characters and "9.00" sorts after "10.00";
     * parse them, for example with BigDecimal, before comparing or adding.
     */
    private String original_price;//原始价格
    /**
     * The min and max pairs are independent fields; nothing here keeps min at or below max, or
     * price inside that range.
     */
    private String min_original_price;//最低原价
    private String max_original_price;//最高原价
    private String price;//销售价格
    private String min_price;//最低销售价格
    private String max_price;//最高销售价格
    private String give_integral;//赠送积分
    /**
     * Purchase limits are strings as well, and nothing here checks that the minimum is no greater
     * than the maximum.
     */
    private String buy_min_number;//最小购买数量
    private String buy_max_number;//单次购买最大数量
    /**
     * Flags are strings, not booleans, so tests must compare text; this class does not define
     * which values mean yes or no.
     */
    private String is_deduction_inventory;//是否扣除库存
    private String is_shelves;//是否商品上架
    private String is_home_recommended;//是否推荐到首页
    private String content_web;//pc端详细内容
    /**
     * Counters are strings; as text "100" sorts before "99", so sort numerically only after
     * parsing.
     */
    private String photo_count;//相册图片数量
    private String sales_count;//累计销量
    private String access_count;//累计访问量
    /**
     * Timestamps stay as unparsed strings in whatever format they were set with.
     */
    private String upd_time;//更新时间
    private String add_time;//添加时间
    /**
     * Stands beside brand_id with no link between them; setting one leaves the other as it was.
     */
    private String brand_name;
    private String is_delete_time;
    private String goods_url;

    /**
     * The _old fields are separate strings; setting images, video or home_recommended_images does
     * not touch them, and setting these does not touch those.
     */
    private String images_old;
    private String video_old;
    private String home_recommended_images_old;

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_color() {
        return title_color;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getPlace_origin() {
        return place_origin;
    }

    public void setPlace_origin(String place_origin) {
        this.place_origin = place_origin;
    }

    public String getInventory() {
        return inventory;
    }

    public void setInventory(String inventory) {
        this.inventory = inventory;
    }

    public String getInventory_unit() {
        return inventory_unit;
    }

    public void setInventory_unit(String inventory_unit) {
        this.inventory_unit = inventory_unit;
    }

    /**
     * Returns the stored string as is; no URL check or prefixing happens here.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public String getMin_original_price() {
        return min_original_price;
    }

    public void setMin_original_price(String min_original_price) {
        this.min_original_price = min_original_price;
    }

    public String getMax_original_price() {
        return max_original_price;
    }

    public void setMax_original_price(String max_original_price) {
        this.max_original_price = max_original_price;
    }

    /**
     * Returns the text unchanged; a caller wanting a number must parse it and deal with null or
     * malformed text.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(String give_integral) {
        this.give_integral = give_integral;
    }

    public String getBuy_min_number() {
        return buy_min_number;
    }

    public void setBuy_min_number(String buy_min_number) {
        this.buy_min_number = buy_min_number;
    }

    public String getBuy_max_number() {
        return buy_max_number;
    }

    public void setBuy_max_number(String buy_max_number) {
        this.buy_max_number = buy_max_number;
    }

    public String getIs_deduction_inventory() {
        return is_deduction_inventory;
    }

    public void setIs_deduction_inventory(String is_deduction_inventory) {
        this.is_deduction_inventory = is_deduction_inventory;
    }

    public String getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(String is_shelves) {
        this.is_shelves = is_shelves;
    }

    public String getIs_home_recommended() {
        return is_home_recommended;
    }

    public void setIs_home_recommended(String is_home_recommended) {
        this.is_home_recommended = is_home_recommended;
    }

    /**
     * Returns the web detail content exactly as stored, without escaping or trimming.
     */
    public String getContent_web() {
        return content_web;
    }

    public void setContent_web(String content_web) {
        this.content_web = content_web;
    }

    public String getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(String photo_count) {
        this.photo_count = photo_count;
    }

    public String getSales_count() {
        return sales_count;
    }

    public void setSales_count(String sales_count) {
        this.sales_count = sales_count;
    }

    public String getAccess_count() {
        return access_count;
    }

    public void setAccess_count(String access_count) {
        this.access_count = access_count;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getHome_recommended_images() {
        return home_recommended_images;
    }

    public void setHome_recommended_images(String home_recommended_images) {
        this.home_recommended_images = home_recommended_images;
    }

    public String getIs_delete_time() {
        return is_delete_time;
    }

    public void setIs_delete_time(String is_delete_time) {
        this.is_delete_time = is_delete_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(String upd_time) {
        this.upd_time = upd_time;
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

    public String getVideo_old() {
        return video_old;
    }

    public void setVideo_old(String video_old) {
        this.video_old = video_old;
    }

    public String getHome_recommended_images_old() {
        return home_recommended_images_old;
    }

    public void setHome_recommended_images_old(String home_recommended_images_old) {
        this.home_recommended_images_old = home_recommended_images_old;
    }

    public String getPlace_origin_name() {
        return place_origin_name;
    }

    public void setPlace_origin_name(String place_origin_name) {
        this.place_origin_name = place_origin_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }
}
