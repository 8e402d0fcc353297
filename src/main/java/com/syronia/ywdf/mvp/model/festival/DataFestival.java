/*
 * Carries two independent lists, FestivalInfo entries and BannerInfo entries from the home model
 * package; both are null until set, and the getters return the stored lists, not copies.
 */
package com.syronia.ywdf.mvp.model.festival;

import com.syronia.ywdf.mvp.model.home.BannerInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 节日礼品信息
 */
public class DataFestival implements Serializable {
    private List<FestivalInfo> festivals;

    private List<BannerInfo> banner_list;

    public List<BannerInfo> getBanner_list() {
        return banner_list;
    }

    public void setBanner_list(List<BannerInfo> banner_list) {
        this.banner_list = banner_list;
    }

    public List<FestivalInfo> getFestivals() {
        return festivals;
    }

    public void setFestivals(List<FestivalInfo> festivals) {
        this.festivals = festivals;
    }
}
