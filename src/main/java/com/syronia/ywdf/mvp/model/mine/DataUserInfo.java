/*
 * Read-only user profile that mixes String and int fields. Counts and flags such as gender,
 * is_pay_pwd and the message, coupon and integral totals are ints that default to 0, while codes
 * and money amounts are Strings.
 */
package com.syronia.ywdf.mvp.model.mine;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息
 */
public class DataUserInfo implements Serializable {
    private String nickname;//昵称
    private String avatar;//头像
    private int gender;//性别：0保密，1女，2男
    private String user_group;//用户性质：1个人，2公司
    private String user_type;//账户类型：1个人账户，2企业账户
    /**
     * Null, "" and "-1" all mean not applied, so test for emptiness first and then compare "0",
     * "1" or "2" with equals.
     */
    private String has_apply_company;//企业入驻审核状态：空或-1未申请，0审核中，1成功，2失败
    private String company_id;//商户id
    private String company;//商户名称
    /**
     * available_credit and available_balance are money amounts held as text; parse them before
     * comparing either with a price.
     */
    private String available_credit;//可用额度
    private String available_balance;//可用余额
    /**
     * An int flag, so a missing value reads 0.
     */
    private int is_pay_pwd;//是否设置支付密码
    private int common_message_total;//消息数量
    private int coupon_total;//可用优惠券张数
    private int integral;//积分
    private List<OrderStatus> user_order_status;//各状态订单数量

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGender() {
        return gender;
    }

    public String getUser_group() {
        return user_group;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getHas_apply_company() {
        return has_apply_company;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany() {
        return company;
    }

    public String getAvailable_credit() {
        return available_credit;
    }

    public String getAvailable_balance() {
        return available_balance;
    }

    public int getIs_pay_pwd() {
        return is_pay_pwd;
    }

    public int getCommon_message_total() {
        return common_message_total;
    }

    public int getCoupon_total() {
        return coupon_total;
    }

    public int getIntegral() {
        return integral;
    }

    public List<OrderStatus> getUser_order_status() {
        return user_order_status;
    }
}
