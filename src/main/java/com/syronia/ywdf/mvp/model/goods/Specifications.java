/*
 * Serializable wrapper around a list of ChooseInfo, stored and returned by reference; it reads
 * null until setChoose is called.
 */
package com.syronia.ywdf.mvp.model.goods;

import java.io.Serializable;
import java.util.List;

public class Specifications implements Serializable{
    private List<ChooseInfo> choose;

    public List<ChooseInfo> getChoose() {
        return choose;
    }

    public void setChoose(List<ChooseInfo> choose) {
        this.choose = choose;
    }
}
