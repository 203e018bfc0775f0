/*
 * Holds one ride for three uses at once: Gson maps it to and from the server's JSON by the
 * snake-case names, Sugar stores it as a table row, and Android passes it between screens as a
 * Parcel. Every field, even one with no getter, reaches the JSON, because Gson reads fields
 * directly; user is kept out of the table, and synced out of the JSON. writeToParcel and the
 * Parcel constructor walk the same fields in the same order, starting with the feed item type
 * inherited from BaseFeedItem, so a new field must go in at the same spot in both.
 */
package com.rennetix.models.v2;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.orm.dsl.Ignore;
import com.orm.dsl.Table;
import com.rennetix.models.feed.BaseFeedItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricUtils;

import java.util.Locale;

/**
 * A ride, in the feed and in the ACTIVITY table until it is uploaded. id is the local row id and
 * activityId the server's, 0 before upload. Distance in kilometres, speeds in km/h, elevations in
 * metres, temperatures in Celsius, times in seconds; startTime is UTC
 * "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", createdAt UTC "yyyy-MM-dd HH:mm:ss". Heart rate and cadence stay
 * null when not measured. synced is the upload state shown in the feed: -1 none, 0 uploading,
 * 1 failed, 2 just uploaded.
 */
@Table
public class Activity extends BaseFeedItem implements Parcelable {

    @SerializedName("activity_id")
    private int activityId;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("bike_id")
    private Integer bikeId;
    @SerializedName("cadence_avg")
    private Integer cadenceAvg;
    @SerializedName("cadence_max")
    private Integer cadenceMax;
    @SerializedName("cadence_min")
    private Integer cadenceMin;
    @SerializedName("created_at")
    private String createdAt;
    /**
     * Optional; getRideImagePath uses it only in the dark theme and only when it is non-empty.
     */
    @SerializedName("dark_image")
    private String darkImage;
    private String data;
    @SerializedName("device_model")
    private String deviceModel;
    private float distance;
    @SerializedName("elevation_gain")
    private int elevationGain;
    @SerializedName("elevation_loss")
    private int elevationLoss;
    @SerializedName("elevation_max")
    private int elevationMax;
    @SerializedName("elevation_min")
    private int elevationMin;
    @SerializedName("gpx_path")
    private String gpxPath;
    @SerializedName("grade_avg")
    private float gradeAvg;
    @SerializedName("grade_max")
    private float gradeMax;
    @SerializedName("grade_min")
    private float gradeMin;
    @SerializedName("heart_rate_avg")
    private Integer heartRateAvg;
    @SerializedName("heart_rate_max")
    private Integer heartRateMax;
    @SerializedName("heart_rate_min")
    private Integer heartRateMin;
    /**
     * A Long, not a long, so it can be null for a row not yet saved; writeValue and readValue
     * carry that null through a Parcel.
     */
    private Long id;
    @SerializedName("kms_active")
    private boolean kmsActive;
    @SerializedName("light_image")
    private String lightImage;
    @SerializedName("os_type")
    private String osType;
    @SerializedName("os_version")
    private String osVersion;
    @SerializedName("power_avg")
    private int powerAvg;
    @SerializedName("power_max")
    private int powerMax;
    @SerializedName("power_min")
    private int powerMin;
    @SerializedName("speed_avg")
    private float speedAvg;
    @SerializedName("speed_max")
    private float speedMax;
    @SerializedName("start_time")
    private String startTime;
    @SerializedName("strava_upload")
    private int stravaUpload;
    @SerializedName("strava_uploaded")
    private boolean stravaUploaded;
    /**
     * Gson skips transient fields, so the upload state never goes to the server; an Activity built
     * by the no-arg constructor, which Gson also uses, starts at -1, while one rebuilt from a
     * Parcel takes the written value.
     */
    private transient int synced = -1;
    @SerializedName("temperature_avg")
    private int temperatureAvg;
    @SerializedName("temperature_max")
    private int temperatureMax;
    @SerializedName("temperature_min")
    private int temperatureMin;
    /**
     * A stored string, separate from the app theme that getRideImagePath checks.
     */
    private String theme;
    @SerializedName("time_moving")
    private int timeMoving;
    @SerializedName("time_total")
    private int timeTotal;
    private String title;
    @SerializedName("total_ascent")
    private int totalAscent;
    @SerializedName("total_descent")
    private int totalDescent;
    @Ignore
    private User user;
    @SerializedName("version_code")
    private int versionCode;

