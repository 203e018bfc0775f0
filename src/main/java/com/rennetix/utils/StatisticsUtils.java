/*
 * Merges rides stored on the device into a statistics snapshot, so its totals include those rides.
 * addLocalDataToStatistics loads every local Activity through SugarRecord and adds each one to
 * five buckets: the all-time, current-year and current-month Statistics entries, the per-weekday
 * week list and the per-month timeline. It changes the lists inside the passed wrapper and returns
 * that same wrapper. Period checks and bucket keys come from the static helpers below. Each helper
 * parses the activity's created-at text with the pattern yyyy-MM-dd HH:mm:ss in the default time
 * zone and treats text it cannot parse as outside every period.
 */
package com.rennetix.utils;

import com.orm.SugarRecord;
import com.rennetix.models.profile.Statistics;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.models.v2.Activity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StatisticsUtils {
    /**
     * Nothing records which rides were already merged, so calling this twice on one wrapper adds
     * the local rides twice. Only the first element of the all, year and month lists is read or
     * written.
     */
    public static StatisticsWrapper addLocalDataToStatistics(StatisticsWrapper statistics) {
        // listAll reads the whole Activity table on every call, so the cost grows with the number
        // of stored rides.
        List<Activity> localActivities = SugarRecord.listAll(Activity.class);

        if (localActivities != null) {
            for (int i = 0; i < localActivities.size(); i += 1) {
                // We compute for All Time
                if (!(statistics.getAll() == null || statistics.getAll().get(0) == null)) {
                    // Reached only when the wrapper already holds an all-time entry; unlike the
                    // year and month buckets below, none is created when it is missing.
                    Statistics currentStats =  statistics.getAll().get(0);

                    // Each ride adds its distance, elevation gain and moving time to the running
                    // totals and counts as one more ride.
                    currentStats.setDistance(currentStats.getDistance() + localActivities.get(i).getDistance());
                    currentStats.setElevation(currentStats.getElevation() + localActivities.get(i).getElevationGain());
                    currentStats.setTime(currentStats.getTime() + localActivities.get(i).getTimeMoving());
                    currentStats.setNoRides(currentStats.getNoRides() + 1);

                    // Longest ride is a distance, as the statistics show it, and only grows when a
                    // ride is strictly longer.
                    if (currentStats.getLongestRide() < localActivities.get(i).getDistance()) {
                        currentStats.setLongestRide(localActivities.get(i).getDistance());
                    }

                    if (currentStats.getHighestClimb() < localActivities.get(i).getElevationGain()) {
                        currentStats.setHighestClimb(localActivities.get(i).getElevationGain());
                    }

                    // This writes back the same object that was read, so the list keeps its shape;
                    // the setters above have already changed the entry in place.
                    statistics.getAll().set(0, currentStats);
                }

                // We compute for Year
                if (isInCurrentYear(localActivities.get(i).getCreatedAt())) {
                    // A missing year list, or a null first entry, is replaced by a new one-entry
                    // list holding a new Statistics object, which the first current-year ride then
                    // adds to.
                    if (statistics.getYear() == null || statistics.getYear().get(0) == null) {
                        List<Statistics> stats = new ArrayList<>();
                        stats.add(new Statistics());
                        statistics.setYear(stats);
                    }

                    Statistics currentStats =  statistics.getYear().get(0);

                    currentStats.setDistance(currentStats.getDistance() + localActivities.get(i).getDistance());
                    currentStats.setElevation(currentStats.getElevation() + localActivities.get(i).getElevationGain());
                    currentStats.setTime(currentStats.getTime() + localActivities.get(i).getTimeMoving());
                    currentStats.setNoRides(currentStats.getNoRides() + 1);

                    if (currentStats.getLongestRide() < localActivities.get(i).getDistance()) {
                        currentStats.setLongestRide(localActivities.get(i).getDistance());
                    }

                    if (currentStats.getHighestClimb() < localActivities.get(i).getElevationGain()) {
                        currentStats.setHighestClimb(localActivities.get(i).getElevationGain());
                    }

                    statistics.getYear().set(0, currentStats);
                }

                // We compute for Month
                if (isInCurrentMonth(localActivities.get(i).getCreatedAt())) {
                    // Handled as in the year bucket: a new one-entry list is created when there is
                    // no current-month entry.
                    if (statistics.getMonth() == null || statistics.getMonth().get(0) == null) {
                        List<Statistics> stats = new ArrayList<>();
                        stats.add(new Statistics());
                        statistics.setMonth(stats);
                    }

                    Statistics currentStats =  statistics.getMonth().get(0);

                    currentStats.setDistance(currentStats.getDistance() + localActivities.get(i).getDistance());
                    currentStats.setElevation(currentStats.getElevation() + localActivities.get(i).getElevationGain());
                    currentStats.setTime(currentStats.getTime() + localActivities.get(i).getTimeMoving());
                    currentStats.setNoRides(currentStats.getNoRides() + 1);

                    if (currentStats.getLongestRide() < localActivities.get(i).getDistance()) {
                        currentStats.setLongestRide(localActivities.get(i).getDistance());
                    }

                    if (currentStats.getHighestClimb() < localActivities.get(i).getElevationGain()) {
                        currentStats.setHighestClimb(localActivities.get(i).getElevationGain());
                    }

                    statistics.getMonth().set(0, currentStats);
                }

                // We compute for Week
                int dayOfWeek = getDayOfWeek(localActivities.get(i).getCreatedAt());

                // getDayOfWeek returns 0 for Sunday through 6 for Saturday, or -1 when the text
                // cannot be parsed, so the >= 0 test drops unparseable rides before the week check
                // runs.
                if (dayOfWeek >= 0 && isInCurrentWeek(localActivities.get(i).getCreatedAt())) {
                    boolean found = false;

                    // The week list is changed in place and then set back. New weekdays are
                    // appended, so entries keep the order in which days were first seen, not
                    // weekday order.
                    List<TimelineItem> stats = statistics.getWeek();

                    // Days are compared as TimelineItem.getDay() reports them, 1 = Monday to
                    // 7 = Sunday, so a Sunday (0 from Date.getDay()) meets the server's Sunday bar.
                    // Every matching entry is increased, so duplicate entries for one day all grow.
                    for (int j = 0; j < stats.size(); j += 1) {
                        if ((dayOfWeek == 0 ? 7 : dayOfWeek) == stats.get(j).getDay()) {
                            stats.get(j).setDistance(stats.get(j).getDistance() + localActivities.get(i).getDistance());
                            found = true;
                        }
                    }

                    // When no entry exists for that weekday yet, one is added with the same
                    // Sunday-as-7 mapping; for example, a Sunday ride with distance 12 becomes day
                    // 7 with distance 12.
                    if (!found) {
                        TimelineItem stat = new TimelineItem();
                        stat.setDay(dayOfWeek == 0 ? 7 : dayOfWeek);
                        stat.setDistance(localActivities.get(i).getDistance());
                        stats.add(stat);
                    }

                    statistics.setWeek(stats);
                }

                // We compute for Timeline
                if (statistics.getTimeline() != null) {
                    boolean found = false;
                    List<TimelineItem> stats = statistics.getTimeline();

                    for (int j = 0; j < stats.size(); j += 1) {
                        // Timeline items store a 1-based month and the calendar year, the form
                        // getYear returns. For example, March 2020 is month 3, year 2020.
                        if (compareMonths(localActivities.get(i).getCreatedAt(), stats.get(j).getMonth(), stats.get(j).getYear())) {
                            stats.get(j).setDistance(stats.get(j).getDistance() + localActivities.get(i).getDistance());
                            found = true;
                        }
                    }

                    // No month entry matched, so a new one is built and inserted to keep the list
                    // ordered from newest month to oldest.
                    if (!found) {
                        TimelineItem stat = new TimelineItem();
                        stat.setMonth(getMonth(localActivities.get(i).getCreatedAt()));
                        stat.setYear(getYear(localActivities.get(i).getCreatedAt()));
                        stat.setDistance(localActivities.get(i).getDistance());

                        boolean added = false;

                        // The new item goes before the first entry that is either from the same
                        // year with an earlier month or from the previous year. For example, with
                        // entries for month 5 and month 3 of one year, a month-4 ride of that year
                        // skips month 5 (5 < 4 is false), stops at month 3 (3 < 4) and is inserted
                        // at index 1. If no entry qualifies, the item is appended at the end.
                        for (int j = 0; j < stats.size(); j += 1) {
                            if ((stats.get(j).getYear() == stat.getYear() && stats.get(j).getMonth() < stat.getMonth()) || stats.get(j).getYear() == stat.getYear() - 1) {
                                added = true;
                                stats.add(j, stat);
                                break;
                            }
                        }

                        if (!added) {
                            stats.add(stat);
                        }
                    }

                    statistics.setTimeline(stats);
                }
            }
        }

        // The same wrapper instance is returned, already changed; when the local list is null it
        // comes back untouched.
        return statistics;
    }

    /**
     * Takes a 1-based month, so it subtracts 1 before comparing with the 0-based Date.getMonth().
     * The year is the calendar year. Unparseable input never matches.
     */
    public static boolean compareMonths(String activityTime, int month, int year) {
        // Each helper builds its own formatter, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared between calls.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date date = formatter.parse(activityTime);

            // Date.getYear counts from 1900, so 1900 is added before comparing; for example, a
            // stored 120 becomes 2020.
            return ((date.getYear() + 1900 == year) && (date.getMonth() == month - 1));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * Returns Date.getDay(), from 0 for Sunday up to 6 for Saturday, or -1 when the text does not
     * match the pattern.
     */
    public static int getDayOfWeek(String activityTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date date = formatter.parse(activityTime);
            return date.getDay();
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Converts the 0-based Date.getMonth() to 1 for January up to 12 for December, the form
     * timeline items store, and returns -1 on parse failure.
     */
    public static int getMonth(String activityTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date date = formatter.parse(activityTime);
            return date.getMonth() + 1;
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Returns the calendar year, as timeline items hold it, and -1 on parse failure.
     */
    public static int getYear(String activityTime) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Date date = formatter.parse(activityTime);
            return date.getYear() + 1900;
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Both sides come from the same deprecated Date getters in the default time zone. Years are
     * compared as offsets from 1900 on both sides, so no correction is needed.
     */
    public static boolean isInCurrentMonth(String activityTime) {
        boolean result;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();

        try {
            Date date = formatter.parse(activityTime);
            result = (date.getYear() == now.getYear() && date.getMonth() == now.getMonth());
        } catch (ParseException e) {
            result = false;
        }

        return result;
    }

    /**
     * Compares the week-of-year number under the default locale's week rules; a ride eight or
     * more days away has the same number only in another year, so it does not count.
     */
    public static boolean isInCurrentWeek(String activityTime) {
        boolean result;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar cal = Calendar.getInstance();
        // The week number and the current time are read before cal is reused for the parsed date,
        // because setTime would overwrite them.
        int currentWeek = cal.get(Calendar.WEEK_OF_YEAR);
        long now = cal.getTimeInMillis();

        try {
            Date date = formatter.parse(activityTime);
            cal.setTime(date);
            int localWeek = cal.get(Calendar.WEEK_OF_YEAR);
            result = (localWeek == currentWeek && Math.abs(now - date.getTime()) < TimeUnit.DAYS.toMillis(8));
        } catch (ParseException e) {
            result = false;
        }

        return result;
    }

    public static boolean isInCurrentYear(String activityTime) {
        boolean result;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar cal = Calendar.getInstance();
        Date now = cal.getTime();

        try {
            Date date = formatter.parse(activityTime);
            // Only the year is compared, so a ride dated later this year, even in the future,
            // still counts.
            result = (date.getYear() == now.getYear());
        } catch (ParseException e) {
            result = false;
        }

        return result;
    }
}
