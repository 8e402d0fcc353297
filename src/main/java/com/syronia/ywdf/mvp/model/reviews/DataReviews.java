/*
 * One page of goods reviews, with the overall review count and page count as ints plus that page's
 * reviews.
 */
package com.syronia.ywdf.mvp.model.reviews;

import java.io.Serializable;
import java.util.List;

/**
 * 商品评论列表
 */
public class DataReviews implements Serializable {
    private int total;//评论总数
    private int page_total;//总页数
    private List<ReviewsDetail> data;//评论

    public int getTotal() {
        return total;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<ReviewsDetail> getData() {
        return data;
    }
}
