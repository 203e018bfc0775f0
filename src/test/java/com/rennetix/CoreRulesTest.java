/*
 * Checks the app's core rules: unit conversion and time and distance parsing in MetricUtils,
 * moving data types between display positions in MetricSwitchUtils, merging rides stored on the
 * device into the server's statistics, building the upload JSON from stored track points, and
 * classing billing products and setting the premium flag from the store. Unit and position choices
 * live in the DataSingleton and MetricSwitchUtils singletons, so later assertions depend on the
 * switch and changeControl calls made before them. Rides and track points are saved with
 * SugarRecord before the code under test reads them. GPX generation runs asynchronously and is
 * awaited through a callback object.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orm.SugarRecord;
import com.rennetix.interfaces.IGpxHandler;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.events.ActivityPending;
import com.rennetix.models.profile.Statistics;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.profile.TimelineItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.utils.BillingUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.GpxUtils;
import com.rennetix.utils.MetricSwitchUtils;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.StatisticsUtils;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Inherits app(), server, startMainActivity and waitUntil from AppTestBase, since none of them is
 * declared here.
 */
public class CoreRulesTest extends AppTestBase {

    @Test
    public void metricUtilsConvertToTheChosenUnits() {
        // DataSingleton holds the unit choices MetricUtils reads; this first block expects metric
        // units, so it has to run before the switch calls below.
        DataSingleton data = DataSingleton.get();
        // 2500 m gives 2.5 km with one decimal, and zero still prints one decimal.
        assertEquals("2.5", MetricUtils.calculateDistance(2500));
        assertEquals("0.0", MetricUtils.calculateDistance(0));
        // 10 m/s × 3.6 = 36 km/h; getSpeedValue with its flag set gives the same figure in metric
        // mode.
        assertEquals(36f, MetricUtils.convertSpeed(10), 0.001);
        assertEquals(36f, MetricUtils.getSpeedValue(10, true), 0.001);
        // Metric height is the centimetres with the unit attached; the temperature comes back as
        // the int 20 for 20.5, not 21.
        assertEquals("178cm", MetricUtils.getHeightWithMetric(178));
        assertEquals(20, MetricUtils.getTemperatureValue(20.5f));
        assertEquals("10.0 km", MetricUtils.getDistanceAndMetric(10));

        // Each switch call moves one setting from metric to imperial, as every assertion up to the
        // distance-and-unit check shows.
        data.switchKilometers();
        data.switchMeters();
        data.switchCelsius();
        data.switchKilograms();
        data.switchCentimeters();
        // 2.5 km × 0.621 ≈ 1.55 miles, shown as 1.6.
        assertEquals("1.6", MetricUtils.calculateDistance(2500));
        // In imperial mode convertSpeed(10) must be 22.5 within 0.001, while getSpeedValue(10,
        // true) is 36 km/h expressed in miles per hour, 22.37; getSpeedInKmPerHour turns 10 mph
        // back into 16.09 km/h.
        assertEquals(22.5f, MetricUtils.convertSpeed(10), 0.001);
        assertEquals(22.37f, MetricUtils.getSpeedValue(10, true), 0.01);
        assertEquals(16.09f, MetricUtils.getSpeedInKmPerHour(10), 0.01);
        assertEquals("mph", MetricUtils.getSpeedUnitSymbol());
        // 178 cm is 70.08 in, shown as 5 feet 10 inches; going back, 70 in × 2.54 = 177.8, which
        // rounds to 178.
        assertEquals("5' 10\"", MetricUtils.getHeightWithMetric(178));
        assertEquals(178, MetricUtils.getHeightInCentimeters(70));
        // 20 °C × 9/5 + 32 = 68 °F and back again; 70 kg ≈ 154.3 lb gives 154, and 154.32 lb
        // converts back to 70 kg.
        assertEquals(68, MetricUtils.getTemperatureValue(20));
        assertEquals(20, MetricUtils.getTemperatureInCelsius(68));
        assertEquals(154, MetricUtils.getWeightValue(70));
        assertEquals(70f, MetricUtils.getWeightInKg(154.32f), 0.01);
        // 100 m × 3.281 gives 328 ft as an int, while getElevationValue keeps the decimal, so 10 m
        // is 32.8 ft; 10 km ≈ 6.21 miles prints as "6.2 miles".
        assertEquals(328, MetricUtils.calculateElevation(100));
        assertEquals(32.8f, MetricUtils.getElevationValue(10), 0.01);
        assertEquals("6.2 miles", MetricUtils.getDistanceAndMetric(10));

        // Only a three-part hh:mm:ss string is parsed: 4 × 60 + 55 = 295. A two-part string
        // returns 0 instead of throwing.
        assertEquals(295, MetricUtils.convertToSeconds("00:04:55"));
        assertEquals(0, MetricUtils.convertToSeconds("04:55"));
        assertEquals("00:04:20", MetricUtils.convertSecondsToHMmSs(260));
        // (5 × 12 + 10) × 2.54 = 177.8 cm, which this method turns into 177, whereas
        // getHeightInCentimeters(70) above gives 178.
        assertEquals(177, MetricUtils.feetInchesToCm(5, 10));
        // The difference is in whole seconds, so the extra 0.999 s is dropped and the result is
        // 90; an unparseable timestamp gives 0.
        assertEquals(90, MetricUtils.calculateTimeDifference("2020-01-01T10:00:00.000Z", "2020-01-01T10:01:30.999Z"));
        assertEquals(0, MetricUtils.calculateTimeDifference("yesterday", "2020-01-01T10:01:30.000Z"));
        // One degree of latitude along a meridian on a sphere of radius 6371 km is about 111195 m;
        // the tolerance is 1 m.
        assertEquals(111195f, MetricUtils.distance(45, 13, 46, 13), 1);
    }

