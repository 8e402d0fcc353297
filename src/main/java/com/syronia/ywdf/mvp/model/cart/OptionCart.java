/*
 * Holds one option value string for a cart line's spec list.
 */
package com.syronia.ywdf.mvp.model.cart;

import java.io.Serializable;

public class OptionCart implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
