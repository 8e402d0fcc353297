/*
 * Wraps one promotion image address, exposed by a single getter.
 */
package com.syronia.ywdf.mvp.model.promotion;

import java.io.Serializable;

public class PromotionCoupon implements Serializable {
    private String images;//图片地址

    public String getImages() {
        return images;
    }
}
