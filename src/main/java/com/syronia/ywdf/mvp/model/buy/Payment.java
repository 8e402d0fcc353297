/*
 * Read-only pair of a String id and a name; with no setters, both stay null until the object is
 * filled.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class Payment implements Serializable {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
