/*
 * Maps a member sign-in and points response. The data object is kept private and read through
 * getters and setters. It is Serializable, so it can be placed in a Bundle or Intent as a whole.
 * It also carries the upcoming per-day rewards, which the sample lists as day and points pairs.
 */
package com.fenvilia.order.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberIntegral extends BaseData {


    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * sign_in_days : 5
         * sign_in_max_days : 30
         * is_sign_in : 0
         * last_sign_in_date : 2016-04-12 15:34:18
         * points : 0
         * sign_in_next_day_list : [{"day":1,"points":10},{"day":2,"points":10},{"day":3,"points":10},{"day":4,"points":10},{"day":5,"points":10},{"day":6,"points":10},{"day":7,"points":10},{"day":8,"points":10},{"day":9,"points":10},{"day":10,"points":10}]
         */

        private int sign_in_days;
        private int sign_in_max_days;
        /**
         * Kept as an int flag: isSignInDay treats only 1 as signed in, so the sample value 0, or
         * any other number, reads as false.
         */
        private int is_sign_in;
        /**
         * Kept as raw text in the sample's "yyyy-MM-dd HH:mm:ss" layout; nothing here parses it.
         */
        private String last_sign_in_date;
        private int points;
        private List<SignInDayItem> sign_in_next_day_list;

        public int getSign_in_days() {
            return sign_in_days;
        }

        public void setSign_in_days(int sign_in_days) {
            this.sign_in_days = sign_in_days;
        }

        public int getSign_in_max_days() {
            return sign_in_max_days;
        }

        /**
         * Reads the int flag as a boolean: 1 gives true and every other value gives false.
         */
        public boolean isSignInDay() {
            return is_sign_in == 1;
        }

        public void setSign_in_max_days(int sign_in_max_days) {
            this.sign_in_max_days = sign_in_max_days;
        }

        public int getIs_sign_in() {
            return is_sign_in;
        }

        public void setIs_sign_in(int is_sign_in) {
            this.is_sign_in = is_sign_in;
        }

        public String getLast_sign_in_date() {
            return last_sign_in_date;
        }

        public void setLast_sign_in_date(String last_sign_in_date) {
            this.last_sign_in_date = last_sign_in_date;
        }

        public int getPoints() {
            return points;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        /**
         * Never returns null. When the list is absent, a new empty ArrayList is built on each
         * call, so items added to that result are not stored in the bean; use the setter to keep a
         * list.
         */
        public List<SignInDayItem> getSign_in_next_day_list() {
            return sign_in_next_day_list == null? new ArrayList<SignInDayItem>() : sign_in_next_day_list;
        }

        public void setSign_in_next_day_list(List<SignInDayItem> sign_in_next_day_list) {
            this.sign_in_next_day_list = sign_in_next_day_list;
        }


    }
}
