/*
 * One home floor: id, names, description and large image as Strings, its RecommendGoods list, and
 * a select flag that only setSelect changes and that starts false.
 */
package com.syronia.ywdf.mvp.model.home;

import java.io.Serializable;
import java.util.List;

public class HomeCategory implements Serializable {
    private String id;//分类ID
    private String name;//分类名称
    private String vice_name;//副标题
    private String describe;//描述
    private String big_images;//楼层大图
    /**
     * goods stays null if never filled, so check it before iterating or taking its size.
     */
    private List<RecommendGoods> goods;//楼层商品
    private boolean select;//是否选中

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getVice_name() {
        return vice_name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getBig_images() {
        return big_images;
    }

    public List<RecommendGoods> getGoods() {
        return goods;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
