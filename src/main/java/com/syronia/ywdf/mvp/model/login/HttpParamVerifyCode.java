/*
 * Request that holds only the mobile string, set through setMobile and never read back here.
 */
package com.syronia.ywdf.mvp.model.login;

import java.io.Serializable;

/**
 * 获取验证码请求参数
 */
public class HttpParamVerifyCode implements Serializable {
    private String mobile;//手机号

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
