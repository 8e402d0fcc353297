/*
 * Serializable bundle of five string parameters for a buy request, with plain accessors and no
 * validation. Every field starts as null, so a caller must set each one it needs before the object
 * is used.
 */
package com.syronia.ywdf.mvp.model.buy;

import java.io.Serializable;

public class HttpParamBuy implements Serializable{
    private String user_id;
    private String buy_type;
    /**
     * ids is a single String, not a list, so any joining of several ids is left to whoever calls
     * setIds.
     */
    private String ids;
    private String application_client_type;
    private String application;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public String getApplication_client_type() {
        return application_client_type;
    }

    public void setApplication_client_type(String application_client_type) {
        this.application_client_type = application_client_type;
    }

    public String getApplication() {
        return application;
    }

    public void setApplication(String application) {
        this.application = application;
    }
}
