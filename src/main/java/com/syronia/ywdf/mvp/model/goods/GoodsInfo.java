/*
 * Serializable description of one product. Every scalar is kept as String, including ids, counts,
 * flags and times, except is_favor, which is an int. Photos, detail blocks, coupons and
 * specifications are nested objects. Every accessor is a plain pass-through: nothing is parsed,
 * validated or prefixed, and lists come back as the same instance that was stored. The joined
 * media fields and their _old counterparts sit side by side and are set independently.
 */
package com.syronia.ywdf.mvp.model.goods;

import com.syronia.ywdf.mvp.model.buy.CouponInfo;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization walks every non-transient field, so the elements of photo, content_app and
 * coupon must also be serializable. Otherwise writing an instance whose lists hold them throws
 * NotSerializableException; Specifications does implement Serializable.
 */
public class GoodsInfo implements Serializable {
    //商品编号
    private String id;
    //品牌id
    private String brand_id;
    //标题
    private String title;
    //标题颜色
    private String title_color;
    //商品型号
    private String model;
    //产地
    private String place_origin;
    //商品总库存
    private String inventory;
    //库存单位
    private String inventory_unit;
    //商品主图  拼接的最终结果
    private String images;
    //商品原价
    private String original_price;
    //原价最小值
    private String min_original_price;
    //原价最大值
    private String max_original_price;
    //商品价格
    private String price;
    //价格最小值
    private String min_price;
    //价格最大值
    private String max_price;
    //赠送积分
    private String give_integral;
    //最小起订量
    private String buy_min_number;
    //最大起订量
    private String buy_max_number;
    //是否下单减库存：0付款减库存 , 1下单减库存
    private String is_deduction_inventory;
    //是否上架：0否 , 1是
    private String is_shelves;
    //是否首页推荐类型
    private String is_home_recommended;
    //商品图片数量
    private String photo_count;
    //销量
    private String sales_count;
    //访问量
    private String access_count;
    //视频  拼接之后的最终结果
    private String video;
    //推荐图片  拼接之后的最终结果
    private String home_recommended_images;
    //是否删除  0否  1是
    private String is_delete_time;
    //添加时间
    private String add_time;
    //修改时间
    private String upd_time;
    //商品链接
    private String goods_url;
    //商品主图，拼接之前的结果
    private String images_old;
    //商品视频，拼接之前的结果
    private String video_old;
    //首页推荐图片  拼接之前的结果
    private String home_recommended_images_old;
    //原产地名字
    private String place_origin_name;
    //品牌名字
    private String brand_name;
    //商品总图片
    private List<GoodsPhoto> photo;
    //商品销售库存总量
    private String sales_inventory;
    //商品是否收藏  0否  1是
    private int is_favor;
    //商品规格
    private Specifications specifications;
    //商品详细介绍
    private List<Content_app> content_app;
    //商品的优惠券信息
    private List<CouponInfo> coupon;


    /**
     * Returns the stored list itself. Changes made through it show up in this object, and it is
     * null until set.
     */
    public List<CouponInfo> getCoupon() {
        return coupon;
    }

    public void setCoupon(List<CouponInfo> coupon) {
        this.coupon = coupon;
    }

    /**
     * Kept as text like the other counts; compare numerically only after parsing, since
     * "10".compareTo("9") is negative as text.
     */
    public String getSales_inventory() {
        return sales_inventory;
    }

    public void setSales_inventory(String sales_inventory) {
        this.sales_inventory = sales_inventory;
    }

    /**
     * The id is text here, whereas GiftRecommendGoods holds it as int. Converting it with
     * Integer.parseInt throws NumberFormatException on null or non-digit text.
     */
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

    /**
     * inventory and sales_inventory are separate strings; neither is computed from the other.
     */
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
     * Returned unchanged; no ApiClient.baseUrl() prefix is added here, unlike
     * GiftRecommendGoods.getImages.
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
     * price, min_price and max_price are independent strings; no relation between them is
     * enforced.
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

    /**
     * Text as well. Integer.parseInt("1") gives 1, while "" or null throws NumberFormatException,
     * so parsing callers must handle absent values.
     */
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

    /**
     * Flags are text, so "1".equals(getIs_shelves()) gives false on null, whereas
     * getIs_shelves().equals("1") throws NullPointerException on null.
     */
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

    /**
     * Returned as stored; video_old is kept separately and is not changed by setVideo.
     */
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

    /**
     * The time is text here but a long in GiftRecommendGoods; parse it before any arithmetic or
     * ordering.
     */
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

    /**
     * Kept apart from images; setting one never updates the other, so both have to be set for them
     * to agree.
     */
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

    /**
     * Returns the stored list, or null until set. photo_count is a separate string and is not
     * derived from the list's size.
     */
    public List<GoodsPhoto> getPhoto() {
        return photo;
    }

    public void setPhoto(List<GoodsPhoto> photo) {
        this.photo = photo;
    }

    /**
     * Null until set, so a chained getSpecifications().getChoose() throws NullPointerException
     * when it is absent.
     */
    public Specifications getSpecifications() {
        return specifications;
    }

    public void setSpecifications(Specifications specifications) {
        this.specifications = specifications;
    }

    public List<Content_app> getContent_app() {
        return content_app;
    }

    public void setContent_app(List<Content_app> content_app) {
        this.content_app = content_app;
    }

    /**
     * The only flag held as int, so it is compared with ==, for example getIs_favor() == 1, and it
     * reads 0 on a new instance rather than null.
     */
    public int getIs_favor() {
        return is_favor;
    }

    /**
     * Accepts any int; nothing limits it to 0 or 1.
     */
    public void setIs_favor(int is_favor) {
        this.is_favor = is_favor;
    }
}