    /**
     * Needed by Sugar and by Gson to create instances; field initializers such as synced = -1 run
     * here.
     */
    public Activity() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; a Parcel has no field names, so
     * one slip shifts every later value into the wrong field.
     */
    protected Activity(Parcel in) {
        setType(in.readInt());
        activityId = in.readInt();
        appVersion = in.readString();
        // readValue returns the boxed Integer or null as written, so an unmeasured value stays
        // null rather than becoming 0.
        bikeId = (Integer) in.readValue(Integer.class.getClassLoader());
        cadenceAvg = (Integer) in.readValue(Integer.class.getClassLoader());
        cadenceMax = (Integer) in.readValue(Integer.class.getClassLoader());
        cadenceMin = (Integer) in.readValue(Integer.class.getClassLoader());
        createdAt = in.readString();
        darkImage = in.readString();
        data = in.readString();
        deviceModel = in.readString();
        // readFloat and readInt must match the write calls one for one; swapping a type shifts the
        // position of every later value.
        distance = in.readFloat();
        elevationGain = in.readInt();
        elevationLoss = in.readInt();
        elevationMax = in.readInt();
        elevationMin = in.readInt();
        gpxPath = in.readString();
        gradeAvg = in.readFloat();
        gradeMax = in.readFloat();
        gradeMin = in.readFloat();
        // Same null-keeping read as the cadence values, so a ride with no heart rate measured
        // keeps null here too.
        heartRateAvg = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateMax = (Integer) in.readValue(Integer.class.getClassLoader());
        heartRateMin = (Integer) in.readValue(Integer.class.getClassLoader());
        id = (Long) in.readValue(Long.class.getClassLoader());
        // Booleans travel as a byte: 1 for true, 0 for false, and any non-zero byte reads as true.
        kmsActive = in.readByte() != 0;
        lightImage = in.readString();
        osType = in.readString();
        osVersion = in.readString();
        powerAvg = in.readInt();
        powerMax = in.readInt();
        powerMin = in.readInt();
        speedAvg = in.readFloat();
        speedMax = in.readFloat();
        startTime = in.readString();
        stravaUpload = in.readInt();
        stravaUploaded = in.readByte() != 0;
        synced = in.readInt();
        temperatureAvg = in.readInt();
        temperatureMax = in.readInt();
        temperatureMin = in.readInt();
        theme = in.readString();
        timeMoving = in.readInt();
        timeTotal = in.readInt();
        title = in.readString();
        totalAscent = in.readInt();
        totalDescent = in.readInt();
        // The user comes back through Java serialization and needs the cast; a null user was
        // written as null and reads back as null.
        user = (User) in.readSerializable();
        versionCode = in.readInt();
    }

