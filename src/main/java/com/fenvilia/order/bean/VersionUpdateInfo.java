/*
 * Version update response: data holds the newer build's versionCode and versionName, a
 * description, the download url and the upgrade flag. Only getters exist, so all values come from
 * the deserialized response.
 */
package com.fenvilia.order.bean;

/**
 * 版本更新信息
 * data : {"versionCode":2,"versionName":"1.1","desc":"...","url":"http://.../app.apk","upgrade":0}
 */
public class VersionUpdateInfo extends BaseData {

    private UpdataInfo data;

    public UpdataInfo getData() {
        return data;
    }

    public static class UpdataInfo {
        private int versionCode;
        private String versionName;
        private String desc;
        private String url;
        /**
         * 1 为强制更新
         */
        private int upgrade;

        /**
         * versionCode is a number, so it can be compared directly with an installed version code,
         * unlike versionName.
         */
        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDesc() {
            return desc;
        }

        public String getUrl() {
            return url;
        }

        public int getUpgrade() {
            return upgrade;
        }
    }
}
