/*
 * One entry of OrderInfo's extension_data list: a name, a price held as a String and an int type,
 * exposed through getters only.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class ExtensionData implements Serializable {
    private String name;
    private String price;
    private int type;

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public int getType() {
        return type;
    }
}
