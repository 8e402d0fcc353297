/*
 * Pairs a list of DataGift with an int flag, is_convert_nd, which reads 0 when unset; the list is
 * null until setData and is returned without copying.
 */
package com.syronia.ywdf.mvp.model.gift;

import java.io.Serializable;
import java.util.List;

/**
 * 预览礼品卡数据
 */
public class DataGift2 implements Serializable {
    private int is_convert_nd;
    private List<DataGift> data;

    public List<DataGift> getData() {
        return data;
    }

    public void setData(List<DataGift> data) {
        this.data = data;
    }

    public int getIs_convert_nd() {
        return is_convert_nd;
    }

    public void setIs_convert_nd(int is_convert_nd) {
        this.is_convert_nd = is_convert_nd;
    }
}
