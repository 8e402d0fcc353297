/*
 * Token answer data: the access token, the refresh token, their two expiry times as longs, and the
 * client record the token was issued to.
 */
package com.syronia.ywdf.mvp.model.token;

import java.io.Serializable;

public class DataToken implements Serializable {
    private String authentication;//token
    private String refresh_token;//刷新token
    /**
     * Expiry values are raw longs with no conversion here.
     */
    private long expires_time;//token过期时间
    private long refresh_expires_time;//刷新token过期时间
    private HttpTokenParam client;//申请token的客户端

    public String getAuthentication() {
        return authentication;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public long getExpires_time() {
        return expires_time;
    }

    public long getRefresh_expires_time() {
        return refresh_expires_time;
    }

    public HttpTokenParam getClient() {
        return client;
    }
}
