// Stand-in for the Umeng social SDK, a WeChat sign-in service (not served by any registry; a sign-in
// service is not rebuilt): only what this app calls.
package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's platform enum (part of the WeChat sign-in service stand-in; not served by any
 * registry): the one platform this app names.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
