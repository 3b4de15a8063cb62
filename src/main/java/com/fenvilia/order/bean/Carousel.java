package com.fenvilia.order.bean;

import java.util.List;

/**
 * Fields mirror the JSON sample keys below; each ad_content holds an image file name.
 */
public class Carousel {

    /**
     * code : 0
     * message :
     * data : [{"ad_content":"1.jpg"},{"ad_content":"2.jpg"},{"ad_content":"3.jpg"},{"ad_content":"4.jpg"}]
     */

    public int code;
    public String message;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * ad_content : 1.jpg
         */

        public String ad_content;
    }
}