    @Test
    public void metricPositionsSwap() {
        // Type 19 starts in position 0, and type 13 has no position, so its id lookup gives -1; an
        // unknown type such as 99 also gives -1 for its label.
        MetricSwitchUtils metrics = MetricSwitchUtils.get();
        assertEquals(R.id.txtPosition0, metrics.getIdForType(19));
        assertEquals(R.id.lblPosition3, metrics.getLabelIdForType(3));
        assertEquals(-1, metrics.getIdForType(13));
        assertEquals(R.string.calories, metrics.getTypeLabel(19));
        assertEquals(-1, metrics.getTypeLabel(99));
        // Each type's placeholder is a string resource picked by the kind of value: time, speed,
        // temperature, or a plain zero for type 1.
        assertEquals(R.string.zero_time, metrics.getDefaultValueForType(18));
        assertEquals(R.string.zero_speed, metrics.getDefaultValueForType(13));
        assertEquals(R.string.zero_temperature, metrics.getDefaultValueForType(0));
        assertEquals(R.string.zero, metrics.getDefaultValueForType(1));

        // changeControl(0, 1) puts type 1 in position 0, and type 19, pushed out of it, ends in
        // position 1; changeControl(2, 13) then brings type 13, which had no position, into
        // position 2.
        metrics.changeControl(0, 1);
        metrics.changeControl(2, 13);
        assertEquals(1, metrics.getTypeForPosition(0));
        assertEquals(19, metrics.getTypeForPosition(1));
        assertEquals(13, metrics.getTypeForPosition(2));
        // After these changes, types without a position report negative numbers: -2 for type 2 and
        // -3 for type 7. Type 13's view id now follows it to position 2.
        assertEquals(-2, metrics.getPositionForType(2));
        assertEquals(-3, metrics.getPositionForType(7));
        assertEquals(R.id.txtPosition2, metrics.getIdForType(13));
    }

    /**
     * Formats in the device's default time zone; Locale.US keeps the digits ASCII whatever the
     * default locale is. The same layout is stored on rides and passed to the StatisticsUtils date
     * checks.
     */
    private static String createdAt(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(calendar.getTime());
    }

    /**
     * Saves a finished ride to the local database, where addLocalDataToStatistics reads it; as the
     * sums below show, distance is added to kilometres and time to seconds.
     */
    private static void storeRide(Calendar createdAt, float distance, int elevationGain, int timeMoving) {
        Activity ride = new Activity();
        ride.setCreatedAt(createdAt(createdAt));
        ride.setDistance(distance);
        ride.setElevationGain(elevationGain);
        ride.setTimeMoving(timeMoving);
        SugarRecord.save(ride);
    }

