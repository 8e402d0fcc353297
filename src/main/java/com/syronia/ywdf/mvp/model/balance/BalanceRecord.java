/*
 * One balance transaction: its type, amount and time, all kept as strings.
 */
package com.syronia.ywdf.mvp.model.balance;

import java.io.Serializable;

public class BalanceRecord implements Serializable {
    private String trade_type;
    private String trade_amounts;
    private String add_time;

    public String getTrade_type() {
        return trade_type;
    }

    public String getTrade_amounts() {
        return trade_amounts;
    }

    public String getAdd_time() {
        return add_time;
    }
}
