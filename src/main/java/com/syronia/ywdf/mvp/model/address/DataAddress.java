/*
 * One delivery address as the shop returns it. Province, city and county each come as a value plus
 * a matching _name field. is_default is a string, not a boolean. There are getters only, no
 * setters.
 */
package com.syronia.ywdf.mvp.model.address;

import java.io.Serializable;

public class DataAddress implements Serializable {
    private String id;
    private String name;
    private String tel;
    private String province;
    private String city;
    private String county;
    private String address;
    private String province_name;
    private String city_name;
    private String county_name;
    private String is_default;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getAddress() {
        return address;
    }

    public String getProvince_name() {
        return province_name;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCounty_name() {
        return county_name;
    }

    public String getIs_default() {
        return is_default;
    }
}
