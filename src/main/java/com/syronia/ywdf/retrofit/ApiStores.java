/*
 * Declares the HTTP endpoints the app calls, as a Retrofit interface whose generated proxy turns
 * each method call into a request on a path relative to the base URL. Every method except the
 * body-based getToken carries the caller's token in an "authentication" header. Requests go out as
 * form fields from a string map, as a @Body object serialized by the configured converter, as
 * multipart parts, or with no body at all. Most replies come back as RxJava Observables decoded
 * into the HttpResult types. Several paths are declared more than once, so one endpoint can be
 * reached with different encodings or reply types.
 */
package com.syronia.ywdf.retrofit;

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

public interface ApiStores {
    //token
    @POST("api/token")
    Observable<HttpTokenResult> getToken(@Body HttpTokenParam httpTokenParam);

    //login
    @POST("api/sign-in")
    Observable<HttpResultLogin> login(@Header("authentication") String header, @Body HttpParamLogin httpParamLogin);

    //获取验证码
    @POST("api/user/regverifysend")
    Observable<HttpResultVerifyCode> getVerificationCode(@Header("authentication") String header, @Body HttpParamVerifyCode httpParamVerifyCode);

    /**
     * Shares the api/token path with the body-based getToken above but sends the header and form
     * fields instead; Java picks between the two by argument types, so a (String, Map) call lands
     * here. The same pattern recurs: api/user/regverifysend has a body, a form and a raw-Call
     * variant, and api/order/pay and api/user/recharge each have an Observable variant and a
     * raw-Call variant that send identical form requests, the raw ones leaving the reply
     * undecoded.
     */
    @FormUrlEncoded
    @POST("api/token")
    Observable<HttpTokenResult> getToken(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //微信登录
    @FormUrlEncoded
    @POST("api/wechat-app-auth")
    Observable<HttpResultBindMobile> loginByWechat(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //微信登录已绑定账号
    @FormUrlEncoded
    @POST("api/user/info")
    Observable<HttpResultBindMobile> getInfoByOpenId(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //绑定手机号
    @FormUrlEncoded
    @POST("api/user/bind")
    Observable<HttpResultBindMobile> bindMobile(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取验证码
    @FormUrlEncoded
    @POST("api/user/regverifysend")
    Observable<HttpResultVerifyCode> getVerificationCode(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取验证码，返回原始响应
    @POST("api/user/regverifysend")
    Call<ResponseBody> getVerificationCode1(@Header("authentication") String header, @Body HttpParamVerifyCode httpParamVerifyCode);

    //获取版本更新信息
    @FormUrlEncoded
    @POST("api/version")
    Observable<HttpResultVersion> getAppVersion(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //刷新token
    @FormUrlEncoded
    @POST("api/token/refresh")
    Observable<HttpTokenResult> refreshToken(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取用户信息
    @FormUrlEncoded
    @POST("api/user")
    Observable<HttpResultUserInfo> getUserInfo(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取启动页广告信息
    @POST("api/advert")
    Observable<HttpResultAdvertisement> getAd(@Header("authentication") String header);

    //获取商品品类
    @POST("api/goods/category")
    Observable<HttpResultCategory> getCategory(@Header("authentication") String header);

    //获取指定品类下的商品数据
    @FormUrlEncoded
    @POST("api/goods")
    Observable<HttpResultSearchGoods> getGoodsList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取商品详情
    @FormUrlEncoded
    @POST("api/goods/detail")
    Observable<HttpResultGoods> getGoodsById(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取商品规格详情
    @FormUrlEncoded
    @POST("api/goods/specdetail")
    Observable<HttpResultGoodsSpec> getGoodsSpec(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取商品规格数据
    @FormUrlEncoded
    @POST("api/goods/spectype")
    Observable<HttpResultBaseModel> getGoodsSpecType(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取购物车商品列表
    @FormUrlEncoded
    @POST("api/cart")
    Observable<HttpResultCart> getCart(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //购物车加购操作
    @FormUrlEncoded
    @POST("api/cart/save")
    Observable<HttpResultCartAdd> addCart(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //购物车加减操作
    @FormUrlEncoded
    @POST("api/cart/stock")
    Observable<HttpResultBaseModel> updateCart(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //删除购物车商品列表
    @FormUrlEncoded
    @POST("api/cart/delete")
    Observable<HttpResultBaseModel> deleteCart(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取消息通知列表
    @FormUrlEncoded
    @POST("api/user/message")
    Observable<HttpResultMessageNotify> getMessageNotify(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取收货地址列表
    @FormUrlEncoded
    @POST("api/user/address")
    Observable<HttpResultAddress> getAddressList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //设置默认收货地址
    @FormUrlEncoded
    @POST("api/user/address/set-default")
    Observable<HttpResultBaseModel> defaultAddress(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //收货地址编辑/创建
    @FormUrlEncoded
    @POST("api/user/address/save")
    Observable<HttpResultBaseModel> saveAddress(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //删除收货地址列表
    @FormUrlEncoded
    @POST("api/user/address/delete")
    Observable<HttpResultBaseModel> deleteAddress(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //设置默认发票
    @FormUrlEncoded
    @POST("api/user/invoice/set-default")
    Observable<HttpResultBaseModel> defaultInvoice(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //发票编辑/创建
    @FormUrlEncoded
    @POST("api/user/invoice/save")
    Observable<HttpResultBaseModel> saveInvoice(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //删除发票列表
    @FormUrlEncoded
    @POST("api/user/invoice/delete")
    Observable<HttpResultBaseModel> deleteInvoice(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取发票列表
    @FormUrlEncoded
    @POST("api/user/invoice")
    Observable<HttpResultInvoice> getInvoiceList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //兑换礼品
    @FormUrlEncoded
    @POST("api/gift/convert")
    Observable<HttpResultGiftExchange> exchangeGift(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //兑换礼品
    @POST("api/py/giftcard/convert")
    Observable<HttpResultGiftExchange> exchangeGift2(@Header("authentication") String header, @Body HttpParamGiftExchange httpParamLogin);

    //验证纪念品兑换密码
    @FormUrlEncoded
    @POST("api/gift/verify")
    Observable<HttpResultGift> getGiftList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取可兑换礼品列表
    @FormUrlEncoded
    @POST("api/gift/convert-browse")
    Observable<HttpResultGift2> getGiftList2(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取兑换后的推荐商品
    @GET("/api/py/getSuggestionGoodsListAfterExchange")
    Observable<HttpResultGiftRecommend> getRecommend(@Header("authentication") String header,@QueryMap Map<String, String> params);

    //更换纪念品密码
    @FormUrlEncoded
    @POST("api/gift/repurchase")
    Observable<HttpResultGift> getGiftChange(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //加入收藏
    @FormUrlEncoded
    @POST("api/goods/favor")
    Observable<HttpResultFavorGoods> favorGoods(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //取消收藏
    @FormUrlEncoded
    @POST("api/goods/cancel-favor")
    Observable<HttpResultFavorGoods> deleteFavorGoods(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取收藏列表
    @FormUrlEncoded
    @POST("api/user/favors")
    Observable<HttpResultFavorGoodsList> getFavorGoodsList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取配置日期
    @FormUrlEncoded
    @POST("api/goods/festival")
    Observable<HttpResultFestival> getFestivalData(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //提交订单
    @FormUrlEncoded
    @POST("api/buy/add")
    Observable<HttpResultOrder> order(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //订单支付
    @FormUrlEncoded
    @POST("api/order/pay")
    Observable<HttpResultPay> pay(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //订单支付，返回原始响应
    @FormUrlEncoded
    @POST("api/order/pay")
    Call<ResponseBody> wepay(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //取消订单
    @FormUrlEncoded
    @POST("api/order/cancel")
    Observable<HttpResultBaseModel> cancelOrder(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //删除订单
    @FormUrlEncoded
    @POST("api/order/delete")
    Observable<HttpResultBaseModel> deleteOrder(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //确认收货
    @FormUrlEncoded
    @POST("api/order/collect")
    Observable<HttpResultBaseModel> confirmOrder(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取订单列表
    @FormUrlEncoded
    @POST("api/order")
    Observable<HttpResultOrderInfo> getOrderList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取订单详情
    @FormUrlEncoded
    @POST("api/order/detail")
    Observable<HttpResultOrderDetail> getOrderDetail(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //查询物流信息
    @FormUrlEncoded
    @POST("api/logistics/inquiry")
    Observable<HttpResultLogistics> getLogistics(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //联系客服列表
    @POST("api/customer/problem")
    Observable<HttpResultCustomService> getServiceProblemList(@Header("authentication") String header);

    //保存意见反馈
    @FormUrlEncoded
    @POST("api/customer/propose")
    Observable<HttpResultBaseModel> saveFeedback(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //上传头像
    @Multipart
    @POST("api/upload-img")
    Observable<HttpResultBaseModel> uploadPic(@Header("authentication") String header, @PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    //保存用户信息
    @FormUrlEncoded
    @POST("api/user/save")
    Observable<HttpResultBaseModel> saveUserInfo(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取可用优惠券列表
    @FormUrlEncoded
    @POST("api/coupon")
    Observable<HttpResultCoupon> getCouponList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取用户优惠券列表
    @FormUrlEncoded
    @POST("api/user/coupon")
    Observable<HttpResultCoupon> getUserCouponList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //领取优惠券
    @FormUrlEncoded
    @POST("api/coupon/receive")
    Observable<HttpResultBaseModel> receiveCouponById(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //验证支付密码
    @FormUrlEncoded
    @POST("api/user/check-pay-password")
    Observable<HttpResultBaseModel> checkPayPassword(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取购买结算信息
    @FormUrlEncoded
    @POST("api/buy")
    Observable<HttpResultBuy> buy(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //切换账号
    @FormUrlEncoded
    @POST("api/user/su")
    Observable<HttpResultLogin> switchAccount(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //更新订单收货地址接口
    @FormUrlEncoded
    @POST("api/order/change-address")
    Observable<HttpResultBaseModel> updateOrderAddress(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //充值接口
    @FormUrlEncoded
    @POST("api/user/recharge")
    Observable<HttpResultPay> recharge(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取流水接口
    @FormUrlEncoded
    @POST("api/user/balance")
    Observable<HttpResultBalanceRecord> getBalanceRecord(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取积分流水接口
    @FormUrlEncoded
    @POST("api/user/integral")
    Observable<HttpResultPointsRecord> getPointsRecord(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //微信充值
    @FormUrlEncoded
    @POST("api/user/recharge")
    Call<ResponseBody> wepayRecharge(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取未读消息总数
    @FormUrlEncoded
    @POST("api/user/message/unread-total")
    Observable<HttpResultMessageNotifyUnRead> getUnReadMsg(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取热门搜索关键词
    @POST("api/search/hot")
    Observable<HttpResultSearchKey> getSearchKey(@Header("authentication") String header);

    //获取区域
    @POST("api/region")
    Observable<HttpResultRegion> getRegion(@Header("authentication") String header);

    //获取区域优享信息
    @POST("api/region/business")
    Observable<HttpResultRegionCard> getRegionCard(@Header("authentication") String header);

    //获取首页数据接口
    @FormUrlEncoded
    @POST("api/index")
    Observable<HttpResultHome> getHomeData(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //根据区域id获取首页商品接口
    @FormUrlEncoded
    @POST("api/index/goods")
    Observable<HttpResultSearchGoods> getHomeGoodsList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取活动列表
    @FormUrlEncoded
    @POST("api/activity")
    Observable<HttpResultPromotion> getPromotion(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取礼品对换记录
    @FormUrlEncoded
    @POST("api/gift/browse")
    Observable<HttpResultGiftBrowse> getGiftBrowse(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取区域优享详情
    @FormUrlEncoded
    @POST("api/region/business/detail")
    Observable<HttpResultCardDetail> getRegionCardDetail(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取区域优享专题
    @FormUrlEncoded
    @POST("api/region/business/topics")
    Observable<HttpResultCardTopic> getRegionCardTopic(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取区域优享商品
    @FormUrlEncoded
    @POST("api/region/business/goods")
    Observable<HttpResultCardGoods> getRegionCardGoods(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取礼品现金数据
    @POST("api/gift/cash")
    Observable<HttpResultGiftCash> getGiftCashData(@Header("authentication") String header);

    //获取礼包卡数据
    @POST("api/goods/packages")
    Observable<HttpResultGiftGoodsCard> getGiftCardData(@Header("authentication") String header);

    //获取礼包卡商品列表
    @FormUrlEncoded
    @POST("api/goods/packages-goods")
    Observable<HttpResultGiftGoodsCardGoods> getGiftGoodsCardGoodsList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取礼包详情商品列表
    @FormUrlEncoded
    @POST("api/goods/package-detail")
    Observable<HttpResultGiftCardGoods> getGiftCardGoodsList(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取评论
    @FormUrlEncoded
    @POST("api/goods/appraise")
    Observable<HttpResultReviews> getReviews(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //保存评论
    @FormUrlEncoded
    @POST("api/goods/appraise/store")
    Observable<HttpResultBaseModel> saveReviews(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取购物车商品数量
    @FormUrlEncoded
    @POST("api/cart/total")
    Observable<HttpResultBaseInt> getCartNum(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //设置交易密码
    @FormUrlEncoded
    @POST("api/user/create-pay-password")
    Observable<HttpResultBaseModel> setPayPassword(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //保存企业认证
    @FormUrlEncoded
    @POST("api/company/save")
    Observable<HttpResultBaseModel> saveCompany(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //获取企业认证信息
    @FormUrlEncoded
    @POST("api/company/apply")
    Observable<HttpResultApplyCompany> getApplyCompanyInfo(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //鉴赏服务
    @FormUrlEncoded
    @POST("api/company/appraisal")
    Observable<HttpResultBaseModel> applyAppraisal(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //定制服务
    @FormUrlEncoded
    @POST("api/company/custom")
    Observable<HttpResultBaseModel> applyCustomMade(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //生日党
    @FormUrlEncoded
    @POST("api/company/party")
    Observable<HttpResultBaseModel> applyParty(@Header("authentication") String header, @FieldMap Map<String, String> params);

    //囤货
    @FormUrlEncoded
    @POST("api/company/agent")
    Observable<HttpResultBaseModel> applyPurchase(@Header("authentication") String header, @FieldMap Map<String, String> params);
}
