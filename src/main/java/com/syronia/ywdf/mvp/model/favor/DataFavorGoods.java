/*
 * Carries a single int status, which reads 0 if never set.
 */
package com.syronia.ywdf.mvp.model.favor;

import java.io.Serializable;

public class DataFavorGoods implements Serializable {
    private int status;

    public int getStatus() {
        return status;
    }
}
