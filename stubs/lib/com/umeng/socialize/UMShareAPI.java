// Stand-in for the Umeng social SDK, a WeChat sign-in service (not served by any registry; a sign-in
// service is not rebuilt): only what this app calls. It answers every sign-in with a new random access
// token and openid.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for Umeng's UMShareAPI, the WeChat sign-in service (a sign-in service is not rebuilt; not
 * served by any registry): only the members this app calls. Every authorisation succeeds: on the main
 * thread the listener gets onStart, then onComplete with a new random "access_token" and "openid"
 * (the keys the app reads), which the app then hands to WeChat's sns/userinfo.
 */
public class UMShareAPI {

    /**
     * The action code passed to the listener for an authorisation.
     */
    private static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("access_token", UUID.randomUUID().toString().replace("-", ""));
        data.put("openid", "o" + UUID.randomUUID().toString().replace("-", ""));
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_AUTHORIZE, data);
            }
        });
    }
}
