/*
 * Callbacks for an address list: fetched addresses arrive as HttpResultAddress, while save, delete
 * and set-default outcomes share HttpResultBaseModel; failures arrive as an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.HttpResultBaseModel;
import com.syronia.ywdf.mvp.model.address.HttpResultAddress;

public interface AddressView extends BaseView {
    void getAddressSuccess(HttpResultAddress result);

    void saveAddressSuccess(HttpResultBaseModel result);

    void deleteAddressSuccess(HttpResultBaseModel result);

    void defaultAddressSuccess(HttpResultBaseModel result);

    void getDataFail(String error);
}
