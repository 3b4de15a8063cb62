/*
 * Member data returned on login, registration and WeChat login: data carries the session token and
 * a nested memberInfo with mobile and avatar. GTDinnerUtil.setLogin stores this DataBean as JSON
 * and its token under a separate key.
 */
package com.fenvilia.order.bean;

/**
 * 登录、注册、微信登录返回的会员信息
 * data : {"token":"...","memberInfo":{"mobile":"13800000000","avatar":"http://..."}}
 */
public class UserCenterReg extends BaseData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String token;
        private MemberInfoBean memberInfo;

        public String getToken() {
            return token;
        }

        public MemberInfoBean getMemberInfo() {
            return memberInfo;
        }
    }

    public static class MemberInfoBean {
        private String mobile;
        private String avatar;

        public String getMobile() {
            return mobile;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
