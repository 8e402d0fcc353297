/*
 * One page of balance records with the current available balance and the page total.
 */
package com.syronia.ywdf.mvp.model.balance;

import java.io.Serializable;
import java.util.List;

public class DataBalanceRecord implements Serializable {
    private String available_balance;
    /**
     * The only numeric field here; amounts and balances are strings.
     */
    private int page_total;
    private List<BalanceRecord> data;

    public String getAvailable_balance() {
        return available_balance;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<BalanceRecord> getData() {
        return data;
    }
}
