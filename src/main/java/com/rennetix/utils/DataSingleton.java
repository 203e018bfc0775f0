/*
 * Keeps one process-wide instance that mirrors app settings and session data, both in memory and
 * in the private SharedPreferences file "velo_smart". init() must run first: it opens that file
 * and loads the persisted keys, rebuilding objects stored as Gson JSON strings. Until then
 * sharedPrefs is null, so any store, set, switch or clear method that writes would throw a
 * NullPointerException. The persisting setters update the field, then write the same key with
 * apply(), so reads come from memory while the disk write happens asynchronously. Ride samples
 * live as FitnessItem rows in the Sugar ORM database, which clearCurrentRide wipes and getGpxData
 * serializes.
 */
package com.rennetix.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.dsi.ant.plugins.antplus.pccbase.AsyncScanController;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.DisplayValues;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.User;
import com.rennetix.models.events.ActivityPending;
import com.rennetix.models.friends.FbFriend;
import com.rennetix.models.profile.Bike;
import com.rennetix.models.v2.response.CheckPromoResponse;
import com.rennetix.models.wrappers.FbInfo;
import com.rennetix.networking.TokenHandler;
import com.rennetix.pro.Theme;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Holds data that needs to be accessed from anywhere in the app
 */
public class DataSingleton {

    /**
     * Created eagerly when the class loads, so get() never returns null; the instance still cannot
     * persist anything until init() has assigned sharedPrefs.
     */
    private static DataSingleton ourInstance = new DataSingleton();

    private String facebookId;
    private String facebookName;
    /**
     * Raw Facebook JSON exactly as stored; facebookName and facebookId are parsed out of it by
     * init() and setFacebookData, never written on their own.
     */
    private String facebookData;
    private String cadenceDeviceAddress;
    private String heartRateDeviceAddress;
    private String accessToken;
    private String cityLeaderboard;

    /**
     * Only compared against "pro" in isProUser; stays null when no tier was ever stored.
     */
    private String subscriptionTier;

    /**
     * Memory-only flag with no preference key behind it, so it is false again after every process
     * start.
     */
    private boolean themeChanged;
    private boolean autoPause;
    private boolean screenLock;
    private boolean wizardFinished;
    private boolean keepMeSafeSubscribed;
    private boolean keepMeSafeFromGooglePlay;
    private boolean celsius;
    private boolean heartRate;
    private boolean kilometers;
    private boolean kilograms;
    private boolean cadence;
    private boolean meters;
    private boolean centimeters;
    private boolean subscriptionTokenSent;

    /**
     * switchTheme only ever writes Theme.LIGHT or Theme.DARK; init() falls back to Theme.LIGHT
     * when the key is missing.
     */
    private int theme;
    /**
     * Shown with an "s" suffix; default 30, which getSafetyIntervalPosition turns into list
     * position 2.
     */
    private int safetyInterval;
    /**
     * 0, 1 and 2 select weekly, yearly and all-time in getSelectedPeriodLeaderboardString; the
     * same value indexes the period string array in getPeriodText.
     */
    private int selectedPeriodLeaderboard;
    private int recordState;
    private User stravaUserData;
    private SharedPreferences sharedPrefs;
    private com.rennetix.models.v2.User user;
    /**
     * currentActivity, bikes and mapBoxLocation are never written to preferences, so they are lost
     * when the process ends.
     */
    private ActivityPending currentActivity;
    private DisplayValues displayValues;
    private CheckPromoResponse promo;
    private AsyncScanController.AsyncScanResultDeviceInfo antHrDevice;
    private Bike currentBike;
    private List<Bike> bikes;

    private Location mapBoxLocation;

    private DataSingleton() {
    }

    public static DataSingleton get() {
        return ourInstance;
    }

