/*
 * Everything the buy page receives in one response: goods, base info, payment methods, extension
 * data, coupons and user. Every field is read through a getter and none has a setter.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;
import java.util.List;

public class DataBuy implements Serializable {
    private List<BuyGoods> goods_list;
    private BaseInfo base;
    private List<Payment> payment_list;
    private List<ExtensionData> extension_data;
    private List<CouponInfo> coupon;
    private UserInfo user;

    public List<BuyGoods> getGoods_list() {
        return goods_list;
    }

    public BaseInfo getBase() {
        return base;
    }

    public List<Payment> getPayment_list() {
        return payment_list;
    }

    public List<ExtensionData> getExtension_data() {
        return extension_data;
    }

    public List<CouponInfo> getCoupon() {
        return coupon;
    }

    public UserInfo getUser() {
        return user;
    }
}
