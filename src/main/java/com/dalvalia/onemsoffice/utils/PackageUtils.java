/*
 * Reads this app's PackageInfo to expose its version code and name, and checks by package name
 * whether another package is installed.
 */
package com.dalvalia.onemsoffice.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 包工具类
 *
 */
public class PackageUtils {

    /**
     * 获取包信息
     */
    public static PackageInfo getPackageInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            // Any exception is printed and turns into a null result.
            return pm.getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        // getPackageInfo returns null on failure, and then this line throws NullPointerException.
        return getPackageInfo(context).versionCode;
    }

    /**
     * 获取版本名称
     */
    public static String getVersionName(Context context) {
        // Throws NullPointerException when getPackageInfo returns null.
        return getPackageInfo(context).versionName;
    }

    /**
     * 该应用当前是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageInstall) {
        PackageManager pm = context.getPackageManager();
        boolean installed;
        // Only NameNotFoundException maps to false; any other exception propagates out of the
        // method.
        try {
            // Returns true when the lookup succeeds, whatever the versionCode.
            installed = (pm.getPackageInfo(packageInstall, 1) != null);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }


}
