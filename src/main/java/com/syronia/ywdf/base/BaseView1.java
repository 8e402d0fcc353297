/*
 * Contract for screens that display errors, error codes and a loading state.
 */
package com.syronia.ywdf.base;

public interface BaseView1 {
    //显示错误信息
    void showError(String msg);

    //错误码
    void onErrorCode(BaseModel1 model);

    void showLoading();

    void hideLoading();
}
