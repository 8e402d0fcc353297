/*
 * Read-only WeChat user profile: openid, unionid, nickname, avatar url and gender, all Strings.
 * Gender is text here, as in DataLogin, not the int that DataUserInfo uses.
 */
package com.syronia.ywdf.mvp.model.login;

import java.io.Serializable;

/**
 * 微信用户信息
 */
public class WechatUserInfo implements Serializable {
    private String openid;
    private String unionid;
    private String nickname;//昵称
    private String headimgurl;//头像
    private String gender;//性别

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getGender() {
        return gender;
    }
}
