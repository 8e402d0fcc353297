/*
 * Response carrying the hot search keywords as a plain string list in data.
 */
package com.syronia.ywdf.mvp.model.search;

import com.syronia.ywdf.mvp.model.BaseModel;

import java.util.List;

public class HttpResultSearchKey extends BaseModel {
    private List<String> data;//热门搜索关键词

    public List<String> getData() {
        return data;
    }
}
