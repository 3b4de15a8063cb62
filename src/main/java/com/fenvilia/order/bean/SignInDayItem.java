/*
 * One day of the sign-in strip, its date and points; Serializable, so it can be put into an Intent
 * or Bundle.
 */
package com.fenvilia.order.bean;

import java.io.Serializable;

/**
 * 签到条中的一天
 * date : 2018-12-12
 * points : 10
 */
public class SignInDayItem implements Serializable {

    private String date;
    private int points;

    public String getDate() {
        return date;
    }

    public int getPoints() {
        return points;
    }
}
