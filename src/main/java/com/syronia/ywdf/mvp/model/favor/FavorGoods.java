/*
 * A favorited goods entry with id, title, image and price as Strings. The isCheck flag is the only
 * mutable field; setCheck toggles it, and it stays false until set.
 */
package com.syronia.ywdf.mvp.model.favor;

import java.io.Serializable;

public class FavorGoods implements Serializable {
    private String goods_id;
    private String title;
    private String images;
    private String price;
    private boolean isCheck;

    public String getGoods_id() {
        return goods_id;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public String getPrice() {
        return price;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
