/*
 * Deletes everything inside the app's internal and external cache directories, recursing into
 * subfolders, while keeping the two directories themselves.
 */
package com.fenvilia.order.util;

import android.content.Context;

import java.io.File;

/**
 * 清理缓存
 */
public class CleanDataUtils {

    /**
     * 清空内部和外部缓存目录
     */
    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteDir(child);
            }
            // A subfolder is emptied by the recursive call first because File.delete does not
            // remove a non-empty directory.
            child.delete();
        }
    }
}
