/*
 * Outgoing login request built through two setters; with no getters, mobile and verify can be read
 * only by field access.
 */
package com.syronia.ywdf.mvp.model.login;

import java.io.Serializable;

/**
 * 登录请求参数
 */
public class HttpParamLogin implements Serializable {
    private String mobile;//手机号
    private String verify;//验证码

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }
}
