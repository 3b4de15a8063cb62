/*
 * Profile fields read from the WeChat user info reply: openid, nickname, sex as a number and the
 * head image url; unlike the app's own responses it has no BaseData result code.
 */
package com.fenvilia.order.bean;

/**
 * 微信 sns/userinfo 返回的用户信息
 */
public class WXUserBean {

    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