    /**
     * Builds a week or timeline entry; the timeline entries here use day 0, and the month is
     * 1-based because callers pass Calendar.MONTH + 1.
     */
    private static TimelineItem timelineItem(int day, int month, int year, float distance) {
        TimelineItem item = new TimelineItem();
        item.setDay(day);
        item.setMonth(month);
        item.setYear(year);
        item.setDistance(distance);
        return item;
    }

    /** Rides stored on the device are added to the server's totals, by period, and into the timeline. */
    @Test
    public void localRidesAreAddedToTheStatistics() {
        Calendar now = Calendar.getInstance();
        Calendar lastYear = Calendar.getInstance();
        // Last year, in the month after the current one (December wraps to January), on the 15th;
        // this ride is never in the current year, month or week, so it reaches only the all-time
        // totals and the timeline.
        lastYear.set(now.get(Calendar.YEAR) - 1, (now.get(Calendar.MONTH) + 1) % 12, 15, 10, 0, 0);
        // 20 km, 600 m and 9000 s now; 7 km, 100 m and 1800 s last year.
        storeRide(now, 20, 600, 9000);
        storeRide(lastYear, 7, 100, 1800);

        Statistics all = new Statistics();
        all.setDistance(100);
        all.setElevation(1000);
        all.setTime(36000);
        all.setNoRides(10);
        all.setLongestRide(15);
        all.setHighestClimb(500);
        Statistics month = new Statistics();
        month.setDistance(10);
        month.setNoRides(1);
        int year = now.get(Calendar.YEAR);
        StatisticsWrapper statistics = new StatisticsWrapper();
        statistics.setAll(new ArrayList<>(Arrays.asList(all)));
        statistics.setMonth(new ArrayList<>(Arrays.asList(month)));
        // One week entry for today's weekday, counted from 0 on Sunday because
        // Calendar.DAY_OF_WEEK is 1 for Sunday.
        statistics.setWeek(new ArrayList<>(Arrays.asList(timelineItem(now.get(Calendar.DAY_OF_WEEK) - 1, 0, 0, 5))));
        // The timeline runs newest first: the current month with 50 km, then an entry from two
        // years back.
        statistics.setTimeline(new ArrayList<>(Arrays.asList(
                timelineItem(0, now.get(Calendar.MONTH) + 1, year, 50), timelineItem(0, 1, year - 2, 30))));

        // Updates the wrapper and its Statistics objects in place, which is why the assertions
        // below read all and month directly.
        StatisticsUtils.addLocalDataToStatistics(statistics);

        // 100 + 20 + 7 = 127 km and 1000 + 600 + 100 = 1700 m; the longest ride and the highest
        // climb take the larger value, 20 over 15 and 600 over 500.
        assertEquals(127f, all.getDistance(), 0.01);
        assertEquals(1700, all.getElevation());
        assertEquals(36000 + 9000 + 1800, all.getTime());
        assertEquals(12, all.getNoRides());
        assertEquals(20f, all.getLongestRide(), 0.01);
        assertEquals(600, all.getHighestClimb());
        // The year list was never set, yet afterwards it holds one entry with only the
        // current-year ride: 20 km and 1 ride.
        assertEquals(20f, statistics.getYear().get(0).getDistance(), 0.01);
        assertEquals(1, statistics.getYear().get(0).getNoRides());
        // Only today's ride counts for the month and the week: 10 + 20 = 30 km over 2 rides, and 5
        // + 20 = 25 km added to the existing weekday entry instead of a new one.
        assertEquals(30f, month.getDistance(), 0.01);
        assertEquals(2, month.getNoRides());
        assertEquals(1, statistics.getWeek().size());
        assertEquals(25f, statistics.getWeek().get(0).getDistance(), 0.01);

        List<TimelineItem> timeline = statistics.getTimeline();
        // The current month grows from 50 to 70 km, and last year's ride gets a new entry between
        // the two existing ones, keeping newest-first order.
        assertEquals(3, timeline.size());
        assertEquals(70f, timeline.get(0).getDistance(), 0.01);
        assertEquals(year - 1, timeline.get(1).getYear());
        assertEquals(lastYear.get(Calendar.MONTH) + 1, timeline.get(1).getMonth());
        assertEquals(7f, timeline.get(1).getDistance(), 0.01);
        assertEquals(year - 2, timeline.get(2).getYear());
        // Exactly 52 weeks back usually falls in the same calendar month and week number one year
        // earlier, so a false result here shows that the year is taken into account.
        Calendar aYearAgo = Calendar.getInstance();
        aYearAgo.add(Calendar.WEEK_OF_YEAR, -52);
        assertFalse(StatisticsUtils.isInCurrentMonth(createdAt(aYearAgo)));
        assertFalse(StatisticsUtils.isInCurrentWeek(createdAt(aYearAgo)));
        // Unparseable input gives -1 and false rather than an exception.
        assertEquals(-1, StatisticsUtils.getDayOfWeek("not a date"));
        assertFalse(StatisticsUtils.compareMonths("not a date", 1, year));
    }

