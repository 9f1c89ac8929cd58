/*
 * Carries release notes for one version: the version number as a string, the update text, and the
 * update time as a long. Values are stored without checks, and the class implements Serializable.
 */
package com.bririzo.ecloundmome_te.model.app;

import java.io.Serializable;

public class VersionIntroduction implements Serializable{
    private String versionNumber;
    private String updateContent;
    private long updateTime;

    public String getVersionNumber() {
        return versionNumber;
    }

    public void setVersionNumber(String mVersionNumber) {
        versionNumber = mVersionNumber;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String mUpdateContent) {
        updateContent = mUpdateContent;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long mUpdateTime) {
        updateTime = mUpdateTime;
    }
}
