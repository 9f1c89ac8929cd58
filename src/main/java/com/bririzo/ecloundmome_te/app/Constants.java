/*
 * Holds the server addresses and the folders on external storage that the app writes to. BASE_URL
 * and BASE_FILE_URL are built from SERVER once, when the class loads, so assigning SERVER later
 * leaves them unchanged.
 */
package com.bririzo.ecloundmome_te.app;

import android.os.Environment;

/**
 * 服务器地址与本地目录。服务器地址默认指向本机, 可由系统属性 app.server 改写。
 */
public class Constants {

    public static String SERVER = System.getProperty("app.server", "http://127.0.0.1:8080");

    /** 接口地址, systemTime 以 ?service=systemTime 追加 */
    public static String BASE_URL = SERVER + "/api";

    /** 文件上传地址 */
    public static String BASE_FILE_URL = SERVER + "/upload";

    /**
     * Each local path below is built from this root and ends with a slash, so a file name can be
     * appended directly.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ecloundmome_te/";

    public static final String CACHE_PATH = ROOT_PATH + "cache/";

    public static final String APK_PATH = CACHE_PATH + "ecloundmome_te.apk";

    public static final String IMAGE_ROOT_PATH = ROOT_PATH + "image/";

    public static final String IMAGE_THUMBNAIL_PATH = IMAGE_ROOT_PATH + "thumbnail/";
}
