/*
 * Builds signed request parameters, wraps JSON text as a request body, and reads and writes login
 * state in SharedPreferences through SpUtil. Signing copies the non-null values into a sorted map
 * and adds an MD5 sign computed over them plus Keys.SSA_ID. Login is judged only by a non-empty
 * stored token; setLogin writes the member object and its token together, while mobile and avatar
 * live under their own keys with separate setters.
 */
package com.fenvilia.order.util;

import android.content.Context;
import android.text.TextUtils;

import com.fenvilia.order.bean.UserCenterReg;
import com.fenvilia.order.config.Keys;
import com.fenvilia.order.config.Statics;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 请求参数签名及登录信息
 */
public class GTDinnerUtil {

    /**
     * 返回参数及其签名：按 key 排序拼成 k1=v1&k2=v2&key=SSA_ID，取 MD5 放在 sign 中。
     * 值为 null 的参数不发送。
     */
    public static Map<String, String> getSignMap(TreeMap<String, ?> params) {
        TreeMap<String, String> signMap = new TreeMap<>();
        StringBuilder sb = new StringBuilder();
        // A TreeMap iterates in ascending key order, so the signed text does not depend on how
        // params was filled; e.g. {b=2, a=1, c=null} signs "a=1&b=2&key=" followed by SSA_ID and
        // returns a, b and sign.
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            if (entry.getValue() == null) {
                continue;
            }
            String value = String.valueOf(entry.getValue());
            signMap.put(entry.getKey(), value);
            sb.append(entry.getKey()).append('=').append(value).append('&');
        }
        sb.append("key=").append(Keys.SSA_ID);
        signMap.put("sign", md5(sb.toString()));
        return signMap;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 keeps the digest positive, and %032x pads with leading zeros to 32
            // lowercase hex digits, which a plain toString(16) would drop.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static RequestBody getRequestBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static boolean isLogin(Context context) {
        return !TextUtils.isEmpty(SpUtil.getPrefString(context, Statics.TOKEN, ""));
    }

    /**
     * 保存登录的会员；null 为退出登录
     */
    public static void setLogin(Context context, UserCenterReg.DataBean user) {
        SpUtil.saveObject(context, Statics.USERINFO, user);
        // A null user stores an empty token, which makes isLogin return false.
        SpUtil.setPrefString(context, Statics.TOKEN, user == null ? "" : user.getToken());
    }

    public static String getMoblie(Context context) {
        return SpUtil.getPrefString(context, Statics.mobile, "");
    }

    public static void setMoblie(Context context, String mobile) {
        SpUtil.setPrefString(context, Statics.mobile, mobile);
    }

    public static String getAvatar(Context context) {
        return SpUtil.getPrefString(context, Statics.avatar, "");
    }

    public static void setAvatar(Context context, String avatar) {
        SpUtil.setPrefString(context, Statics.avatar, avatar);
    }
}
