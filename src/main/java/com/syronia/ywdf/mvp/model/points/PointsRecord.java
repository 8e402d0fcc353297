/*
 * One points change with its note, the points before and after, and its time, all read through
 * getters.
 */
package com.syronia.ywdf.mvp.model.points;

import java.io.Serializable;

public class PointsRecord implements Serializable {
    private String msg;//变动说明
    /**
     * The size of the change is not stored; it comes from comparing these two strings.
     */
    private String original_integral;//变动前积分
    private String new_integral;//变动后积分
    private String add_time_time;//变动时间

    public String getMsg() {
        return msg;
    }

    public String getOriginal_integral() {
        return original_integral;
    }

    public String getNew_integral() {
        return new_integral;
    }

    public String getAdd_time_time() {
        return add_time_time;
    }
}
