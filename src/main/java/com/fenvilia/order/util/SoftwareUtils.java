/*
 * Checks whether external storage is mounted, builds the path of a downloaded APK at the storage
 * root, and starts the system installer for that file.
 */
package com.fenvilia.order.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 安装包下载与安装
 */
public class SoftwareUtils {

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 下载的安装包放在外部存储根目录
     */
    public static String getApkFilePath(String apkName) {
        return new File(Environment.getExternalStorageDirectory(), apkName).getAbsolutePath();
    }

    public static void startInstall(Context context, String apkName) {
        File apk = new File(getApkFilePath(apkName));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the installer start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        // From N on, a file Uri handed to another app throws, so a content Uri from the package's
        // ".fileprovider" authority is used with read permission granted; older versions use the
        // plain file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
