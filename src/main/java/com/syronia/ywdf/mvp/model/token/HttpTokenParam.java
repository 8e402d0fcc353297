package com.syronia.ywdf.mvp.model.token;

import java.io.Serializable;

/**
 * Token request body (api/token), also the "client" that the token answer carries.
 */
public class HttpTokenParam implements Serializable {
    private String application;//固定传1
    private String application_client_type;//固定传android
    private String appid;//设备id
    private String nonce;//随机码
    private String timestamp;//时间戳
    private String sign;//签名值

    public String getAppid() {
        return appid;
    }
}
