/*
 * Request body for a token, filled field by field through setters. Only appid has a getter, so
 * appid is the only field readable from the client record inside a DataToken.
 */
package com.syronia.ywdf.mvp.model.token;

import java.io.Serializable;

/**
 * Token request body (api/token), also the "client" that the token answer carries.
 */
public class HttpTokenParam implements Serializable {
    private String application;//固定传1
    private String application_client_type;//固定传android
    private String appid;//设备id
    /**
     * The nonce, timestamp and sign are supplied by the caller; this class computes none of them.
     */
    private String nonce;//随机码
    private String timestamp;//时间戳
    private String sign;//签名值

    public String getAppid() {
        return appid;
    }

    public void setApplication(String application) {
        this.application = application;
    }

    public void setApplication_client_type(String application_client_type) {
        this.application_client_type = application_client_type;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
