/*
 * Gathers the server data of the home tab: the page content, further goods, the unread message
 * count, the cart count and an advertisement. Each method reads the authentication when called and
 * passes the apiStores request and an ApiCallback to addSubscription. Success goes to a
 * per-request view method and any failure to getDataFail, so the view cannot tell from that call
 * which of the five requests failed. Nothing is stored between calls, and the calls may be made in
 * any order.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseInt;
import com.syronia.ywdf.mvp.model.advertisement.HttpResultAdvertisement;
import com.syronia.ywdf.mvp.model.home.HttpResultHome;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.view.HomeView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Home tab requests: page data, more goods, unread messages, cart count and the splash ad.
 */
public class HomePresenter extends BasePresenter<HomeView> {

    public HomePresenter(HomeView view) {
        attachView(view);
    }

    /**
     * Page content arrives as HttpResultHome at getHomeDataSuccess.
     */
    public void getHomeData(Map<String, String> params) {
        addSubscription(apiStores.getHomeData(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultHome>() {
                    @Override
                    public void onSuccess(HttpResultHome model) {
                        mvpView.getHomeDataSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Calls getHomeGoodsList, not the getGoodsList endpoint FestivalPresenter uses, though both
     * replies parse as HttpResultSearchGoods.
     */
    public void getGoodsList(Map<String, String> params) {
        addSubscription(apiStores.getHomeGoodsList(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultSearchGoods>() {
                    @Override
                    public void onSuccess(HttpResultSearchGoods model) {
                        mvpView.getGoodsListSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Same request and callback as in GoodsDetailPresenter.
     */
    public void getUnReadMsg(Map<String, String> params) {
        addSubscription(apiStores.getUnReadMsg(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultMessageNotifyUnRead>() {
                    @Override
                    public void onSuccess(HttpResultMessageNotifyUnRead model) {
                        mvpView.getUnReadMsgSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * The count arrives wrapped in HttpResultBaseInt at getCartNumSuccess.
     */
    public void getCartNum(Map<String, String> params) {
        addSubscription(apiStores.getCartNum(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseInt>() {
                    @Override
                    public void onSuccess(HttpResultBaseInt model) {
                        mvpView.getCartNumSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Sends no params, only the authentication, and uses the getAd endpoint; a failed ad load also
     * reaches getDataFail, the same callback as a failed page load.
     */
    public void getAds() {
        addSubscription(apiStores.getAd(MyApplication.getAuthentication()),
                new ApiCallback<HttpResultAdvertisement>() {
                    @Override
                    public void onSuccess(HttpResultAdvertisement model) {
                        mvpView.getAdsSuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // No end-of-request step for any of the five requests.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
