/*
 * A single review held as read-only strings: author, text, rating, images and time.
 */
package com.syronia.ywdf.mvp.model.reviews;

import java.io.Serializable;

/**
 * 一条商品评论
 */
public class ReviewsDetail implements Serializable {
    private String avatar;//头像
    private String nickname;//昵称
    private String content;//评论内容
    /**
     * The rating is text, not a number, so it must be parsed before use.
     */
    private String rating;//评分，0到5
    /**
     * Splitting this with String.split on an empty value gives one empty element, not zero.
     */
    private String images;//评论图片，逗号分隔
    private String add_time;//评论时间，秒

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public String getRating() {
        return rating;
    }

    public String getImages() {
        return images;
    }

    public String getAdd_time() {
        return add_time;
    }
}
