/*
 * Code and message that every shop response carries; the subclasses add a typed data field.
 */
package com.syronia.ywdf.mvp.model;

import java.io.Serializable;

public class BaseModel implements Serializable {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
