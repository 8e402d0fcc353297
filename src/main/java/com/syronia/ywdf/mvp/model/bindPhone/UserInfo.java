/*
 * User profile: id, nickname, gender, birthday, avatar and mobile, all strings with getters only.
 */
package com.syronia.ywdf.mvp.model.bindPhone;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String id;
    private String nickname;
    private String gender;
    private String birthday;
    private String avatar;
    private String mobile;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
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
}
