/*
 * Callbacks for search keywords as HttpResultSearchKey, or an error string.
 */
package com.syronia.ywdf.mvp.view;

import com.syronia.ywdf.mvp.model.search.HttpResultSearchKey;

public interface SearchKeyView extends BaseView {
    void getDataSuccess(HttpResultSearchKey result);

    void getDataFail(String error);
}