    /**
     * Missing keys get defaults: metric units and screen lock on, heart rate, cadence and auto
     * pause off, a 30 s interval and the light theme. Calling it again rereads the file, but
     * objects whose key is absent keep their current in-memory value, because only non-null
     * strings are parsed.
     */
    public void init() {
        sharedPrefs = RenneTix.get().getSharedPreferences("velo_smart",
                Context.MODE_PRIVATE);
        kilometers = sharedPrefs.getBoolean("kilometers", true);
        meters = sharedPrefs.getBoolean("meters", true);
        celsius = sharedPrefs.getBoolean("celsius", true);
        kilograms = sharedPrefs.getBoolean("kilograms", true);
        centimeters = sharedPrefs.getBoolean("centimeters", true);
        heartRate = sharedPrefs.getBoolean("heart_rate", false);
        cadence = sharedPrefs.getBoolean("cadence", false);
        autoPause = sharedPrefs.getBoolean("auto_pause", false);
        screenLock = sharedPrefs.getBoolean("screen_lock", true);
        safetyInterval = sharedPrefs.getInt("safety_interval", 30);
        accessToken = sharedPrefs.getString("access_token", null);
        heartRateDeviceAddress = sharedPrefs.getString("heart_rate_device_address", null);
        cadenceDeviceAddress = sharedPrefs.getString("cadence_device_address", null);
        wizardFinished = sharedPrefs.getBoolean("wizard_finished", false);
        keepMeSafeSubscribed = sharedPrefs.getBoolean("keep_me_safe_subscribed", false);
        keepMeSafeFromGooglePlay = sharedPrefs.getBoolean("keep_me_safe_google_play", false);
        selectedPeriodLeaderboard = sharedPrefs.getInt("period_leaderboard", 0);
        cityLeaderboard = sharedPrefs.getString("city_leaderboard", "");
        theme = sharedPrefs.getInt("theme", Theme.LIGHT);

        facebookData = sharedPrefs.getString("facebook_data", null);
        // Parsing stops at the first missing key, so the name can be set while the id stays null.
        // Malformed JSON is only logged, and facebookData keeps the raw string either way.
        if (facebookData != null) {
            try {
                JSONObject obj = new JSONObject(facebookData);
                facebookName = obj.getString("name");
                facebookId = obj.getString("id");
            } catch (Exception e) {
                Log.e("DataSingleton", "Exception: " + e);
            }
        }

        // Gson throws an unchecked JsonSyntaxException on malformed JSON; it is not caught here,
        // so it propagates out of init().
        String userData = sharedPrefs.getString("user", null);
        if (userData != null) {
            Gson gson = new Gson();
            user = gson.fromJson(userData, com.rennetix.models.v2.User.class);
        }

        String tmp;
        String displayValuesData = sharedPrefs.getString("display_values", null);
        if (displayValuesData != null) {
            Gson gson = new Gson();
            displayValues = gson.fromJson(displayValuesData, DisplayValues.class);
        }
        tmp = sharedPrefs.getString("promo", null);
        if (tmp != null) {
            Gson gson = new Gson();
            promo = gson.fromJson(tmp, CheckPromoResponse.class);
        }
        tmp = sharedPrefs.getString("ant_hr_device", null);
        if (tmp != null) {
            Gson gson = new Gson();
            antHrDevice = gson.fromJson(tmp, AsyncScanController.AsyncScanResultDeviceInfo.class);
        }
        // Camel-case key unlike the others; storeSubscriptionTier writes this same key, so the two
        // must stay in step.
        subscriptionTier = sharedPrefs.getString("subscriptionTier", null);
        recordState = sharedPrefs.getInt("record_state", 0);
        subscriptionTokenSent = sharedPrefs.getBoolean("subscription_token_sent", false);

        tmp = sharedPrefs.getString("current_bike", null);
        if (tmp != null) {
            Gson gson = new Gson();
            currentBike = gson.fromJson(tmp, Bike.class);
        }
        tmp = sharedPrefs.getString("strava_user_data", null);
        if (tmp != null) {
            Gson gson = new Gson();
            stravaUserData = gson.fromJson(tmp, User.class);
        }
    }

