/*
 * Read-only invoice profile in which every field, including the codes title_type and is_default,
 * is a String.
 */
package com.syronia.ywdf.mvp.model.invoice;

import java.io.Serializable;

/**
 * 发票信息
 */
public class DataInvoice implements Serializable {
    private String id;//发票id
    /**
     * Compare with equals, not ==; e.g. "2".equals(getTitle_type()) is true for an enterprise
     * title.
     */
    private String title_type;//抬头类型：1个人，2企业
    private String title;//发票抬头
    private String taxation_number;//税号
    private String bank_name;//开户银行
    private String bank_account;//银行账号
    private String telephone;//电话
    private String address;//地址
    /**
     * Writing "1".equals(getIs_default()) rather than getIs_default().equals("1") avoids a
     * NullPointerException when the field was never filled.
     */
    private String is_default;//是否默认：0否，1是

    public String getId() {
        return id;
    }

    public String getTitle_type() {
        return title_type;
    }

    public String getTitle() {
        return title;
    }

    public String getTaxation_number() {
        return taxation_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_account() {
        return bank_account;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getAddress() {
        return address;
    }

    public String getIs_default() {
        return is_default;
    }
}
