/*
 * Holds an integral figure as a String next to a BalanceInfo object; each getter returns null
 * until filled.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class UserInfo implements Serializable {
    private String integral;
    private BalanceInfo balances;

    public String getIntegral() {
        return integral;
    }

    public BalanceInfo getBalances() {
        return balances;
    }
}
