/*
 * Thin wrappers over Glide that load a url or a resource into an ImageView, optionally with a
 * placeholder or a circular crop; Glide.with(context) ties each request to that context's
 * lifecycle.
 */
package com.fenvilia.order.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载（Glide）
 */
public class ImageLoader {

    public static void displayImageUrl(ImageView iv, String url, int placeholder, Context context) {
        // The same resource is shown while loading and when loading fails.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(iv);
    }

    public static void displayImageUrl(ImageView iv, String url, Context context) {
        Glide.with(context).load(url).into(iv);
    }

    public static void loadCircle(Context context, String url, ImageView iv) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(iv);
    }

    /**
     * 加载资源中的 gif（静态图同样显示）
     */
    public static void loadGif(Context context, int resId, ImageView iv) {
        Glide.with(context).load(resId).into(iv);
    }
}
