/*
 * Issues every server request of the goods detail page: loading the goods and its reviews, the
 * unread message count, favouring, taking a coupon, adding to the cart and buying at once. All
 * seven methods follow one pattern: read the authentication when called, build the apiStores
 * request from the given params, and hand it with an ApiCallback to addSubscription. Replies go to
 * a success method per request. Every failure goes to the shared getDataFail, so when several
 * requests are in flight the view gets only the message to tell them apart. The presenter keeps no
 * state of its own between calls.
 */
package com.syronia.ywdf.mvp.presenter;

import com.syronia.ywdf.MyApplication;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoods;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;
import com.syronia.ywdf.mvp.view.GoodsDetailView;
import com.syronia.ywdf.retrofit.ApiCallback;

import java.util.Map;

/**
 * Goods page requests: the goods, its reviews, unread messages, favour, coupon, cart and buy now.
 */
public class GoodsDetailPresenter extends BasePresenter<GoodsDetailView> {

    /**
     * The view must exist before the presenter is built, since it is attached here; the callbacks
     * below deliver to mvpView.
     */
    public GoodsDetailPresenter(GoodsDetailView view) {
        attachView(view);
    }

    /**
     * The goods reply goes to the general getDataSuccess rather than a goods-named callback.
     */
    public void getGoodsById(Map<String, String> params) {
        addSubscription(apiStores.getGoodsById(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultGoods>() {
                    @Override
                    public void onSuccess(HttpResultGoods model) {
                        mvpView.getDataSuccess(model);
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
     * Reviews come back as HttpResultReviews; which reviews are fetched is set only by params and
     * the authentication.
     */
    public void getReviews(Map<String, String> params) {
        addSubscription(apiStores.getReviews(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultReviews>() {
                    @Override
                    public void onSuccess(HttpResultReviews model) {
                        mvpView.getReviewsSuccess(model);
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
     * Same unread request as HomePresenter.getUnReadMsg, with the same
     * HttpResultMessageNotifyUnRead reply.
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
     * No favour state is kept here; the HttpResultFavorGoods reply is all the view receives.
     */
    public void favorGoods(Map<String, String> params) {
        addSubscription(apiStores.favorGoods(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultFavorGoods>() {
                    @Override
                    public void onSuccess(HttpResultFavorGoods model) {
                        mvpView.favorGoodsSuccess(model);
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
     * Taking a coupon answers with the plain HttpResultBaseModel, as saving feedback and invoices
     * do.
     */
    public void receiveCouponById(Map<String, String> params) {
        addSubscription(apiStores.receiveCouponById(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBaseModel>() {
                    @Override
                    public void onSuccess(HttpResultBaseModel model) {
                        mvpView.receiveCouponSuccess(model);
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
     * Same addCart request as the gift card presenters.
     */
    public void addCart(Map<String, String> params) {
        addSubscription(apiStores.addCart(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultCartAdd>() {
                    @Override
                    public void onSuccess(HttpResultCartAdd model) {
                        mvpView.addCartSuccess(model);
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
     * Replies with HttpResultBuy through buySuccess; failures share getDataFail with the other six
     * requests.
     */
    public void buy(Map<String, String> params) {
        addSubscription(apiStores.buy(MyApplication.getAuthentication(), params),
                new ApiCallback<HttpResultBuy>() {
                    @Override
                    public void onSuccess(HttpResultBuy model) {
                        mvpView.buySuccess(model);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mvpView.getDataFail(msg);
                    }

                    // Empty, as in every callback here: no step runs once the request ends.
                    @Override
                    public void onFinish() {
                    }
                });
    }
}
