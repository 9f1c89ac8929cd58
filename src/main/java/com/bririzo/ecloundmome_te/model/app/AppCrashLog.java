/*
 * Holds one crash report: a time value, the log text, the Android version and the device name,
 * each stored through a plain setter without checks.
 */
package com.bririzo.ecloundmome_te.model.app;

public class AppCrashLog {

    /**
     * Stored as a long, and any value including zero is accepted.
     */
    private long time;
    private String log;
    private String androidVersion;
    private String deviceName;

    public String getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(String mAndroidVersion) {
        androidVersion = mAndroidVersion;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String mDeviceName) {
        deviceName = mDeviceName;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String mLog) {
        log = mLog;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long mTime) {
        time = mTime;
    }
}
