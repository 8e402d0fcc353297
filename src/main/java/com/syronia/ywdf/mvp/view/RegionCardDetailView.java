/*
 * Callbacks for card detail as HttpResultCardDetail, or an error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.cardDetail.HttpResultCardDetail;

public interface RegionCardDetailView extends BaseView {
    void getCardSuccess(HttpResultCardDetail result);

    void getDataFail(String error);
}
