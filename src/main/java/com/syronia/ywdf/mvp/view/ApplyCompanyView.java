/*
 * Callbacks for fetching company application info, delivered as HttpResultApplyCompany, or an
 * error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.applyCompany.HttpResultApplyCompany;

/**
 * 申请公司
 */
public interface ApplyCompanyView extends BaseView {
    void getDataFail(String error);

    void getApplyCompanyInfoSuccess(HttpResultApplyCompany result);
}
