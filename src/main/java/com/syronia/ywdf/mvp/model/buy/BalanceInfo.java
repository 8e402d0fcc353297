/*
 * Wraps the buyer's available balance as a string.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class BalanceInfo implements Serializable {
    private String available_balance;

    public String getAvailable_balance() {
        return available_balance;
    }
}
