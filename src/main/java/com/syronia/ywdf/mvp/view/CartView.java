/*
 * Cart callbacks with separate failure paths, getCartFail for loading the cart and buyFail for
 * ordering; both success methods take HttpResultCart.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.cart.HttpResultCart;

/**
 * 购物车
 */
public interface CartView extends BaseView {
    void getCartSuccess(HttpResultCart result);

    void getCartFail(String error);

    void buySuccess(HttpResultCart result);

    void buyFail(String error);//购物车下单失败
}
