/*
 * Read-only shipment record: the carrier's icon, name and phone, the tracking number and the state
 * as Strings, plus its list of Traces. traces stays null if never filled, so check it before
 * iterating, and compare the text state with equals.
 */
package com.syronia.ywdf.mvp.model.logistics;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息
 */
public class LogisticsInfo implements Serializable {
    private String icon;//快递公司图标
    private String name;//快递公司名称
    private String express_number;//快递单号
    private String tel;//快递公司电话
    private String state;//物流状态
    private List<Traces> traces;//物流轨迹

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getExpress_number() {
        return express_number;
    }

    public String getTel() {
        return tel;
    }

    public String getState() {
        return state;
    }

    public List<Traces> getTraces() {
        return traces;
    }
}
