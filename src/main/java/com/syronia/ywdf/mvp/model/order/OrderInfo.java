/*
 * Read-only order record. Every scalar field, including status codes, timestamps and money
 * amounts, is a String, while items, invoice and extension_data hold nested OrderInfoGoods,
 * OrderInvoice and ExtensionData values. No field has a setter, so updating an order means
 * obtaining a new object.
 */
package com.syronia.ywdf.mvp.model.order;

import com.syronia.ywdf.mvp.model.buy.ExtensionData;

import java.io.Serializable;
import java.util.List;

/**
 * 订单，列表和详情共用
 */
public class OrderInfo implements Serializable {
    private String id;//订单id
    private String order_no;//订单号
    private String main_order_no;//主订单号
    /**
     * order_type is text, so "2".equals(getOrder_type()) identifies a gift card exchange order.
     */
    private String order_type;//订单类型：2礼品卡兑换
    private String gift_card_no;//礼品卡号
    /**
     * Compare status with equals, e.g. "3" means awaiting receipt; a value outside 1 to 6 matches
     * none of the listed codes.
     */
    private String status;//订单状态：1待付款，2待发货，3待收货，4已完成，5已取消，6已关闭
    private String describe;//订单描述
    /**
     * price, total_price and pay_price are separate amounts held as text; parse each one, e.g.
     * "50.00", rather than deriving one from another.
     */
    private String price;//商品总价
    private String total_price;//订单总价
    private String pay_price;//实付金额
    private String user_is_comments;//是否已评价
    private String add_time;//下单时间
    /**
     * add_time and add_time_time are two separate strings; neither is parsed or derived from the
     * other here.
     */
    private String add_time_time;//下单时间（列表显示）
    private String pay_time;//付款时间
    private String delivery_time;//发货时间
    private String collect_time;//收货时间
    private String receive_name;//收货人
    private String receive_tel;//收货电话
    /**
     * Address parts are separate strings, so joining them, e.g. province + city + county +
     * receive_address, needs null checks because any part may be unset.
     */
    private String receive_province_name;//省
    private String receive_city_name;//市
    private String receive_county_name;//区县
    private String receive_address;//详细地址
    private List<OrderInfoGoods> items;//商品
    private OrderInvoice invoice;//发票
    /**
     * extension_data, items and invoice may each be null if never filled, so check them before
     * use.
     */
    private List<ExtensionData> extension_data;//运费等扩展数据

    public String getId() {
        return id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getMain_order_no() {
        return main_order_no;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getGift_card_no() {
        return gift_card_no;
    }

    public String getStatus() {
        return status;
    }

    public String getDescribe() {
        return describe;
    }

    public String getPrice() {
        return price;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getUser_is_comments() {
        return user_is_comments;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getAdd_time_time() {
        return add_time_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getCollect_time() {
        return collect_time;
    }

    public String getReceive_name() {
        return receive_name;
    }

    public String getReceive_tel() {
        return receive_tel;
    }

    public String getReceive_province_name() {
        return receive_province_name;
    }

    public String getReceive_city_name() {
        return receive_city_name;
    }

    public String getReceive_county_name() {
        return receive_county_name;
    }

    public String getReceive_address() {
        return receive_address;
    }

    public List<OrderInfoGoods> getItems() {
        return items;
    }

    public OrderInvoice getInvoice() {
        return invoice;
    }

    public List<ExtensionData> getExtension_data() {
        return extension_data;
    }
}
