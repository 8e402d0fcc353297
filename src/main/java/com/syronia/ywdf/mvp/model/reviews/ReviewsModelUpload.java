package com.syronia.ywdf.mvp.model.reviews;

import java.io.Serializable;

/**
 * One entry of the "comments" JSON array sent when saving reviews.
 */
public class ReviewsModelUpload implements Serializable {
    private String goods_id;//商品id
    private int rating;//评分
    private String content;//评论内容
    private String images;//图片地址，逗号分隔

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
