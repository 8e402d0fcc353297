/*
 * Shop response whose data is a single int; it is 0 when absent.
 */
package com.syronia.ywdf.mvp.model;

public class HttpResultBaseInt extends BaseModel {
    private int data;

    public int getData() {
        return data;
    }
}
