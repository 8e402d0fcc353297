/*
 * Callbacks for a party application: a base result, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;

public interface PartyView extends BaseView {
    void applyPartySuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
