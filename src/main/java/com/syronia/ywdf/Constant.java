/*
 * String constants: two storage key names, plus relative server paths for buying, uploading,
 * recharge and order payment, suggested goods, and orders.
 */
package com.syronia.ywdf;

public class Constant {

    public static final String USER_INFO_PASSWORD = "user_info_pwd";
    public static final String USER_INFO_REMEMBER = "user_info_remember";

    public static final String BUY = "api/buy";

    public static final String UPLOAD = "api/upload";

    public static final String API_WEPAY_RECHARGE = "api/user/recharge";
    public static final String API_WEPAY_ORDER = "api/order/pay";

    public static final String API_GET_RECOMMEND = "api/py/getSuggestionGoodsListAfterExchange";
    public static final String ORDER_LIST = "api/order";
}
