package com.rennetix.utils;

import android.text.TextUtils;
import android.text.format.Time;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class MetricUtils {

    /**
     * Calculates distance based on Metric or Imperial system
     *
     * @param distance meters
     * @return formatted distance in kilometers or miles
     */
    public static String calculateDistance(double distance) {
        // Exact zero short-circuits so the result is always "0.0", whatever the unit setting.
        if (distance == 0f) {
            return "0.0";
        }

        // Locale.US keeps '.' as the decimal separator. For example, 2500 m gives "2.5" km, or
        // 2500 / 1610 = "1.6" mi.
        return String.format(Locale.US,
                "%.1f", (float) (distance / (DataSingleton.get().isKilometers() ? 1000.0 : 1610.0)));
    }

    /**
     * Calculates elevation based on Metric or Imperial system
     *
     * @param elevation meters
     * @return elevation in meters or feet
     */
    public static int calculateElevation(int elevation) {
        return DataSingleton.get().isMeters() ? elevation : (int) (elevation * 3.28);
    }

    /**
     * Calculate the difference between two dates
     *
     * @return calculated difference in seconds
     */
    public static int calculateTimeDifference(String startDate, String endDate) {
        long startMillis = 0;
        long endMillis = 0;
        long difference = 0;
        try {
            // Parses ISO-8601 UTC strings, e.g. "2020-01-01T10:00:00.000Z". The 'Z' is a literal,
            // so the text is read in the device time zone. Both dates share that zone, so their
            // difference is unaffected.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            Date end = dateFormat.parse(endDate);
            Date start = dateFormat.parse(startDate);

            endMillis = end.getTime();
            startMillis = start.getTime();
            // Integer division truncates toward zero: 1999 ms gives 1 s. An unparsable date
            // returns 0.
            difference = (endMillis - startMillis) / 1000;

        } catch (ParseException e) {
            return 0;
        }
        return (int) difference;
    }

    /**
     * Calculate the difference between two dates
     *
     * @return calculated difference in milliseconds
     */
    public static int calculateTimeDifferenceMillis(String startDate, String endDate) {
        long startMillis = 0;
        long endMillis = 0;
        long difference = 0;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            Date end = dateFormat.parse(endDate);
            Date start = dateFormat.parse(startDate);

            endMillis = end.getTime();
            startMillis = start.getTime();
            difference = endMillis - startMillis;

        } catch (ParseException e) {
            return 0;
        }
        // Casting to int overflows for gaps longer than about 24.8 days (Integer.MAX_VALUE ms).
        return (int) difference;
    }

    /**
     * Converts seconds to days, hours and minutes
     *
     * @param difference seconds
     * @return calculated D H m
     */
    public static String convertSecondsToDHhMm(int difference) {
        long seconds = difference % 60;
        long minutes = (difference / 60) % 60;
        long hours = (difference / (60 * 60)) % 24;
        long days = (difference / (24 * 60 * 60));

        return String.format("%02d:%02d:%02d", days, hours, minutes);
    }

    /**
     * Converts seconds to hours minutes and seconds
     * 260 => 00:04:20
     *
     * @param difference seconds
     * @return calculated HH:mm:ss
     */
    public static String convertSecondsToHMmSs(int difference) {

        long seconds = difference % 60;
        long minutes = (difference / 60) % 60;
        // Hours wrap at 24, so 90000 s gives "01:00:00".
        long hours = (difference / (60 * 60)) % 24;

        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }

    /**
     * Converts speed from m/s to Metric or Imperial system
     *
     * @param metersPerSecond speed in m/s
     * @return speed in km/h or mph
     */
    public static float convertSpeed(float metersPerSecond) {
        if (metersPerSecond == 0) {
            return 0;
        }

        // The imperial branch divides by 1.6, e.g. 10 m/s gives 36 km/h, or 22.5 mph.
        return DataSingleton.get().isKilometers() ?
                // to km/h
                ((metersPerSecond * 3.6f)) :
                // to miles/h
                ((metersPerSecond * 3.6f) / 1.6f);
    }

    /**
     * @return the current time in the format e.g. 12:24:17
     */
    public static String getCurrentTime() {
        Time today = new Time(Time.getCurrentTimezone());
        today.setToNow();
        // %k is the hour without a leading zero, space-padded.
        return today.format("%k:%M:%S");
    }

    /**
     * @return the current local time in the format yyyy-MM-dd HH:mm:ss
     */
    public static String getDisplayTimeInFormat() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        return dateFormat.format(calendar.getTime());
    }

    /**
     * Append the symbol to the formatted distance
     *
     * @param distance kilometers
     * @return formatted distance and symbol in kilometers or miles
     */
    public static String getDistanceAndMetric(double distance) {
        return DataSingleton.get().isKilometers() ?
                String.format(Locale.US, "%.1f", distance) + " km" :
                String.format(Locale.US, "%.1f", distance * 0.62f) + " miles";
    }

    /**
     * Calculates distance based on Metric or Imperial system
     *
     * @param distance kilometers or miles
     * @return distance in kilometers
     */
    public static float getDistanceInKilometers(float distance) {
        return DataSingleton.get().isKilometers() ?
                distance :
                // from miles to km
                distance * 1.60934f;
    }

    public static String getDistanceUnitSymbol() {
        return DataSingleton.get().isKilometers() ?
                "km" :
                "mi";
    }

    /**
     * Calculates distance based on Metric or Imperial system
     *
     * @param distance kilometers
     * @return distance in kilometers or miles
     */
    public static float getDistanceValue(float distance) {
        return DataSingleton.get().isKilometers() ?
                distance :
                // from km to miles
                distance / 1.60934f;
    }

    /**
     * Calculates elevation based on Metric or Imperial system
     *
     * @param elevation meters or feet
     * @return elevation in meters
     */
    public static int getElevationInMeters(int elevation) {
        return DataSingleton.get().isMeters() ?
                elevation :
                // from feet to meters
                (int) (elevation / 3.28084f);
    }

    public static String getElevationUnitSymbol() {
        return DataSingleton.get().isMeters() ?
                "m" :
                "ft";
    }

    /**
     * Calculates elevation based on Metric or Imperial system
     *
     * @param elevation meters
     * @return elevation in meters or feet
     */
    public static float getElevationValue(float elevation) {
        return DataSingleton.get().isMeters() ?
                elevation :
                // from meters to feet
                elevation * 3.28084f;
    }

    /**
     * Calculates height based on Metric or Imperial system
     *
     * @param height centimeters or inches
     * @return height in centimeters
     */
    public static int getHeightInCentimeters(int height) {
        return DataSingleton.get().isCentimeters() ?
                height :
                // from inches to cm
                Math.round(height * 2.54f);
    }

    public static String getHeightUnitSymbol() {
        return DataSingleton.get().isCentimeters() ?
                "cm" :
                "in";
    }

    /**
     * Calculates height based on Metric or Imperial system
     *
     * @param height cm
     * @return height in centimeters or inches
     */
    public static int getHeightValue(float height) {
        return DataSingleton.get().isCentimeters() ?
                Math.round(height) :
                // from cm to inches
                Math.round(height / 2.54f);
    }

    /**
     * @param height cm
     * @return cm + cm metric or feet/inches + inches metric
     */
    public static String getHeightWithMetric(int height) {
        int processedHeight = getHeightValue(height);

        if (DataSingleton.get().isCentimeters()) {
            return processedHeight + getHeightUnitSymbol();
        }

        // Imperial output is feet and inches from total inches, e.g. 70 gives 5' 10".
        return processedHeight / 12 + "' " + processedHeight % 12 + "\"";
    }

    /**
     * Calculates speed based on Metric or Imperial system
     *
     * @param speed km/h or mph
     * @return speed in km/h
     */
    public static float getSpeedInKmPerHour(float speed) {
        // mph / 0.62137 turns 10 mph into about 16.09 km/h.
        return DataSingleton.get().isKilometers() ?
                speed :
                // from mph
                speed / 0.62137f;
    }

    /**
     * Calculates speed based on Metric or Imperial system
     *
     * @param speed               m/s or km/h
     * @param fromMetersPerSecond true if speed is in m/s, otherwise false
     * @return speed in km/h or mph
     */
    public static float getSpeedValue(float speed, boolean fromMetersPerSecond) {
        return DataSingleton.get().isKilometers() ?
                (fromMetersPerSecond ? speed * 3.6f : speed) :
                // to mph
                speed * (fromMetersPerSecond ? 2.23694f : 0.62137f);
    }

    public static String getSpeedUnitSymbol() {
        return DataSingleton.get().isKilometers() ?
                "km/h" :
                "mph";
    }

    /**
     * Calculates temperature based on Celsius or Fahrenheit
     *
     * @param temperature Celsius or Fahrenheit
     * @return temperature in Celsius
     */
    public static int getTemperatureInCelsius(int temperature) {
        return DataSingleton.get().isCelsius() ?
                temperature :
                // from F to c
                Math.round((temperature - 32) * 5f / 9f);
    }

    public static String getTemperatureUnitSymbol() {
        return DataSingleton.get().isCelsius() ?
                "°C" :
                "°F";
    }

    /**
     * Calculates temperature based on Celsius or Fahrenheit
     *
     * @param temperature celsius
     * @return temperature in Celsius or Fahrenheit
     */
    public static int getTemperatureValue(float temperature) {
        return DataSingleton.get().isCelsius() ?
                (int) temperature :
                // from c to F
                (int) (temperature * 9f / 5f + 32);
    }

    /**
     * @return the current UTC time in the format yyyy-MM-dd'T'HH:mm:ss.SSS'Z'
     */
    public static String getUtcTimeInFormat() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(calendar.getTime());
    }

    /**
     * @return a string representation of the given date in format UTC
     */
    public static String getUtcTimeInFormat(Date date) {
        // Unlike the overload above, this uses a space and no milliseconds, e.g. "2020-01-01
        // 10:00:00".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(date);
    }

    /**
     * Calculates weight based on Metric or Imperial system
     *
     * @param weight kg or lbs
     * @return weight in kg
     */
    public static float getWeightInKg(float weight) {
        return DataSingleton.get().isKilograms() ?
                weight :
                // from lbs to kg
                weight / 2.20462f;
    }

    public static String getWeightUnitSymbol() {
        return DataSingleton.get().isKilograms() ?
                "kg" :
                "lbs";
    }

    /**
     * Calculates weight based on Metric or Imperial system
     *
     * @param weight kg
     * @return weight in kilograms or lbs
     */
    public static int getWeightValue(float weight) {
        return DataSingleton.get().isKilograms() ?
                Math.round(weight) :
                // from Kg to lbs
                Math.round(weight * 2.20462f);
    }

    /**
     * Convert a measurement in the format HH:mm:ss to seconds e.g. 00:04:55
     *
     * @param measurement
     * @return equivalent measurement in seconds
     */
    public static int convertToSeconds(String measurement) {
        if (TextUtils.isEmpty(measurement)) {
            return 0;
        }

        // Expects exactly three parts, e.g. "00:04:55" gives 295. Any other count gives 0, and
        // non-numeric parts throw NumberFormatException.
        String[] strArr = measurement.split(":");

        return strArr.length == 3 ? Integer.parseInt(strArr[0]) * 60 * 60 + Integer.parseInt(strArr[1]) * 60 + Integer.parseInt(strArr[2]) :
                0;
    }

    /**
     * @param feet
     * @param inches
     * @return centimeters based on feet and inches
     */
    public static int feetInchesToCm(int feet, int inches) {
        int centimeters = 0;

        // Each part is truncated separately, e.g. 5 ft 10 in gives 152 + 25 = 177 cm.
        centimeters += (int) (feet * 30.48);
        centimeters += (int) (inches * 2.54);

        return centimeters;
    }

    /**
     * @param lat1 latitude from
     * @param lon1 longitude from
     * @param lat2 latitude to
     * @param lon2 longitude to
     * @return the distance between two coordinates
     */
    public static float distance(double lat1, double lon1, double lat2, double lon2) {
        // Haversine great-circle distance in metres on a sphere of mean Earth radius.
        double R = 6371000; // meters
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);

        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2);
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));

        return (float) (R * c);
    }

    /**
     * @param year
     * @param month
     * @param day
     * @return age based on date of birth
     */
    public static int getAge(int year, int month, int day) {
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // Calendar months are 0-based, so the 1-based `month` is shifted.
        dob.set(year, month - 1, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // Compares day of year, so in leap years the birthday can count one day off around late
        // February.
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }

        return age;
    }

    /**
     * @param acceleration
     * @return the angle based on acceleration
     */
    public static float getAngle(float acceleration) {
        // Linear mapping where 1 g (9.81) gives 90 degrees, e.g. 4.905 gives 45.
        return acceleration / 9.81f * 90f;
    }

    /**
     * Get the nr of days left based on a given date
     *
     * @param date
     * @return returns the number of days left from the current date
     */
    public static int getDaysLeft(String date) {
        long daysLeft;

        try {
            // Uses the default locale and zone. Any parse or null error returns 0.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date endDate = dateFormat.parse(date);

            Calendar calendar = Calendar.getInstance();
            long milliseconds = endDate.getTime() - calendar.getTime().getTime();
            // Truncates to whole days, and past dates are clamped to 0.
            daysLeft = TimeUnit.DAYS.convert(milliseconds, TimeUnit.MILLISECONDS);
        } catch (Exception ex) {
            return 0;
        }

        return (int) daysLeft > 0 ?
                (int) daysLeft :
                0;
    }
}
