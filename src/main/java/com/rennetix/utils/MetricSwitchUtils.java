/*
 * Keeps a map from display slot to metric type, read once from private shared preferences as Gson
 * JSON and written back after every swap. Keys 0 to 6 are the visible slots, and negative keys
 * hold the types that are not shown. init must run before any other instance method, because it is
 * the only place that sets gson, sharedPrefs and the map. When nothing is stored, or DataSingleton
 * reports a non-premium user, a fixed default layout is used. The lookup methods scan the map to
 * turn a type into a slot, a value or label view id, or a string resource.
 */
package com.rennetix.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennetix.R;
import com.rennetix.RenneTix;

import java.lang.reflect.Type;
import java.util.HashMap;

public class MetricSwitchUtils {

    /**
     * Created on the first call to get; its other fields stay null until init runs.
     */
    private static MetricSwitchUtils instance;
    /**
     * Slot key to metric type value; the defaults give each of the 20 types 0 to 19 exactly one
     * key, and changeControl keeps that by swapping.
     */
    private HashMap<Integer, Integer> controlPositions;
    private Gson gson;
    private SharedPreferences sharedPrefs;

    public static MetricSwitchUtils get() {
        if (instance == null) {
            instance = new MetricSwitchUtils();
        }
        return instance;
    }

    /**
     * For a non-premium user the defaults replace any saved layout on every call, but the stored
     * JSON itself is left as it was.
     */
    public void init() {
        gson = new Gson();
        sharedPrefs = RenneTix.get().getSharedPreferences("velo_smart", Context.MODE_PRIVATE);
        String positionsJson = sharedPrefs.getString("control_positions", null);
        // The TypeToken keeps the Integer key type, so Gson turns the JSON object's string keys
        // back into Integer keys.
        Type type = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();

        // Positions 0..6 are the visible slots. Negative keys stand for "not shown".
        if (positionsJson == null || !DataSingleton.get().isPremium()) {
            // position -> metric type
            controlPositions = new HashMap<>();

            // By default slot 0 shows type 19, which getTypeLabel labels as calories.
            controlPositions.put(0, 19);
            controlPositions.put(1, 1);
            controlPositions.put(2, 2);
            controlPositions.put(3, 3);
            controlPositions.put(4, 4);
            controlPositions.put(5, 5);
            controlPositions.put(6, 6);

            // The remaining 13 types are parked under keys -1 to -13, so they stay in the map
            // without a visible slot.
            controlPositions.put(-1, 0);
            controlPositions.put(-2, 13);
            controlPositions.put(-3, 7);
            controlPositions.put(-4, 8);
            controlPositions.put(-5, 9);
            controlPositions.put(-6, 10);
            controlPositions.put(-7, 16);
            controlPositions.put(-8, 17);
            controlPositions.put(-9, 11);
            controlPositions.put(-10, 12);
            controlPositions.put(-11, 14);
            controlPositions.put(-12, 15);
            controlPositions.put(-13, 18);
        } else {
            // The stored map replaces the defaults as a whole, with no merge.
            controlPositions = gson.fromJson(positionsJson, type);
        }
    }

    public HashMap<Integer, Integer> getControlPositions() {
        return controlPositions;
    }

    /**
     * Swaps two entries: with the defaults, changeControl(2, 13) finds 13 at -2, moves type 2 to
     * -2 and puts 13 in slot 2. position must be a key, because a missing key unboxes null and
     * throws.
     */
    public void changeControl(int position, int type) {
        int previousPosition = getPositionForType(type);
        int currentType = controlPositions.get(position);
        controlPositions.put(previousPosition, currentType);
        controlPositions.put(position, type);

        Type typeReference = new TypeToken<HashMap<Integer, Integer>>() {
        }.getType();
        // The whole map is saved after each swap; apply writes to disk asynchronously.
        String positions = gson.toJson(controlPositions, typeReference);
        SharedPreferences.Editor editor = sharedPrefs.edit();
        editor.putString("control_positions", positions);
        editor.apply();
    }

    /**
     * Returns a string resource id for the label, or -1 for a type that has no case.
     */
    public int getTypeLabel(int type) {
        switch (type) {
            case 2:
                return R.string.heart_rate;
            case 12:
                return R.string.power;
            case 10:
                return R.string.cadence;
            case 3:
                return R.string.speed;
            case 6:
                return R.string.avg_speed;
            case 13:
                return R.string.max_speed;
            case 4:
                return R.string.time;
            case 1:
                return R.string.distance;
            case 5:
                return R.string.elevation;
            case 7:
                return R.string.elevation_gain;
            case 8:
                return R.string.elevation_loss;
            case 9:
                return R.string.grade;
            case 19:
                return R.string.calories;
            case 14:
                return R.string.max_power;
            case 15:
                return R.string.avg_power;
            case 16:
                return R.string.avg_cadence;
            case 17:
                return R.string.max_cadence;
            case 18:
                return R.string.current_time;
            case 11:
                return R.string.heart_rate_zones;
            case 0:
                return R.string.temperature;
        }

        return -1;
    }

    /**
     * Finds the value TextView id for the slot that shows `type`. Returns -1 when the type is not
     * shown or sits under a negative key.
     */
    public int getIdForType(int type) {
        // HashMap iteration order is unspecified, but each type sits under only one key, so the
        // first match is the only match.
        for (int position : controlPositions.keySet()) {

            // The Integer is unboxed, so values are compared, not references; a match under a
            // negative key falls through the switch and the loop goes on.
            if (controlPositions.get(position) == type) {
                switch (position) {
                    case 0:
                        return R.id.txtPosition0;

                    case 1:
                        return R.id.txtPosition1;

                    case 2:
                        return R.id.txtPosition2;

                    case 3:
                        return R.id.txtPosition3;

                    case 4:
                        return R.id.txtPosition4;

                    case 5:
                        return R.id.txtPosition5;

                    case 6:
                        return R.id.txtPosition6;
                }
            }
        }

        return -1;
    }

    /**
     * Same scan as getIdForType, but it returns the label view id of the slot instead of the value
     * view id.
     */
    public int getLabelIdForType(int type) {
        for (int position : controlPositions.keySet()) {

            if (controlPositions.get(position) == type) {
                switch (position) {
                    case 0:
                        return R.id.lblPosition0;

                    case 1:
                        return R.id.lblPosition1;

                    case 2:
                        return R.id.lblPosition2;

                    case 3:
                        return R.id.lblPosition3;

                    case 4:
                        return R.id.lblPosition4;

                    case 5:
                        return R.id.lblPosition5;

                    case 6:
                        return R.id.lblPosition6;
                }
            }
        }

        return -1;
    }

    /**
     * Unboxes the stored Integer, so a position that is not a key throws.
     */
    public int getTypeForPosition(int position) {
        return controlPositions.get(position);
    }

    /**
     * Types with no case, such as distance type 1, fall back to R.string.zero.
     */
    public int getDefaultValueForType(int type) {
        switch (type) {
            case 4:
            case 18:
                return R.string.zero_time;

            case 3:
            case 6:
            case 13:
                return R.string.zero_speed;

            case 0:
                return R.string.zero_temperature;
        }

        return R.string.zero;
    }

    /**
     * Returns the key holding the type, or -1 when no key holds it.
     */
    public int getPositionForType(int type) {
        for (int position : controlPositions.keySet()) {

            if (controlPositions.get(position) == type) {
                return position;
            }
        }

        return -1;
    }
}
