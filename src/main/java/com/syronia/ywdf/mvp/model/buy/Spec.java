/*
 * Type and value string pair built through its setters; value is the only field that outside code
 * can read back.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class Spec implements Serializable {
    private String type;
    private String value;

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
