/*
 * Callbacks for loading advertisements: an HttpResultAdvertisement on success, or an error string
 * on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.advertisement.HttpResultAdvertisement;

public interface AdvertisementView extends BaseView {
    void getAdsSuccess(HttpResultAdvertisement result);

    void getDataFail(String error);
}
