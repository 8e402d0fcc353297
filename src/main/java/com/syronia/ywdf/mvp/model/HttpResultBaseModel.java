/*
 * Shop response whose data is a single string.
 */
package com.syronia.ywdf.mvp.model;

public class HttpResultBaseModel extends BaseModel {
    private String data;

    public String getData() {
        return data;
    }
}