    public CheckPromoResponse getPromo() {
        return promo;
    }

    /**
     * No try block here, unlike storeDisplayValues, so a serialization error reaches the caller;
     * the field is already assigned before that can happen.
     */
    public void storePromo(CheckPromoResponse promo) {
        this.promo = promo;

        String data = new Gson().toJson(promo, CheckPromoResponse.class);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("promo", data);
        editor.apply();
    }

    /**
     * Every exception is swallowed, so the in-memory value can change while the stored copy stays
     * stale; a call before init() also fails silently here.
     */
    public void storeDisplayValues(DisplayValues displayValues) {
        try {
            this.displayValues = displayValues;

            String data = new Gson().toJson(displayValues, DisplayValues.class);

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("display_values", data);
            editor.apply();
        } catch (Exception ignore) {
        }
    }

    /**
     * Same pattern as storeDisplayValues: the field is set first, and any failure to serialize or
     * write is ignored.
     */
    public void storeAntHRDevice(AsyncScanController.AsyncScanResultDeviceInfo deviceInfo) {
        try {
            this.antHrDevice = deviceInfo;

            String data = new Gson().toJson(antHrDevice, AsyncScanController.AsyncScanResultDeviceInfo.class);

            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString("ant_hr_device", data);
            editor.apply();
        } catch (Exception ignore) {
        }
    }

    public Bike getCurrentBike() {
        return currentBike;
    }

    public void storeCurrentBike(Bike bike) {
        this.currentBike = bike;

        String data = new Gson().toJson(currentBike, Bike.class);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("current_bike", data);
        editor.apply();
    }

    /**
     * Removes the key outright, so after the next init() currentBike stays null until
     * storeCurrentBike runs again.
     */
    public void clearCurrentBike() {
        this.currentBike = null;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("current_bike");
        editor.apply();
    }

    /**
     * Builds the id with String.valueOf on the Strava user's id; returns null rather than "null"
     * when no Strava data is held.
     */
    public String getStravaId() {
        if (stravaUserData != null) {
            return String.valueOf(stravaUserData.getId());
        }
        return null;
    }

    public AsyncScanController.AsyncScanResultDeviceInfo getAntHrDevice() {
        return antHrDevice;
    }

    public ActivityPending getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(ActivityPending currentActivity) {
        this.currentActivity = currentActivity;
    }

    public User getStravaUserData() {
        return stravaUserData;
    }

    public List<Bike> getBikes() {
        return bikes;
    }

    public void setBikes(List<Bike> bikes) {
        this.bikes = bikes;
    }

    /**
     * The Strava data is persisted under "strava_user_data", which init() reads back.
     */
    public void storeStravaUserData(User stravaUserData) {
        this.stravaUserData = stravaUserData;

        String data = new Gson().toJson(stravaUserData, User.class);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("strava_user_data", data);
        editor.apply();
    }

    /**
     * True if the v2 user has a non-empty email, or if a Facebook id was parsed. TextUtils.isEmpty
     * treats null and "" alike, so a cleared facebookId counts as logged out.
     */
    public boolean isUserLoggedIn() {
        return (user != null && !TextUtils.isEmpty(user.getEmail()))
                || !TextUtils.isEmpty(facebookId);
    }

    public com.rennetix.models.v2.User getUser() {
        return user;
    }

    public void storeUser(com.rennetix.models.v2.User user) {
        this.user = user;

        String data = new Gson().toJson(user, com.rennetix.models.v2.User.class);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("user", data);
        editor.apply();
    }

    /**
     * Writes an empty string instead of removing the key, so the "user" entry stays present;
     * init() skips parsing only when the stored value is null.
     */
    public void clearUser() {
        user = null;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("user", "");
        editor.apply();
    }

