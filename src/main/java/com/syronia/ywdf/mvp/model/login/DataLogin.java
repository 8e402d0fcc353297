/*
 * Read-only record of the logged-in user in which every field is a String, including the number
 * codes for group, type and gender. DataUserInfo holds gender as an int, so values moving between
 * the two types need conversion.
 */
package com.syronia.ywdf.mvp.model.login;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class DataLogin implements Serializable {
    private String id;//用户id
    private String nickname;//昵称
    /**
     * user_group and user_type use the same 1 and 2 codes but are separate fields; read the one
     * the check needs, e.g. "2".equals(getUser_type()) for an enterprise account.
     */
    private String user_group;//用户性质：1个人，2公司
    private String user_type;//账户类型：1个人账户，2企业账户
    private String gender;//性别：0保密，1女，2男
    private String birthday;//生日
    private String avatar;//头像
    private String mobile;//手机号
    private String company_id;//商户id
    private String company;//商户名称
    private String authentication;//token

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany() {
        return company;
    }

    public String getAuthentication() {
        return authentication;
    }
}
