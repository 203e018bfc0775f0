/*
 * Identifies a recorded activity to the server, together with the app and OS build that recorded
 * it. Its fields are plain strings plus one int, each sent under the snake_case key given by
 * @SerializedName.
 */
package com.rennetix.models.wrappers;

import com.google.gson.annotations.SerializedName;

/**
 * Body asking whether an activity was already created; an activity is known by its start time
 * and the device it was recorded on.
 */
public class CheckStatusWrapper {

    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("device_model")
    private String deviceModel;
    @SerializedName("os_type")
    private String osType;
    @SerializedName("os_version")
    private String osVersion;
    /**
     * The activity is identified by this value together with the device, so a retry must send
     * exactly the same text, format included.
     */
    @SerializedName("start_time")
    private String startTime;
    /**
     * A primitive int, so it is always sent, as 0 if never set.
     */
    @SerializedName("version_code")
    private int versionCode;

    public String getAppVersion() {
        return appVersion;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
