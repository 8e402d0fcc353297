/*
 * Id and name strings plus an isSelect flag; only the flag has a setter, and it starts false on
 * each new instance.
 */
package com.syronia.ywdf.mvp.model.festival;

import java.io.Serializable;

public class FestivalInfo implements Serializable {
    private String id;
    private String name;
    private boolean isSelect;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