    /**
     * Records what GpxUtils reports: the activity it starts with, then the JSON or an error text.
     * An error also fills gpx, so the wait in generateGpx ends and the next assertion fails with
     * the message in view instead of timing out.
     */
    private static final class GpxResult implements IGpxHandler {
        Activity activity;
        String gpx;

        @Override
        public void preExecute(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void postExecuteSuccess(Activity activity, String gpxData) {
            gpx = gpxData;
        }

        @Override
        public void postExecuteError(String message) {
            gpx = "error: " + message;
        }
    }

    /**
     * Starts the asynchronous generation and waits for either callback to fill gpx; the JSON
     * string passed to the callback must also be stored on the current activity.
     */
    private static JsonArray generateGpx() {
        GpxResult result = new GpxResult();
        GpxUtils.generateGpxData(result);
        waitUntil("the GPX data", () -> result.gpx != null);
        // A newly built upload is unsynced (0) and takes its title from the pending activity the
        // caller set.
        assertEquals(0, result.activity.getSynced());
        assertEquals("Evening ride", result.activity.getTitle());
        assertEquals(result.gpx, DataSingleton.get().getCurrentActivity().getJsonData());
        return JsonParser.parseString(result.gpx).getAsJsonArray();
    }

    /** The upload's track is the stored points, rounded and without the values they lack. */
    @Test
    public void gpxDataIsBuiltFromTheStoredFitnessItems() {
        // Starts from an empty ride, so only the two points saved below feed the track.
        DataSingleton.get().clearCurrentRide();
        ActivityPending pending = new ActivityPending();
        pending.setActivityTitle("Evening ride");
        pending.setElevation("120");
        pending.setMaxSpeed("30.5");
        pending.setAvgSpeed("20.1");
        pending.setDistance("12.3");
        DataSingleton.get().setCurrentActivity(pending);

        // The first point has a position, elevation and temperature, and the second has speed,
        // heart rate and cadence, so each JSON object must leave out the fields its point lacks.
        FitnessItem first = new FitnessItem();
        first.setLatitude(45.12345678);
        first.setLongitude(13.98765432);
        first.setElevation(250.5);
        first.setTemperature(18);
        first.setTime("2020-06-01T10:00:00.000Z");
        first.save();
        FitnessItem second = new FitnessItem();
        second.setLatitude(45.2);
        second.setLongitude(14);
        second.setSpeed(0.456f);
        second.setHeartRate(130);
        second.setCadence(85);
        second.setTime("2020-06-01T10:00:05.000Z");
        second.save();

        JsonArray gpx = generateGpx();
        // The start time is taken from the first point's time.
        assertEquals("2020-06-01T10:00:00.000Z", DataSingleton.get().getCurrentActivity().getStartTime());
        assertEquals(2, gpx.size());
        JsonObject one = gpx.get(0).getAsJsonObject();
        // Coordinates are rounded to six decimals, 45.12345678 → 45.123457, while elevation stays
        // 250.5.
        assertEquals(45.123457, one.get("latitude").getAsDouble(), 1e-9);
        assertEquals(13.987654, one.get("longitude").getAsDouble(), 1e-9);
        assertEquals(250.5, one.get("elevation").getAsDouble(), 1e-9);
        assertEquals(18, one.get("temperature").getAsInt());
        assertFalse(one.has("speed"));
        assertFalse(one.has("heart_rate"));
        assertFalse(one.has("cadence"));
        JsonObject two = gpx.get(1).getAsJsonObject();
        // Speed is rounded to two decimals: 0.456 → 0.46.
        assertEquals(0.46, two.get("speed").getAsDouble(), 1e-6);
        assertEquals(130, two.get("heart_rate").getAsInt());
        assertEquals(85, two.get("cadence").getAsInt());
        assertFalse(two.has("elevation"));
        assertFalse(two.has("temperature"));

        // Clearing the ride also removes the two saved points, so this track is built from the
        // location set on DataSingleton alone.
        DataSingleton.get().clearCurrentRide();
        Location location = new Location("gps");
        location.setLatitude(46.5);
        location.setLongitude(15.25);
        location.setAltitude(300);
        DataSingleton.get().setMapBoxLocation(location);
        // The second run still reports the pending title set above, because generateGpx checks it
        // again.
        gpx = generateGpx();
        assertEquals(1, gpx.size());
        assertEquals(46.5, gpx.get(0).getAsJsonObject().get("latitude").getAsDouble(), 1e-9);
        assertFalse(gpx.get(0).getAsJsonObject().has("temperature"));
        // The point taken from the location is saved as well, leaving exactly one FitnessItem.
        assertEquals(1, SugarRecord.count(FitnessItem.class));
    }

