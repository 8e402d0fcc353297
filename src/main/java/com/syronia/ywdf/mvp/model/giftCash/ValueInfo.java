/*
 * One denomination: its name string and the card face image string, both read-only.
 */
package com.syronia.ywdf.mvp.model.giftCash;

import java.io.Serializable;

public class ValueInfo implements Serializable {
    private String name;//面额
    private String images;//卡面图片

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }
}
