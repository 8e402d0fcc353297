/*
 * Declares the shop backend's HTTP endpoints as Retrofit service methods, covering tokens,
 * accounts, addresses, invoices, goods, cart, orders, payment, coupons, regions and gift cards.
 * Most are POST requests to paths relative to the client's base URL. They carry an
 * "authentication" header plus either form fields from a string map or a body object converted by
 * the configured converter. Most return an RxJava Observable of a parsed result model, and a few
 * return a raw Call<ResponseBody>. Nothing is sent until the Observable is subscribed or the Call
 * is executed or enqueued.
 */
package com.syronia.ywdf.api;

import com.syronia.ywdf.mvp.model.HttpResultBaseInt;
import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;
import com.syronia.ywdf.mvp.model.address.HttpResultRegion;
import com.syronia.ywdf.mvp.model.advertisement.HttpResultAdvertisement;
import com.syronia.ywdf.mvp.model.applyCompany.HttpResultApplyCompany;
import com.syronia.ywdf.mvp.model.balance.HttpResultBalanceRecord;
import com.syronia.ywdf.mvp.model.bindPhone.HttpResultBindMobile;
import com.syronia.ywdf.mvp.model.buy.HttpResultBuy;
import com.syronia.ywdf.mvp.model.card.HttpResultRegionCard;
import com.syronia.ywdf.mvp.model.cardDetail.HttpResultCardDetail;
import com.syronia.ywdf.mvp.model.cardGoods.HttpResultCardGoods;
import com.syronia.ywdf.mvp.model.cardTopic.HttpResultCardTopic;
import com.syronia.ywdf.mvp.model.cart.HttpResultCart;
import com.syronia.ywdf.mvp.model.cart.HttpResultCartAdd;
import com.syronia.ywdf.mvp.model.category.HttpResultCategory;
import com.syronia.ywdf.mvp.model.coupon.HttpResultCoupon;
import com.syronia.ywdf.mvp.model.customService.HttpResultCustomService;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoods;
import com.syronia.ywdf.mvp.model.favor.HttpResultFavorGoodsList;
import com.syronia.ywdf.mvp.model.festival.HttpResultFestival;
import com.syronia.ywdf.mvp.model.gift.HttpParamGiftExchange;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift;
import com.syronia.ywdf.mvp.model.gift.HttpResultGift2;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftBrowse;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftCardGoods;
import com.syronia.ywdf.mvp.model.gift.HttpResultGiftExchange;
import com.syronia.ywdf.mvp.model.giftCash.HttpResultGiftCash;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCard;
import com.syronia.ywdf.mvp.model.giftGoodsCard.HttpResultGiftGoodsCardGoods;
import com.syronia.ywdf.mvp.model.giftSuccess.HttpResultGiftRecommend;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoods;
import com.syronia.ywdf.mvp.model.goods.HttpResultGoodsSpec;
import com.syronia.ywdf.mvp.model.home.HttpResultHome;
import com.syronia.ywdf.mvp.model.invoice.HttpResultInvoice;
import com.syronia.ywdf.mvp.model.login.HttpParamLogin;
import com.syronia.ywdf.mvp.model.login.HttpParamVerifyCode;
import com.syronia.ywdf.mvp.model.login.HttpResultLogin;
import com.syronia.ywdf.mvp.model.login.HttpResultVerifyCode;
import com.syronia.ywdf.mvp.model.logistics.HttpResultLogistics;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotify;
import com.syronia.ywdf.mvp.model.message.HttpResultMessageNotifyUnRead;
import com.syronia.ywdf.mvp.model.mine.HttpResultUserInfo;
import com.syronia.ywdf.mvp.model.order.HttpResultOrder;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderDetail;
import com.syronia.ywdf.mvp.model.order.HttpResultOrderInfo;
import com.syronia.ywdf.mvp.model.pay.HttpResultPay;
import com.syronia.ywdf.mvp.model.points.HttpResultPointsRecord;
import com.syronia.ywdf.mvp.model.promotion.HttpResultPromotion;
import com.syronia.ywdf.mvp.model.reviews.HttpResultReviews;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchGoods;
import com.syronia.ywdf.mvp.model.search.HttpResultSearchKey;
import com.syronia.ywdf.mvp.model.token.HttpTokenParam;
import com.syronia.ywdf.mvp.model.token.HttpTokenResult;
import com.syronia.ywdf.mvp.model.version.HttpResultVersion;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface ApiServer {
    /**
     * 获取token
     */
    @POST("api/token")
    Observable<HttpTokenResult> getToken(@Body HttpTokenParam param);

    /**
     * Overloads the body-based getToken on the same "api/token" path, but sends the parameters as
     * an application/x-www-form-urlencoded body and adds the authentication header. Retrofit
     * parses each overload separately, so the two may coexist. Callers choose by argument types,
     * and the server must accept both encodings. Retrofit rejects a null key or null value in the
     * field map with an IllegalArgumentException when the request is built. It also
     * percent-encodes each value, so callers should pass plain, unencoded strings.
     */
    @FormUrlEncoded
    @POST("api/token")
    Observable<HttpTokenResult> getToken(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 刷新token
     */
    @FormUrlEncoded
    @POST("api/token/refresh")
    Observable<HttpTokenResult> refreshToken(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 根据版本号获取更新文件及更新信息
     */
    @FormUrlEncoded
    @POST("api/version")
    Observable<HttpResultVersion> getAppVersion(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 登录
     */
    @POST("api/sign-in")
    Observable<HttpResultLogin> login(@Header("authentication") String authentication, @Body HttpParamLogin param);

    /**
     * 微信登录
     */
    @FormUrlEncoded
    @POST("api/wechat-app-auth")
    Observable<HttpResultBindMobile> loginByWechat(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取手机验证码
     */
    @POST("api/user/regverifysend")
    Observable<HttpResultVerifyCode> getVerificationCode(@Header("authentication") String authentication, @Body HttpParamVerifyCode param);

    /**
     * This is the second of three methods bound to "api/user/regverifysend". The one above sends a
     * converted HttpParamVerifyCode body, this one sends form fields, and getVerificationCode1
     * sends the same body as this path's first method but returns the raw response. All three
     * reach the same server route, so changing the path or header name must be done in every one
     * of them. Mixing them up changes the request content type, not just the Java signature.
     */
    @FormUrlEncoded
    @POST("api/user/regverifysend")
    Observable<HttpResultVerifyCode> getVerificationCode(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取手机验证码
     */
    @POST("api/user/regverifysend")
    Call<ResponseBody> getVerificationCode1(@Header("authentication") String authentication, @Body HttpParamVerifyCode param);

    /**
     * 保存用户修改信息
     */
    @FormUrlEncoded
    @POST("api/user/save")
    Observable<HttpResultBaseModel> saveUserInfo(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("api/user/create-pay-password")
    Observable<HttpResultBaseModel> setPayPassword(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 验证支付密码
     */
    @FormUrlEncoded
    @POST("api/user/check-pay-password")
    Observable<HttpResultBaseModel> checkPayPassword(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 用户信息
     */
    @FormUrlEncoded
    @POST("api/user")
    Observable<HttpResultUserInfo> getUserInfo(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 根据openId获取用户信息
     */
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<HttpResultBindMobile> getInfoByOpenId(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 代客登录
     */
    @FormUrlEncoded
    @POST("api/user/su")
    Observable<HttpResultLogin> switchAccount(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 充值
     */
    @FormUrlEncoded
    @POST("api/user/recharge")
    Observable<HttpResultPay> recharge(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 积分记录
     */
    @FormUrlEncoded
    @POST("api/user/integral")
    Observable<HttpResultPointsRecord> getPointsRecord(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 余额充值记录
     */
    @FormUrlEncoded
    @POST("api/user/balance")
    Observable<HttpResultBalanceRecord> getBalanceRecord(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 地区列表
     */
    @POST("api/region")
    Observable<HttpResultRegion> getRegion(@Header("authentication") String authentication);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("api/user/bind")
    Observable<HttpResultBindMobile> bindMobile(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 客服信息
     */
    @POST("api/customer/problem")
    Observable<HttpResultCustomService> getServiceProblemList(@Header("authentication") String authentication);

    /**
     * 保存客户意见
     */
    @FormUrlEncoded
    @POST("api/customer/propose")
    Observable<HttpResultBaseModel> saveFeedback(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 地址列表
     */
    @FormUrlEncoded
    @POST("api/user/address")
    Observable<HttpResultAddress> getAddressList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 发票信息列表
     */
    @FormUrlEncoded
    @POST("api/user/invoice")
    Observable<HttpResultInvoice> getInvoiceList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("api/user/address/set-default")
    Observable<HttpResultBaseModel> defaultAddress(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 设置默认发票信息
     */
    @FormUrlEncoded
    @POST("api/user/invoice/set-default")
    Observable<HttpResultBaseModel> defaultInvoice(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 保存地址
     */
    @FormUrlEncoded
    @POST("api/user/address/save")
    Observable<HttpResultBaseModel> saveAddress(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 保存发票信息
     */
    @FormUrlEncoded
    @POST("api/user/invoice/save")
    Observable<HttpResultBaseModel> saveInvoice(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("api/user/address/delete")
    Observable<HttpResultBaseModel> deleteAddress(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 删除发票信息
     */
    @FormUrlEncoded
    @POST("api/user/invoice/delete")
    Observable<HttpResultBaseModel> deleteInvoice(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 产品列表
     */
    @FormUrlEncoded
    @POST("api/goods")
    Observable<HttpResultSearchGoods> getGoodsList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 热搜词
     */
    @POST("api/search/hot")
    Observable<HttpResultSearchKey> getSearchKey(@Header("authentication") String authentication);

    /**
     * 活动列表
     */
    @FormUrlEncoded
    @POST("api/activity")
    Observable<HttpResultPromotion> getPromotion(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 节日列表
     */
    @FormUrlEncoded
    @POST("api/goods/festival")
    Observable<HttpResultFestival> getFestivalData(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 商品类别
     */
    @POST("api/goods/category")
    Observable<HttpResultCategory> getCategory(@Header("authentication") String authentication);

    /**
     * 首页
     */
    @FormUrlEncoded
    @POST("api/index")
    Observable<HttpResultHome> getHomeData(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 商品列表
     */
    @FormUrlEncoded
    @POST("api/index/goods")
    Observable<HttpResultSearchGoods> getHomeGoodsList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 商品详情
     */
    @FormUrlEncoded
    @POST("api/goods/detail")
    Observable<HttpResultGoods> getGoodsById(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 商品spec
     */
    @FormUrlEncoded
    @POST("api/goods/spectype")
    Observable<HttpResultBaseModel> getGoodsSpecType(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取规格商品
     */
    @FormUrlEncoded
    @POST("api/goods/specdetail")
    Observable<HttpResultGoodsSpec> getGoodsSpec(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 评论列表
     */
    @FormUrlEncoded
    @POST("api/goods/appraise")
    Observable<HttpResultReviews> getReviews(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 保存评论列表
     */
    @FormUrlEncoded
    @POST("api/goods/appraise/store")
    Observable<HttpResultBaseModel> saveReviews(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("api/goods/favor")
    Observable<HttpResultFavorGoods> favorGoods(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("api/goods/cancel-favor")
    Observable<HttpResultFavorGoods> deleteFavorGoods(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取收藏列表
     */
    @FormUrlEncoded
    @POST("api/user/favors")
    Observable<HttpResultFavorGoodsList> getFavorGoodsList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 加入采购车
     */
    @FormUrlEncoded
    @POST("api/cart/save")
    Observable<HttpResultCartAdd> addCart(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取采购车
     */
    @FormUrlEncoded
    @POST("api/cart")
    Observable<HttpResultCart> getCart(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 更新购物车
     */
    @FormUrlEncoded
    @POST("api/cart/stock")
    Observable<HttpResultBaseModel> updateCart(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 删除购物车
     */
    @FormUrlEncoded
    @POST("api/cart/delete")
    Observable<HttpResultBaseModel> deleteCart(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("api/order")
    Observable<HttpResultOrderInfo> getOrderList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<HttpResultOrderDetail> getOrderDetail(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 生成订单
     */
    @FormUrlEncoded
    @POST("api/buy/add")
    Observable<HttpResultOrder> order(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<HttpResultPay> pay(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 订单支付
     */
    @FormUrlEncoded
    @POST("api/order/pay")
    Call<ResponseBody> wepay(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * Targets the same "api/user/recharge" route as recharge, just as wepay mirrors pay on
     * "api/order/pay". It returns Call<ResponseBody> instead of an Observable, so the reply is
     * handed back unparsed instead of being converted into HttpResultPay. The caller must run it
     * with execute or enqueue, read the body itself and close the ResponseBody to release the
     * connection. A Call instance may run only once; a retry needs clone(). The form field map
     * follows the same rules as the Observable variant, with no null keys or values.
     */
    @FormUrlEncoded
    @POST("api/user/recharge")
    Call<ResponseBody> wepayRecharge(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 完成订单
     */
    @FormUrlEncoded
    @POST("api/order/collect")
    Observable<HttpResultBaseModel> confirmOrder(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("api/order/cancel")
    Observable<HttpResultBaseModel> cancelOrder(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("api/order/delete")
    Observable<HttpResultBaseModel> deleteOrder(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 更新订单地址
     */
    @FormUrlEncoded
    @POST("api/order/change-address")
    Observable<HttpResultBaseModel> updateOrderAddress(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 个人用户物流查询
     */
    @FormUrlEncoded
    @POST("api/logistics/inquiry")
    Observable<HttpResultLogistics> getLogistics(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 提交和购入资质认证申请
     */
    @FormUrlEncoded
    @POST("api/company/agent")
    Observable<HttpResultBaseModel> applyPurchase(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 根据用户id获取和购入申请信息
     */
    @FormUrlEncoded
    @POST("api/company/apply")
    Observable<HttpResultApplyCompany> getApplyCompanyInfo(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 保存和购入申请
     */
    @FormUrlEncoded
    @POST("api/company/save")
    Observable<HttpResultBaseModel> saveCompany(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 提交私人订制
     */
    @FormUrlEncoded
    @POST("api/company/custom")
    Observable<HttpResultBaseModel> applyCustomMade(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 提交鉴定估价
     */
    @FormUrlEncoded
    @POST("api/company/appraisal")
    Observable<HttpResultBaseModel> applyAppraisal(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 提交婚宴定制
     */
    @FormUrlEncoded
    @POST("api/company/party")
    Observable<HttpResultBaseModel> applyParty(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取消息推送
     */
    @FormUrlEncoded
    @POST("api/user/message")
    Observable<HttpResultMessageNotify> getMessageNotify(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * Posts form fields to the unread-total route under "api/user/message", next to
     * getMessageNotify, which fetches the messages themselves. The reply is parsed into
     * HttpResultMessageNotifyUnRead instead of the generic HttpResultBaseModel or
     * HttpResultBaseInt. It carries no Javadoc, unlike most of its neighbours. Like the other
     * form-encoded calls, an empty map still produces a valid POST with an empty form body.
     */
    @FormUrlEncoded
    @POST("api/user/message/unread-total")
    Observable<HttpResultMessageNotifyUnRead> getUnReadMsg(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 购物车图标数量和数据显示
     */
    @FormUrlEncoded
    @POST("api/cart/total")
    Observable<HttpResultBaseInt> getCartNum(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * Posts to "api/buy", whose response is parsed as HttpResultBuy. order() posts to the separate
     * "api/buy/add" route, which its comment describes as creating the order. The two share the
     * "api/buy" prefix but are distinct server routes with different result models, so one cannot
     * stand in for the other. The form fields come straight from the caller's map, and the request
     * is sent only when the returned Observable is subscribed.
     */
    @FormUrlEncoded
    @POST("api/buy")
    Observable<HttpResultBuy> buy(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 广告
     */
    @POST("api/advert")
    Observable<HttpResultAdvertisement> getAd(@Header("authentication") String authentication);

    /**
     * 上传图片文件
     */
    @Multipart
    @POST("api/upload-img")
    Observable<HttpResultBaseModel> uploadPic(@Header("authentication") String authentication, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part filename);

    /**
     * 根据用户id获取优惠券
     */
    @FormUrlEncoded
    @POST("api/user/coupon")
    Observable<HttpResultCoupon> getUserCouponList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("api/coupon/receive")
    Observable<HttpResultBaseModel> receiveCouponById(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取优惠券
     */
    @FormUrlEncoded
    @POST("api/coupon")
    Observable<HttpResultCoupon> getCouponList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 区域列表（有更多信息）
     */
    @POST("api/region/business")
    Observable<HttpResultRegionCard> getRegionCard(@Header("authentication") String authentication);

    /**
     * 获取区域主题
     */
    @FormUrlEncoded
    @POST("api/region/business/topics")
    Observable<HttpResultCardTopic> getRegionCardTopic(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取区域详情
     */
    @FormUrlEncoded
    @POST("api/region/business/detail")
    Observable<HttpResultCardDetail> getRegionCardDetail(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取区域商品
     */
    @FormUrlEncoded
    @POST("api/region/business/goods")
    Observable<HttpResultCardGoods> getRegionCardGoods(@Header("authentication") String authentication, @FieldMap Map<String, String> params);


    /*********************************** 礼品卡 ************************************/

    /**
     * 获取礼品卡列表
     */
    @POST("api/goods/packages")
    Observable<HttpResultGiftGoodsCard> getGiftCardData(@Header("authentication") String authentication);

    /**
     * 获取礼品卡详情
     */
    @FormUrlEncoded
    @POST("api/goods/package-detail")
    Observable<HttpResultGiftCardGoods> getGiftCardGoodsList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * Uses an absolute URL, so Retrofit ignores the base URL for this request, as it does for
     * exchangeGift2 and getRecommend. It is a GET, so the map entries are appended to the query
     * string and encoded by Retrofit instead of being sent as a body. It also sends the token in
     * an "Authorization" header rather than the "authentication" header the relative endpoints
     * use. A value meant for the other endpoints must therefore be passed here in whatever form
     * this route expects. A null key or value in the query map makes Retrofit throw
     * IllegalArgumentException when it builds the request.
     */
    @GET("https://api.shop.example/api/py/giftcard/bind")
    Observable<HttpResultBaseModel> bindCard(@Header("Authorization") String token, @QueryMap Map<String, String> params);

    /**
     * @描述: 获取换购券
     */
    @FormUrlEncoded
    @POST("api/gift/repurchase")
    Observable<HttpResultGift> getGiftChange(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * @描述: 获取关联商品
     */
    @FormUrlEncoded
    @POST("api/goods/packages-goods")
    Observable<HttpResultGiftGoodsCardGoods> getGiftGoodsCardGoodsList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 换购
     */
    @POST("https://api.shop.example/api/py/giftcard/convert")
    Observable<HttpResultGiftExchange> exchangeGift2(@Header("Authorization") String token, @Body HttpParamGiftExchange param);

    /**
     * 换购
     */
    @FormUrlEncoded
    @POST("api/gift/convert")
    Observable<HttpResultGiftExchange> exchangeGift(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 获取礼品卡信息
     */
    @FormUrlEncoded
    @POST("api/gift/verify")
    Observable<HttpResultGift> getGiftList(@Header("authentication") String authentication, @FieldMap Map<String, String> params);


    /**
     * 获取礼品卡兑换信息
     */
    @FormUrlEncoded
    @POST("api/gift/convert-browse")
    Observable<HttpResultGift2> getGiftList2(@Header("authentication") String authentication, @FieldMap Map<String, String> params);


    /**
     * 获取礼品卡兑换信息
     */
    @FormUrlEncoded
    @POST("api/gift/browse")
    Observable<HttpResultGiftBrowse> getGiftBrowse(@Header("authentication") String authentication, @FieldMap Map<String, String> params);

    /**
     * 礼品卡兌換码红包
     */
    @POST("api/gift/cash")
    Observable<HttpResultGiftCash> getGiftCashData(@Header("authentication") String authentication);

    /**
     * @描述: 获取推荐礼品
     */
    @GET("https://api.shop.example/api/py/getSuggestionGoodsListAfterExchange")
    Observable<HttpResultGiftRecommend> getRecommend(@Header("Authorization") String token, @QueryMap Map<String, String> params);

}
