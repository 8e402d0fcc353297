/*
 * Serializable record for one recommended product, holding ids, counters, int flags, prices kept
 * as text, and media paths. Most fields have a plain getter and setter. The two image getters
 * differ: they put ApiClient.baseUrl() in front of the stored value each time they are read, while
 * the setters keep exactly what they receive. The news image path and the video path are returned
 * as stored. So the full address for the two image fields exists only in getter results and is
 * never written back into the object.
 */
package com.syronia.ywdf.mvp.model.giftSuccess;

import com.syronia.ywdf.retrofit.ApiClient;

import java.io.Serializable;

/**
 * Java serialization writes the raw fields, not getter results, so a serialized copy keeps the
 * unprefixed image paths. After reading the copy back, the prefix comes from whatever baseUrl()
 * returns at that later time.
 */
public class GiftRecommendGoods implements Serializable{
    /**
     * A new instance holds 0 in every int and long field and null in every String field, so a 0
     * read back cannot be told apart from a value that was never set.
     */
    private int access_count;
    /**
     * add_time and upd_time are long here, while GoodsInfo keeps its times as String; this class
     * fixes no unit for the number.
     */
    private long add_time;
    private int add_user_id;
    private int brand_id;
    /**
     * buy_max_number and buy_min_number are independent ints; nothing checks that the minimum is
     * at or below the maximum, and negatives are accepted.
     */
    private int buy_max_number;
    private int buy_min_number;
    private String content_web;
    private String desc;
    private int give_integral;
    /**
     * Holds the raw path as set; the prefixed form exists only in the getter's result.
     */
    private String home_recommended_images;
    private int id;
    private String images;
    private String inventory_unit;
    /**
     * The is_* fields are int flags that this class gives no meaning to; the setters do no range
     * check, so any int is kept.
     */
    private int is_cash;
    private int is_convert_nd;
    private int is_deduction_inventory;
    private int is_delete_time;
    private int is_home_recommended;
    private int is_news_recommended;
    private int is_package;
    private int is_shelves;
    private int is_supplier_delivery;
    private String keywords;
    /**
     * Every price field is a String, so arithmetic needs parsing first: new BigDecimal("12.50")
     * gives 12.50, while a null field throws NullPointerException and "" throws
     * NumberFormatException.
     */
    private String max_original_price;
    private String max_price;
    private String min_original_price;
    private String min_price;
    private String model;
    /**
     * Unlike home_recommended_images, this path gets no prefix in its getter.
     */
    private String news_recommended_images;
    private String original_price;
    private int photo_count;
    private int place_origin;
    /**
     * price, min_price and max_price are set independently; nothing here keeps price between the
     * two bounds.
     */
    private String price;
    private int region_business_id;
    private int sales_count;
    private int sales_inventory;
    private int supplier_id;
    private String title;
    private String title_color;
    private long upd_time;
    private int upd_user_id;
    /**
     * Returned by getVideo exactly as stored, with no base-address prefix.
     */
    private String video;

    public int getAccess_count() {
        return access_count;
    }

