/*
 * Mutable state for one goods item on the review form: the rating and text the user enters, the
 * local pictures waiting to upload, their addresses once uploaded, and the adapter that shows
 * them. Getters and setters are plain, so nothing keeps images in step with pictureInfoList;
 * whoever finishes the upload must set images.
 */
package com.syronia.ywdf.mvp.model.reviews;

import com.syronia.ywdf.adapter.Adapter4PhotoAdd;
import com.syronia.ywdf.model.PictureInfo;

import java.util.List;

/**
 * One goods item being reviewed on the review screen, with its pictures and their grid adapter.
 */
public class ReviewsModel {
    private String goods_id;//商品id
    /**
     * The rating is an int here, unlike the string rating in ReviewsDetail.
     */
    private int rating;//评分
    private String content;//评论内容
    private String images;//上传后的图片地址
    private List<PictureInfo> pictureInfoList;//待上传的图片
    /**
     * Unlike the other models, this class is not Serializable and holds a view adapter.
     */
    private Adapter4PhotoAdd adapter4PhotoAdd;//图片列表适配器

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<PictureInfo> getPictureInfoList() {
        return pictureInfoList;
    }

    public void setPictureInfoList(List<PictureInfo> pictureInfoList) {
        this.pictureInfoList = pictureInfoList;
    }

    public Adapter4PhotoAdd getAdapter4PhotoAdd() {
        return adapter4PhotoAdd;
    }

    public void setAdapter4PhotoAdd(Adapter4PhotoAdd adapter4PhotoAdd) {
        this.adapter4PhotoAdd = adapter4PhotoAdd;
    }
}