    @Test
    public void billingSortsProductsAndTheStoreDecidesAPlaySubscription() {
        // The tier does not follow the prefix alone: the discount product counts as Pro, while the
        // monthly product with the same prefix counts as Plus.
        assertTrue(BillingUtils.isProSubscription("pro_discount_9.99"));
        assertFalse(BillingUtils.isPlusSubscription("pro_discount_9.99"));
        assertTrue(BillingUtils.isPlusSubscription("pro_monthly_0.99"));
        assertFalse(BillingUtils.isProSubscription("pro_monthly_0.99"));
        // The billing period is also read from the id; a lifetime product is neither monthly nor
        // yearly, and an unknown id belongs to neither tier.
        assertTrue(BillingUtils.isProductMonthly("pro_monthly_0.99"));
        assertTrue(BillingUtils.isProductYearly("plus_yearly_6.99"));
        assertFalse(BillingUtils.isProductMonthly("plus_lifetime_12.99") || BillingUtils.isProductYearly("plus_lifetime_12.99"));
        assertFalse(BillingUtils.isProSubscription("premium_weekly") || BillingUtils.isPlusSubscription("premium_weekly"));

        DataSingleton data = DataSingleton.get();
        // A purchase recorded before the app starts makes startup set the flag that
        // isKeepMeSafeFromGooglePlay reports.
        BillingProcessor.recordPurchaseForTest(app(), "pro_monthly_0.99", 0.99, "USD");
        startMainActivity();
        assertTrue(data.isKeepMeSafeFromGooglePlay());
        // The same store object is reused for every later check, so each call sees the purchase
        // state recorded just before it.
        BillingProcessor store = new BillingProcessor(app(), null, null);
        BillingUtils.billingInitializedAppStart(store);
        assertTrue(data.isPremium());

        // Once the subscription lapses, the same startup check takes premium away.
        BillingProcessor.recordLapseForTest(app(), "pro_monthly_0.99");
        BillingUtils.billingInitializedAppStart(store);
        assertFalse(data.isPremium());

        // a promo is left alone
        server.recordPromo("plus", 10);
        // checkPromo fetches from the server asynchronously, hence the wait; the store check after
        // it, with the subscription still lapsed, must leave premium set.
        RenneTix.get().checkPromo();
        waitUntil("the promo", data::isPremium);
        BillingUtils.billingInitializedAppStart(store);
        assertTrue(data.isPremium());
    }
}
