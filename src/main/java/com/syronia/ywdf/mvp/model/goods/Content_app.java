/*
 * Holds one image address string, read only through getImages.
 */
package com.syronia.ywdf.mvp.model.goods;

import java.io.Serializable;

public class Content_app implements Serializable {
    private String images;//图片地址

    public String getImages() {
        return images;
    }
}
