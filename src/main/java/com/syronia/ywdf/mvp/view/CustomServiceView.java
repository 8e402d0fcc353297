/*
 * Callbacks for loading the customer service list as HttpResultCustomService, or an error string
 * on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.customService.HttpResultCustomService;

/**
 * 客服
 */
public interface CustomServiceView extends BaseView{
    void getServiceListSuccess(HttpResultCustomService result);

    void getDataFail(String error);
}
