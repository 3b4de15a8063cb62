// Stand-in for the Umeng social SDK, a WeChat sign-in service (not served by any registry; a sign-in
// service is not rebuilt): only what this app calls.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Stand-in for Umeng's authorisation listener (part of the WeChat sign-in service stand-in; not served by
 * any registry): the callbacks this app implements.
 */
public interface UMAuthListener {
    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