    /**
     * Re-persists the in-memory user, for callers that mutated the object returned by getUser() in
     * place instead of calling storeUser.
     */
    public void saveUser() {
        String data = new Gson().toJson(user, com.rennetix.models.v2.User.class);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("user", data);
        editor.apply();
    }

    public void finishWizard() {
        wizardFinished = true;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("wizard_finished", true);
        editor.apply();
    }

    public boolean isWizardFinished() {
        return wizardFinished;
    }

    /**
     * Integer division maps 10 to 0, 20 to 1 and 30 to 2; 15 also gives 0, and any value below 10
     * gives -1.
     */
    public int getSafetyIntervalPosition() {
        return (safetyInterval / 10) - 1;
    }

    public int getSafetyInterval() {
        return safetyInterval;
    }

    public void setSafetyInterval(int safetyInterval) {
        this.safetyInterval = safetyInterval;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("safety_interval", safetyInterval);
        editor.apply();
    }

    public String getSafetyIntervalString() {
        return safetyInterval + "s";
    }

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * SharedPreferences treats putString with null as a removal, so passing null clears the stored
     * token; the device address setters below behave the same way.
     */
    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("access_token", accessToken);
        editor.apply();
    }

    public String getCadenceDeviceAddress() {
        return cadenceDeviceAddress;
    }

    public void setCadenceDeviceAddress(String cadenceDeviceAddress) {
        this.cadenceDeviceAddress = cadenceDeviceAddress;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("cadence_device_address", cadenceDeviceAddress);
        editor.apply();
    }

    public String getHeartRateDeviceAddress() {
        return heartRateDeviceAddress;
    }

    public void setHeartRateDeviceAddress(String heartRateDeviceAddress) {
        this.heartRateDeviceAddress = heartRateDeviceAddress;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("heart_rate_device_address", heartRateDeviceAddress);
        editor.apply();
    }

    public String getCityLeaderboard() {
        return cityLeaderboard;
    }

    public void setCityLeaderboard(String city) {
        cityLeaderboard = city;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("city_leaderboard", cityLeaderboard);
        editor.apply();
    }

    public void setSelectedPeriodLeaderboard(int selectedPeriodLeaderboard) {
        this.selectedPeriodLeaderboard = selectedPeriodLeaderboard;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("period_leaderboard", this.selectedPeriodLeaderboard);
        editor.apply();
    }

    /**
     * The default label shares the case-0 branch, so any stored value other than 1 or 2 yields
     * "weekly".
     */
    public String getSelectedPeriodLeaderboardString() {
        String period;
        switch (selectedPeriodLeaderboard) {
            case 0:
            default:
                period = "weekly";
                break;
            case 1:
                period = "yearly";
                break;
            case 2:
                period = "all_time";
                break;
        }

        return period;
    }

    /**
     * Indexes the string array directly with the stored value. A value outside the array's length
     * throws ArrayIndexOutOfBoundsException instead of falling back as the switch above does.
     */
    public String getPeriodText() {
        String[] periods = RenneTix.get().getResources().getStringArray(R.array.arr_period);
        return periods[selectedPeriodLeaderboard].toLowerCase();
    }

    /**
     * Parses the raw string again on every call, so each caller gets its own FbInfo; returns null
     * when nothing is stored.
     */
    public FbInfo getFacebookData() {
        if (facebookData != null) {
            Gson gson = new Gson();
            return gson.fromJson(facebookData, FbInfo.class);
        }

        return null;
    }

    /**
     * Returns null when no data is stored, when parsing gives no FbInfo, or when it has no friends
     * object; otherwise it returns the list inside that object.
     */
    public List<FbFriend> getFriendData() {

        if (facebookData != null) {
            Gson gson = new Gson();
            FbInfo info = gson.fromJson(facebookData, FbInfo.class);

            if (info != null && info.getFriends() != null) {
                return info.getFriends().getData();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Name and id are parsed before the raw data is saved. On a parse failure the previous name
     * and id are kept, but the new raw string is still stored and persisted.
     */
    public void setFacebookData(String facebookData) {
        try {
            JSONObject obj = new JSONObject(facebookData);
            facebookName = obj.getString("name");
            facebookId = obj.getString("id");
        } catch (Exception e) {
            Log.e("DataSingleton", "Exception: " + e);
        }

        this.facebookData = facebookData;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("facebook_data", facebookData);
        editor.apply();
    }

    public String getFacebookId() {
        return facebookId;
    }

    public String getFacebookName() {
        if (facebookName == null) {
            return "";
        }

        return facebookName;
    }

    /**
     * Clears only Strava state; the v2 user and any Facebook data stay in place.
     */
    public void logoutStrava() {
        accessToken = null;
        stravaUserData = null;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("access_token");
        editor.remove("strava_user_data");
        editor.apply();
    }

    /**
     * facebookId is nulled before the check, so only an empty Strava access token decides whether
     * the user is cleared and a new token requested with TokenHandler.getToken(null, false).
     */
    public void logoutFacebook() {
        facebookId = null;
        facebookData = null;
        facebookName = null;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("facebook_data");
        editor.apply();

        if (TextUtils.isEmpty(accessToken) && TextUtils.isEmpty(facebookId)) {
            DataSingleton.get().clearUser();
            TokenHandler.getToken(null, false);
        }
    }

    /**
     * No field here mirrors this key, so only the stored entry is removed.
     */
    public void removeVirtualId() {
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("virtual_id");
        editor.apply();
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("record_state", recordState);
        editor.apply();
    }

    public int getRecordState() {
        return recordState;
    }

    public boolean isKeepMeSafeSubscribed() {
        return keepMeSafeSubscribed;
    }

    public boolean isKeepMeSafeFromGooglePlay() {
        return keepMeSafeFromGooglePlay;
    }

    public void setKeepMeSafeSubscribed(boolean subscribed) {
        keepMeSafeSubscribed = subscribed;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("keep_me_safe_subscribed", keepMeSafeSubscribed);
        editor.apply();
    }

    public void setKeepMeSafeFromGooglePlay(boolean googlePlay) {
        keepMeSafeFromGooglePlay = googlePlay;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("keep_me_safe_google_play", keepMeSafeFromGooglePlay);
        editor.apply();
    }

    public void setSubscriptionTokenSent() {
        subscriptionTokenSent = true;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("subscription_token_sent", true);
        editor.apply();
    }

    public boolean isSubscriptionTokenSent() {
        return subscriptionTokenSent;
    }

    /**
     * True when either subscription flag is set; neither flag is checked against the stored tier.
     */
    public boolean isPremium() {
        return isKeepMeSafeSubscribed() || isKeepMeSafeFromGooglePlay();
    }

    /**
     * Checks whether the {@code virtualId} is the same as ours
     */
    public boolean isMe(int virtualId) {
        // False whenever no user is stored, so no id can match before a user has been loaded or
        // stored.
        return user != null && user.getId() == virtualId;
    }

    /**
     * @return true if the user is premium and on the "pro" subscription tier
     */
    public boolean isProUser() {
        // Calling equals on the literal means a null tier gives false instead of throwing.
        return isPremium()
                && "pro".equals(subscriptionTier);
    }

    public void storeSubscriptionTier(String tier) {
        subscriptionTier = tier;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("subscriptionTier", subscriptionTier);
        editor.apply();
    }

    public String getTier() {
        return subscriptionTier;
    }

    public boolean isMeters() {
        return meters;
    }

    public boolean isKilometers() {
        return kilometers;
    }

    public boolean isCelsius() {
        return celsius;
    }

    public boolean isKilograms() {
        return kilograms;
    }

    public boolean isCentimeters() {
        return centimeters;
    }

    public boolean isHeartRate() {
        return heartRate;
    }

    public boolean isAutoPause() {
        return autoPause;
    }

    public boolean isScreenLock() {
        return screenLock;
    }

    public boolean isCadence() {
        return cadence;
    }

    /**
     * Each switch method flips its flag and persists it under the key init() reads, so calling one
     * twice restores the original setting.
     */
    public void switchKilometers() {
        kilometers = !kilometers;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("kilometers", kilometers);
        editor.apply();
    }

    public void switchMeters() {
        meters = !meters;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("meters", meters);
        editor.apply();
    }

    public void switchCelsius() {
        celsius = !celsius;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("celsius", celsius);
        editor.apply();
    }

    public void switchKilograms() {
        kilograms = !kilograms;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("kilograms", kilograms);
        editor.apply();
    }

    public void switchCentimeters() {
        centimeters = !centimeters;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("centimeters", centimeters);
        editor.apply();
    }

    public void switchHeartRate() {
        heartRate = !heartRate;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("heart_rate", heartRate);
        editor.apply();
    }

    public void switchCadence() {
        cadence = !cadence;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("cadence", cadence);
        editor.apply();
    }

    public void switchAutoPause() {
        autoPause = !autoPause;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("auto_pause", autoPause);
        editor.apply();
    }

    public void switchScreenLock() {
        screenLock = !screenLock;

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putBoolean("screen_lock", screenLock);
        editor.apply();
    }

    /**
     * The resource is picked by the in-memory flag, and the Context resolves it in the current
     * locale; the other unit getters follow the same pattern.
     */
    public String getKilometersOrMilesString(Context context) {
        return kilometers ? context.getString(R.string.kilometers) : context.getString(R.string.miles);
    }

    public String getKilogramsOrPoundsString(Context context) {
        return kilograms ? context.getString(R.string.kilograms) : context.getString(R.string.pounds);
    }

    public String getCentimetersOrFeetString(Context context) {
        return centimeters ? context.getString(R.string.centimeters) : context.getString(R.string.feet_inches);
    }

    public String getMetersOrFeetString(Context context) {
        return meters ? context.getString(R.string.meters) : context.getString(R.string.feet);
    }

    public String getCelsiusOrFahrenheitString(Context context) {
        return celsius ? context.getString(R.string.celsius) : context.getString(R.string.fahrenheit);
    }

    /**
     * Goes through get(), which returns this same instance; the result is a fixed literal, not a
     * localized resource like the getters above.
     */
    public String getSpeedMetric() {
        return DataSingleton.get().isKilometers() ? "km/h" : "mph";
    }

    public int getTheme() {
        return theme;
    }

    public boolean isThemeChanged() {
        return themeChanged;
    }

    public void setThemeChanged(boolean themeChanged) {
        this.themeChanged = themeChanged;
    }

    /**
     * Any value other than Theme.LIGHT switches to LIGHT. The event is sent only when turning
     * dark.
     */
    public void switchTheme() {
        if (theme == Theme.LIGHT) {
            theme = Theme.DARK;

            FabricUtils.sendDarkThemeActivatedEvent();
        } else {
            theme = Theme.LIGHT;
        }

        // Runs after the field has changed and before the preference write is queued.
        Theme.get().loadTheme();

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putInt("theme", theme);
        editor.apply();
    }

    /**
     * Returns a string resource id, not text; callers must resolve it with a Context.
     */
    public int getThemeString() {
        if (theme == Theme.LIGHT) {
            return R.string.light;
        } else {
            return R.string.dark;
        }
    }

    /**
     * Deletes every FitnessItem row as well as the stored display values; the next
     * getDisplayValues call then creates a fresh empty instance.
     */
    public void clearCurrentRide() {
        displayValues = null;
        SugarRecord.deleteAll(FitnessItem.class);

        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.remove("display_values");
        editor.apply();
    }

    /**
     * Thin wrappers over Sugar ORM queries on the FitnessItem table; each one reads the database
     * on the calling thread.
     */
    public FitnessItem getFirstFitnessItemFromDb() {
        return FitnessItem.first(FitnessItem.class);
    }

    public FitnessItem getLastFitnessItemFromDb() {
        return FitnessItem.last(FitnessItem.class);
    }

    public List<FitnessItem> getItemsFromDb() {
        return FitnessItem.listAll(FitnessItem.class);
    }

    /**
     * Creates an empty instance on first use without persisting it; only storeDisplayValues writes
     * it to disk.
     */
    public DisplayValues getDisplayValues() {
        if (displayValues == null) {
            displayValues = new DisplayValues();
        }
        return displayValues;
    }

    public Location getMapBoxLocation() {
        return mapBoxLocation;
    }

    public void setMapBoxLocation(Location mapBoxLocation) {
        this.mapBoxLocation = mapBoxLocation;
    }

    public String getGpxData() {
        // Serializes all stored fitness items into a JSON array

        // if there is no data, return an empty array string
        final List<FitnessItem> items = getItemsFromDb();
        if (items == null || items.size() == 0) {
            return "[]";
        }

        // Plain Gson for use inside the serializer; serializing with customGson there would run
        // this serializer again for the same item.
        final Gson gson = new Gson();

        final JsonSerializer<FitnessItem> serializer = new JsonSerializer<FitnessItem>() {
            @Override
            public JsonElement serialize(FitnessItem fitnessItem, Type type, JsonSerializationContext jsonSerializationContext) {
                // change values to a smaller format
                final String latitude = String.format(Locale.US, "%.6f", fitnessItem.getLatitude());
                // Locale.US forces a dot as the decimal separator so that Double.valueOf can parse
                // the result; for example 13.4049537 becomes "13.404954".
                final String longitude = String.format(Locale.US, "%.6f", fitnessItem.getLongitude());
                // Speed keeps two decimals: 5.4567 becomes 5.46, and anything under 0.005 becomes
                // 0, which the speed check below then removes.
                final String speed = String.format(Locale.US, "%.2f", fitnessItem.getSpeed());

                // These setters change the FitnessItem objects just loaded from the list; nothing
                // here saves them back to the database.
                fitnessItem.setLatitude(Double.valueOf(latitude));
                fitnessItem.setLongitude(Double.valueOf(longitude));
                fitnessItem.setSpeed(Float.valueOf(speed));

                // Every get below assumes its key is present; Gson omits null fields by default,
                // so a null field would make get return null and the accessor throw.
                final JsonObject object = (JsonObject) gson.toJsonTree(fitnessItem, FitnessItem.class);

                // remove unset values from the serialized item
                if (object.get("elevation").getAsDouble() <= -500) {
                    // Elevation of -500 or less and temperature of -1000 or less count as unset,
                    // as do zero speed, heart rate and cadence. For example, a sample with speed 0
                    // and cadence 0 keeps only its other fields.
                    object.remove("elevation");
                }

                if (object.get("speed").getAsFloat() == 0) {
                    object.remove("speed");
                }

                if (object.get("temperature").getAsInt() <= -1000) {
                    object.remove("temperature");
                }

                if (object.get("heart_rate").getAsFloat() == 0) {
                    object.remove("heart_rate");
                }

                if (object.get("cadence").getAsInt() == 0) {
                    object.remove("cadence");
                }

                return object;
            }
        };

        // Registering the adapter for FitnessItem sends every element of the list through the
        // serializer above.
        final GsonBuilder gsonBuilder = new GsonBuilder();
        final Gson customGson = gsonBuilder.registerTypeAdapter(FitnessItem.class, serializer).create();

        // Serializes the whole list in one call, so the full ride is built in memory as a single
        // string.
        return customGson.toJson(items);
    }
}
