/*
 * Describes an available app version by its number, a download url and an MD5 string for the file.
 * Setters store values without checks, and the class is Serializable so it can go through Java
 * serialization.
 */
package com.bririzo.ecloundmome_te.model.app;

import java.io.Serializable;

// 关于版本

public class Version implements Serializable{

    private int versionNum;
    private String url;
    private String fileMd5;

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int mVersionNum) {
        versionNum = mVersionNum;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String mUrl) {
        url = mUrl;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String mFileMd5) {
        fileMd5 = mFileMd5;
    }
}
