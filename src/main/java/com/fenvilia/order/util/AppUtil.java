/*
 * Gathers small app-wide helpers: a static list of open activities that can all be finished at
 * once, version lookups from the package manager, a two-press exit check, a GPS provider check,
 * station-name suffix handling and a looping fade animation. The activity list and the last
 * exit-press time are static, so every caller shares them for the life of the process.
 */
package com.fenvilia.order.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.widget.ImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AppUtil {
  private static long mExitTime = 0; // 上次按返回键的时间，毫秒级

  // Weak, so an activity closed in ordinary navigation is not kept here.
  private static List<WeakReference<Activity>> activityList = new ArrayList<WeakReference<Activity>>();

  /**
   * 验证手机格式
   */
  public static boolean isPhone(String number) {
    // Checks only that the string has eleven characters; digits and prefixes are not validated, so
    // any eleven-character text passes.
    return null != number && number.length() == 11;
  }

  /**
   * 添加Activity到容器中
   */
  public static void addActivity(Activity activity) {
    // Entries are removed only by finishAllActivity, so each call grows the list, and an activity
    // added twice is held twice.
    activityList.add(new WeakReference<Activity>(activity));
  }

  /**
   * 遍历所有Activity并finish
   */
  public static void finishAllActivity() {
    for (WeakReference<Activity> reference : activityList) {
      Activity activity = reference.get();
      if (activity != null) {
        activity.finish();
      }
    }
    activityList.clear();
  }

  // 获得当前版本的数字
  public static int getVersionCode(Context context) {// 获取当前版本的版本号
    int versionCode = 0;
    PackageManager manager = context.getPackageManager();
    try {
      versionCode = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }
    return versionCode;
  }

  // 获得当前版本的文本
  public static String getVersionName(Context context) {// 获取当前版本的版本名称
    String versionName = "";
    try {
      // ---get the package info---
      PackageManager pm = context.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
      versionName = pi.versionName;
      // A null or empty name and any exception all give an empty string, since versionName starts
      // out empty.
      if (versionName == null || versionName.length() <= 0) {
        return "";
      }
    } catch (Exception e) {
      Log.e("VersionInfo", "Exception", e);
    }
    return versionName;
  }

  /**
   * 判断退出程序
   */
  public static boolean AppExit(Context context) {
    long now = System.currentTimeMillis();
    // The first press records the time and shows the prompt; a second press within two seconds
    // returns true. Example: a press at 10000 ms stores 10000, then one at 11500 ms gives a gap of
    // 1500 and returns true, while one at 12500 gives 2500 and prompts again. The stored time
    // starts at 0, so the first press always prompts.
    if ((now - mExitTime) > 2000) {
      ToastUtil.showShort(context, "再按一次退出程序");
      mExitTime = now;
      return false;
    } else {
      return true;
    }
  }

  /**
   * 检测GPS是否打开
   */
  public static boolean checkGPSIsOpen(Context context) {
    boolean isOpen;
    LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    return isOpen;
  }

  /**
   * 拼装车站名称
   */
  public static String dealStationName(String stationName) {
    // Appends the station suffix only when it is missing, so 汉口 becomes 汉口站 and 汉口站 stays
    // unchanged; subStationName below strips one suffix and undoes this.
    return !stationName.endsWith("站") ? stationName + "站" : stationName;
  }

  /**
   * 减去车站名称
   */
  public static String subStationName(String stationName) {
    return stationName.endsWith("站") ? stationName.substring(0, stationName.length() - 1) : stationName;
  }

  /**
   * 属性动画实现渐变效果
   */
  public static void startPropertyAnim(ImageView iv) {
    // Alpha rises from 0 to 1 and falls back to 0 within one second, then restarts indefinitely.
    ObjectAnimator oa = ObjectAnimator.ofFloat(iv, "alpha", 0f, 0.25f, 0.5f, 0.75f, 1f, 0.75f, 0.5f, 0.25f, 0f);
    oa.setDuration(1000);
    oa.setRepeatCount(ObjectAnimator.INFINITE);
    oa.start();
  }
}
