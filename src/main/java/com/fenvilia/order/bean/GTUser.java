/*
 * Maps a response with an int code, a message and a data object holding one user_id string.
 */
package com.fenvilia.order.bean;

public class GTUser {

    /**
     * code : 0
     * message :
     * data : {"user_id":"..."}
     */

    public int code;
    public String message;
    public DataBean data;

    public static class DataBean {
        public String user_id;
    }
}
