/*
 * Callbacks for loading categories as HttpResultCategory, or an error string on failure.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.category.HttpResultCategory;

public interface CategoryView extends BaseView {
    void getCategorySuccess(HttpResultCategory result);

    void getDataFail(String error);
}
