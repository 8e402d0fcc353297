/*
 * Callbacks for loading balance records as HttpResultBalanceRecord, or an error string when the
 * load fails.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.balance.HttpResultBalanceRecord;

public interface BalanceView extends BaseView {
    void getBalanceRecordSuccess(HttpResultBalanceRecord result);


    void getDataFail(String error);
}
