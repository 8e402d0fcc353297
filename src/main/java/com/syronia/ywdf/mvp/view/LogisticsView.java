/*
 * Callbacks for logistics data as HttpResultLogistics, or an error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.logistics.HttpResultLogistics;

public interface LogisticsView extends BaseView{
    void getLogisticsSuccess(HttpResultLogistics result);

    void getDataFail(String error);
}
