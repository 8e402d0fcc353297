/*
 * Company application data: company name, contact person, telephone and uscc, all as strings.
 */
package com.syronia.ywdf.mvp.model.applyCompany;

import java.io.Serializable;

public class DataApplyCompany implements Serializable {
    private String company;
    private String contacts;
    private String telephone;
    private String uscc;

    public String getCompany() {
        return company;
    }

    public String getContacts() {
        return contacts;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUscc() {
        return uscc;
    }
}
