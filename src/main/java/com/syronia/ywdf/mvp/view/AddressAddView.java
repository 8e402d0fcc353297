/*
 * Callbacks for an address form: region data as HttpResultRegion, save and delete outcomes as base
 * results, and failures as an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.HttpResultRegion;

public interface AddressAddView extends BaseView {
    void getRegionSuccess(HttpResultRegion result);

    void saveAddressSuccess(HttpResultBaseModel result);

    void deleteAddressSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