    public void setAccess_count(int access_count) {
        this.access_count = access_count;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public int getAdd_user_id() {
        return add_user_id;
    }

    public void setAdd_user_id(int add_user_id) {
        this.add_user_id = add_user_id;
    }

    public int getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public int getBuy_max_number() {
        return buy_max_number;
    }

    public void setBuy_max_number(int buy_max_number) {
        this.buy_max_number = buy_max_number;
    }

    public int getBuy_min_number() {
        return buy_min_number;
    }

    public void setBuy_min_number(int buy_min_number) {
        this.buy_min_number = buy_min_number;
    }

    public String getContent_web() {
        return content_web;
    }

    public void setContent_web(String content_web) {
        this.content_web = content_web;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getGive_integral() {
        return give_integral;
    }

    public void setGive_integral(int give_integral) {
        this.give_integral = give_integral;
    }

    /**
     * The getter prepends the app's server address (ApiClient.baseUrl()) to the stored path. A
     * null field yields the prefix followed by the text null, because string concatenation writes
     * null that way. So the result is never null or empty.
     */
    public String getHome_recommended_images() {
        return ApiClient.baseUrl() + home_recommended_images;
    }

    /**
     * Stores the value as given. Passing a getter result back in makes the next read carry the
     * prefix twice.
     */
    public void setHome_recommended_images(String home_recommended_images) {
        this.home_recommended_images = home_recommended_images;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Uses the same concatenation as getHome_recommended_images, applied to images. With prefix P
     * and a stored "upload/a.jpg", the result is P followed directly by "upload/a.jpg"; no
     * separator is added or removed. A null field ends in the text null here as well.
     */
    public String getImages() {
        return ApiClient.baseUrl() + images;
    }

    /**
     * Keeps the value unchanged. Calling setImages(getImages()) stores P + "upload/a.jpg", and the
     * next getImages then returns P + P + "upload/a.jpg".
     */
    public void setImages(String images) {
        this.images = images;
    }

    public String getInventory_unit() {
        return inventory_unit;
    }

    public void setInventory_unit(String inventory_unit) {
        this.inventory_unit = inventory_unit;
    }

    public int getIs_cash() {
        return is_cash;
    }

    public void setIs_cash(int is_cash) {
        this.is_cash = is_cash;
    }

    public int getIs_convert_nd() {
        return is_convert_nd;
    }

    public void setIs_convert_nd(int is_convert_nd) {
        this.is_convert_nd = is_convert_nd;
    }

    public int getIs_deduction_inventory() {
        return is_deduction_inventory;
    }

    public void setIs_deduction_inventory(int is_deduction_inventory) {
        this.is_deduction_inventory = is_deduction_inventory;
    }

    public int getIs_delete_time() {
        return is_delete_time;
    }

    public void setIs_delete_time(int is_delete_time) {
        this.is_delete_time = is_delete_time;
    }

    public int getIs_home_recommended() {
        return is_home_recommended;
    }

    public void setIs_home_recommended(int is_home_recommended) {
        this.is_home_recommended = is_home_recommended;
    }

    public int getIs_news_recommended() {
        return is_news_recommended;
    }

    public void setIs_news_recommended(int is_news_recommended) {
        this.is_news_recommended = is_news_recommended;
    }

    public int getIs_package() {
        return is_package;
    }

    public void setIs_package(int is_package) {
        this.is_package = is_package;
    }

    public int getIs_shelves() {
        return is_shelves;
    }

    public void setIs_shelves(int is_shelves) {
        this.is_shelves = is_shelves;
    }

    public int getIs_supplier_delivery() {
        return is_supplier_delivery;
    }

    public void setIs_supplier_delivery(int is_supplier_delivery) {
        this.is_supplier_delivery = is_supplier_delivery;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getMax_original_price() {
        return max_original_price;
    }

    public void setMax_original_price(String max_original_price) {
        this.max_original_price = max_original_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_original_price() {
        return min_original_price;
    }

    public void setMin_original_price(String min_original_price) {
        this.min_original_price = min_original_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    /**
     * Returns the stored value as is; callers that need a full address must add the prefix
     * themselves, unlike with getImages.
     */
    public String getNews_recommended_images() {
        return news_recommended_images;
    }

    public void setNews_recommended_images(String news_recommended_images) {
        this.news_recommended_images = news_recommended_images;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getPhoto_count() {
        return photo_count;
    }

    public void setPhoto_count(int photo_count) {
        this.photo_count = photo_count;
    }

    public int getPlace_origin() {
        return place_origin;
    }

    public void setPlace_origin(int place_origin) {
        this.place_origin = place_origin;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getRegion_business_id() {
        return region_business_id;
    }

    public void setRegion_business_id(int region_business_id) {
        this.region_business_id = region_business_id;
    }

    /**
     * sales_count and sales_inventory are separate counters; neither is derived from the other
     * here.
     */
    public int getSales_count() {
        return sales_count;
    }

    public void setSales_count(int sales_count) {
        this.sales_count = sales_count;
    }

    public int getSales_inventory() {
        return sales_inventory;
    }

    public void setSales_inventory(int sales_inventory) {
        this.sales_inventory = sales_inventory;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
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

    public long getUpd_time() {
        return upd_time;
    }

    public void setUpd_time(long upd_time) {
        this.upd_time = upd_time;
    }

    public int getUpd_user_id() {
        return upd_user_id;
    }

    public void setUpd_user_id(int upd_user_id) {
        this.upd_user_id = upd_user_id;
    }

    /**
     * No prefix is added, so this can be null, unlike the two image getters.
     */
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
