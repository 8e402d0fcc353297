/*
 * Loading-indicator contract; every view interface here except GiftExchangeView and
 * GiftSuccessView extends it.
 */
package com.syronia.ywdf.mvp.view;

public interface BaseView {

    void showLoading();

    void hideLoading();

}