    public int getActivityId() {
        return activityId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getData() {
        return data;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    /**
     * The stored kilometres, whatever unit the user prefers; the two methods below convert for
     * display.
     */
    public float getDistance() {
        return distance;
    }

    /**
     * @return the distance with its unit, e.g. "12.3 km" or "7.6 miles"
     */
    public String getDistanceAndMetric() {
        // Passes the stored kilometres to MetricUtils, which adds the unit for display.
        return MetricUtils.getDistanceAndMetric(distance);
    }

    /**
     * @return the distance in kilometres or miles with one decimal, without the unit
     */
    public String getDistanceInPreferedMetric() {
        // Locale.US fixes the decimal point: a value of 12.34 prints "12.3" even where the device
        // locale would print "12,3".
        return String.format(Locale.US, "%.1f", MetricUtils.getDistanceValue(distance));
    }

    public int getElevationGain() {
        return elevationGain;
    }

    public int getElevationLoss() {
        return elevationLoss;
    }

    public int getElevationMax() {
        return elevationMax;
    }

    public String getGpxPath() {
        return gpxPath;
    }

    public Long getId() {
        return id;
    }

    public String getLightImage() {
        return lightImage;
    }

    /**
     * @return the moving time as HH:mm:ss
     */
    public String getMovingTimeInHhMmSs() {
        // Uses timeMoving only; timeTotal plays no part in this string.
        return MetricUtils.convertSecondsToHMmSs(timeMoving);
    }

    public String getOsType() {
        return osType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    /**
     * @return the route image for the current theme: the dark one when the app is dark and the
     * activity has one, otherwise the light one (a local file path for a ride not yet uploaded)
     */
    public String getRideImagePath() {
        // TextUtils.isEmpty treats null and "" alike, so in the dark theme a ride with darkImage
        // null or "" falls back to lightImage, and any other theme always gets lightImage.
        return DataSingleton.get().getTheme() == Theme.DARK && !TextUtils.isEmpty(darkImage) ?
                darkImage : lightImage;
    }

    /**
     * Raw km/h, not converted to the preferred unit as the distance methods are.
     */
    public float getSpeedAvg() {
        return speedAvg;
    }

    public float getSpeedMax() {
        return speedMax;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStravaUpload() {
        return stravaUpload;
    }

    /**
     * Returns -1 for any Activity made by the no-arg constructor or by Gson until setSynced
     * changes it.
     */
    public int getSynced() {
        return synced;
    }

    public int getTemperatureAvg() {
        return temperatureAvg;
    }

    public String getTheme() {
        return theme;
    }

    public int getTimeMoving() {
        return timeMoving;
    }

    public String getTitle() {
        return title;
    }

    public User getUser() {
        return user;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public boolean isStravaUploaded() {
        return stravaUploaded;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBikeId(Integer bikeId) {
        this.bikeId = bikeId;
    }

    public void setCadenceAvg(Integer cadenceAvg) {
        this.cadenceAvg = cadenceAvg;
    }

    public void setCadenceMax(Integer cadenceMax) {
        this.cadenceMax = cadenceMax;
    }

    public void setCadenceMin(Integer cadenceMin) {
        this.cadenceMin = cadenceMin;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * Setting this to null or "" makes getRideImagePath fall back to lightImage even in the dark
     * theme.
     */
    public void setDarkImage(String darkImage) {
        this.darkImage = darkImage;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setElevationGain(int elevationGain) {
        this.elevationGain = elevationGain;
    }

    public void setElevationLoss(int elevationLoss) {
        this.elevationLoss = elevationLoss;
    }

    public void setElevationMax(int elevationMax) {
        this.elevationMax = elevationMax;
    }

    public void setElevationMin(int elevationMin) {
        this.elevationMin = elevationMin;
    }

    public void setGradeAvg(float gradeAvg) {
        this.gradeAvg = gradeAvg;
    }

    public void setGradeMax(float gradeMax) {
        this.gradeMax = gradeMax;
    }

    public void setGradeMin(float gradeMin) {
        this.gradeMin = gradeMin;
    }

    public void setHeartRateAvg(Integer heartRateAvg) {
        this.heartRateAvg = heartRateAvg;
    }

    public void setHeartRateMax(Integer heartRateMax) {
        this.heartRateMax = heartRateMax;
    }

    public void setHeartRateMin(Integer heartRateMin) {
        this.heartRateMin = heartRateMin;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKmsActive(boolean kmsActive) {
        this.kmsActive = kmsActive;
    }

    public void setLightImage(String lightImage) {
        this.lightImage = lightImage;
    }

    public void setOsType(String osType) {
        this.osType = osType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPowerAvg(int powerAvg) {
        this.powerAvg = powerAvg;
    }

    public void setPowerMax(int powerMax) {
        this.powerMax = powerMax;
    }

    public void setPowerMin(int powerMin) {
        this.powerMin = powerMin;
    }

    public void setSpeedAvg(float speedAvg) {
        this.speedAvg = speedAvg;
    }

    public void setSpeedMax(float speedMax) {
        this.speedMax = speedMax;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStravaUpload(int stravaUpload) {
        this.stravaUpload = stravaUpload;
    }

    public void setStravaUploaded(boolean stravaUploaded) {
        this.stravaUploaded = stravaUploaded;
    }

    /**
     * Takes the feed states -1 to 2 from the class comment; nothing here checks the range.
     */
    public void setSynced(int synced) {
        this.synced = synced;
    }

    public void setTemperatureAvg(int temperatureAvg) {
        this.temperatureAvg = temperatureAvg;
    }

    public void setTemperatureMax(int temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public void setTemperatureMin(int temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setTimeMoving(int timeMoving) {
        this.timeMoving = timeMoving;
    }

    public void setTimeTotal(int timeTotal) {
        this.timeTotal = timeTotal;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalAscent(int totalAscent) {
        this.totalAscent = totalAscent;
    }

    public void setTotalDescent(int totalDescent) {
        this.totalDescent = totalDescent;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type comes first so the Parcel constructor can restore it with setType before the
        // Activity's own fields.
        dest.writeInt(getType());
        dest.writeInt(activityId);
        dest.writeString(appVersion);
        // writeValue, not writeInt, for the Integer fields: writeInt would unbox a null and throw
        // a NullPointerException.
        dest.writeValue(bikeId);
        dest.writeValue(cadenceAvg);
        dest.writeValue(cadenceMax);
        dest.writeValue(cadenceMin);
        dest.writeString(createdAt);
        dest.writeString(darkImage);
        dest.writeString(data);
        dest.writeString(deviceModel);
        dest.writeFloat(distance);
        dest.writeInt(elevationGain);
        dest.writeInt(elevationLoss);
        dest.writeInt(elevationMax);
        dest.writeInt(elevationMin);
        dest.writeString(gpxPath);
        dest.writeFloat(gradeAvg);
        dest.writeFloat(gradeMax);
        dest.writeFloat(gradeMin);
        dest.writeValue(heartRateAvg);
        dest.writeValue(heartRateMax);
        dest.writeValue(heartRateMin);
        // writeValue keeps a null id, where writeLong would fail on unboxing.
        dest.writeValue(id);
        dest.writeByte((byte) (kmsActive ? 1 : 0));
        dest.writeString(lightImage);
        dest.writeString(osType);
        dest.writeString(osVersion);
        dest.writeInt(powerAvg);
        dest.writeInt(powerMax);
        dest.writeInt(powerMin);
        dest.writeFloat(speedAvg);
        dest.writeFloat(speedMax);
        dest.writeString(startTime);
        dest.writeInt(stravaUpload);
        dest.writeByte((byte) (stravaUploaded ? 1 : 0));
        // synced is written even though it is transient, so the uploading or failed state shown in
        // the feed survives parcelling.
        dest.writeInt(synced);
        dest.writeInt(temperatureAvg);
        dest.writeInt(temperatureMax);
        dest.writeInt(temperatureMin);
        dest.writeString(theme);
        dest.writeInt(timeMoving);
        dest.writeInt(timeTotal);
        dest.writeString(title);
        dest.writeInt(totalAscent);
        dest.writeInt(totalDescent);
        // Java serialization of the user inside the Parcel; the constructor reads it back with
        // readSerializable and a cast.
        dest.writeSerializable(user);
        dest.writeInt(versionCode);
    }

    /**
     * Android finds this static field by name to rebuild an Activity, or an array of them, from a
     * Parcel.
     */
    public static final Creator<Activity> CREATOR = new Creator<Activity>() {
        @Override
        public Activity createFromParcel(Parcel in) {
            return new Activity(in);
        }

        @Override
        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };
}
