/*
 * Starts other screens through explicit Intents. Each helper sets the target class against the
 * given Context, or against the Fragment's Context, and may attach a Bundle of extras. It then
 * starts the Activity either plainly or for a result. The for-result variants that take a Context
 * launch only when that Context is an Activity, so any other Context starts nothing. The Fragment
 * variants send the result back to that Fragment. goSelectStatonActivity packs the train and
 * carriage strings and opens the station picker for a result.
 */
package com.fenvilia.order.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.fenvilia.order.activity.StationSelectActivity;
import com.fenvilia.order.config.Statics;

/**
 * 公用工具类
 */
public class UIHelper {

    public static void jumpActivity(Context context, Class<?> cls) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        context.startActivity(intent);
    }

    /**
     * Reuses the caller's Intent, so its action, extras and flags are kept; only the target class
     * is overwritten.
     */
    public static void jumpIntentActivity(Context context, Class<?> cls, Intent data) {
        data.setClass(context, cls);
        context.startActivity(data);
    }

    public static void jumpActivity(Context context, Class<?> cls, Bundle bn) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(bn);
        context.startActivity(intent);
    }

    /**
     * Without an Activity there is no result channel, so the call is skipped rather than falling
     * back to a plain start.
     */
    public static void jumpActivityForResult(Context context, Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    public static void jumpActivityForResult(Context context, Class<?> cls, int requestCode,
                                             Bundle bn) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        intent.putExtras(bn);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Called on the Fragment, so onActivityResult is delivered to that Fragment rather than only
     * to its host Activity.
     */
    public static void jumpFragmentForResult(Fragment fragment, Class<?> cls, int requestCode,
                                             Bundle bn) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), cls);
        intent.putExtras(bn);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void jumpFragmentForResult(Fragment fragment, Class<?> cls, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(fragment.getContext(), cls);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * Like jumpIntentActivity, it changes and launches the supplied Intent itself.
     */
    public static void jumpActivityForResult(Context context, Class<?> cls, Intent intent, int requestCode) {
        intent.setClass(context, cls);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 站点
     * @param context
     * @param train
     * @param carriage
     */
    public void goSelectStatonActivity(Context context, String train, String carriage) {
        // This is an instance method, so callers need a UIHelper object. It relies on
        // jumpActivityForResult, so nothing opens unless context is an Activity.
        Bundle bn = new Bundle();
        bn.putString("carriage", carriage);
        bn.putString("train", train);
        // Request code STATION_SELECT: the calling Activity must check it in onActivityResult and
        // read the "train" and "carriage" extras under exactly these keys.
        UIHelper.jumpActivityForResult(context, StationSelectActivity.class, Statics.STATION_SELECT, bn);

    }

}
