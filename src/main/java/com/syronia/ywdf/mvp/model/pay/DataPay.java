/*
 * Payment payload holding a string of payment data and an int flag for offline payment.
 */
package com.syronia.ywdf.mvp.model.pay;

import java.io.Serializable;

public class DataPay implements Serializable {
    private String data;
    /**
     * An int rather than a boolean; it reads 0 when never set, and nothing here limits it to two
     * values.
     */
    private int is_under_line;//是否 线下支付

    public int getIs_under_line() {
        return is_under_line;
    }

    public void setIs_under_line(int is_under_line) {
        this.is_under_line = is_under_line;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
