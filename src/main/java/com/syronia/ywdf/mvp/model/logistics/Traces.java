/*
 * One logistics trace entry, a station and a time, both kept as unparsed strings.
 */
package com.syronia.ywdf.mvp.model.logistics;

import java.io.Serializable;

public class Traces implements Serializable {
    /**
     * Field names start with a capital letter, so the setters assign them without this and the
     * parameter names differ only in case.
     */
    private String AcceptStation;
    private String AcceptTime;

    public String getAcceptStation() {
        return AcceptStation;
    }

    public void setAcceptStation(String acceptStation) {
        AcceptStation = acceptStation;
    }

    public String getAcceptTime() {
        return AcceptTime;
    }

    public void setAcceptTime(String acceptTime) {
        AcceptTime = acceptTime;
    }
}
