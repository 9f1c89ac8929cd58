/*
 * Opens the system installer for an APK file, but only after checking it against the installed
 * copy of this app. It compares package names and signing certificates, and on API 24 and later
 * hands the file to the installer through a FileProvider URI.
 */
package com.bririzo.ecloundmome_te.control.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Arrays;

/**
 * 安装更新包
 */
public class APKUtils {

    /**
     * 安装包须与已安装的本应用同包名、同签名, 否则不安装。
     *
     * @return 0 已打开安装界面, -1 包无法解析或签名不一致
     */
    public static int install(Context mContext, String apkPath) {
        PackageManager pm = mContext.getPackageManager();
        // Returns null when the file cannot be parsed as a package.
        PackageInfo mApk = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        PackageInfo mInstalled;
        try {
            // Looks up this app's own package, which normally exists, so the catch is a fallback.
            mInstalled = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
        // Rejects an APK with no signatures even though an empty array would compare equal to
        // another empty array.
        if (mApk == null || !mContext.getPackageName().equals(mApk.packageName)
                || mApk.signatures == null || mApk.signatures.length == 0
                || !Arrays.equals(mApk.signatures, mInstalled.signatures)) {
            return -1;
        }
        File mFile = new File(apkPath);
        Intent mIntent = new Intent(Intent.ACTION_VIEW);
        // Needed because mContext may not be an Activity, and starting an activity from another
        // context requires a new task.
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri mUri;
        if (Build.VERSION.SDK_INT >= 24) {
            // 7.0起不能把 file:// 交给别的应用
            mUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mFile);
            // Lets the installer read the content URI without holding storage permission itself.
            mIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            mUri = Uri.fromFile(mFile);
        }
        mIntent.setDataAndType(mUri, "application/vnd.android.package-archive");
        mContext.startActivity(mIntent);
        return 0;
    }
}
