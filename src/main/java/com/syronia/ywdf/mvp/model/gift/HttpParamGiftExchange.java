/*
 * Serializable request bundle for redeeming a gift card: a client type, a code, a sku id, an int
 * region triple, recipient strings, a card number and a list of ParamGoods. It only stores what
 * callers set. No field is validated or derived, and nothing enforces which fields must be filled.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * Suppresses the IDE's WeakerAccess inspection, which would otherwise suggest narrowing public
 * members to package scope.
 */
@SuppressWarnings("WeakerAccess")
public class HttpParamGiftExchange implements Serializable {
    /**
     * 申请客户端
     **/
    private String application_client_type;
    /**
     * 礼品卡兑换码
     */
    private String verifyCode;
    /**
     * packageGoodsSkuId is a primitive int, so leaving it unset sends 0 rather than an absent
     * value.
     */
    private int packageGoodsSkuId;
    /**
     * The three region codes are ints defaulting to 0, so a partly filled address leaves the rest
     * at 0, which can't be told apart from an explicit 0 code.
     */
    private int receiveProvince;
    private int receiveCity;
    private int receiveCounty;
    private String user_note;
    private String addressee;
    private String phoneNumber;
    private String address;
    private String giftCardNo;
    /**
     * goods keeps the caller's list reference directly, and getGoods returns that same list, not a
     * copy.
     */
    private List<ParamGoods> goods;

    public String getApplication_client_type() {
        return application_client_type;
    }

    public void setApplication_client_type(String application_client_type) {
        this.application_client_type = application_client_type;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public int getPackageGoodsSkuId() {
        return packageGoodsSkuId;
    }

    public void setPackageGoodsSkuId(int packageGoodsSkuId) {
        this.packageGoodsSkuId = packageGoodsSkuId;
    }

    public int getReceiveProvince() {
        return receiveProvince;
    }

    public void setReceiveProvince(int receiveProvince) {
        this.receiveProvince = receiveProvince;
    }

    public int getReceiveCity() {
        return receiveCity;
    }

    public void setReceiveCity(int receiveCity) {
        this.receiveCity = receiveCity;
    }

    public int getReceiveCounty() {
        return receiveCounty;
    }

    public void setReceiveCounty(int receiveCounty) {
        this.receiveCounty = receiveCounty;
    }

    public String getUser_note() {
        return user_note;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    public String getAddressee() {
        return addressee;
    }

    public void setAddressee(String addressee) {
        this.addressee = addressee;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGiftCardNo() {
        return giftCardNo;
    }

    public void setGiftCardNo(String giftCardNo) {
        this.giftCardNo = giftCardNo;
    }

    public List<ParamGoods> getGoods() {
        return goods;
    }

    public void setGoods(List<ParamGoods> goods) {
        this.goods = goods;
    }
}
