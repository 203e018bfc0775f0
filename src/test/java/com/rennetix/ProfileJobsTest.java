/*
 * Drives the leaderboard, challenges, the user's own profile and another rider's, profile editing
 * with a photo upload, and bike management through the app's screens against server, which each
 * test fills with users, rides and bikes. The helpers click views and then idle the main looper,
 * find fragments by type or tag, and flatten RecyclerView rows into text joined by " | ", so
 * assertions compare what a user would read. Server calls finish asynchronously, so tests wait on
 * a condition before checking. Sign-in goes through each page's own login dialog, after which the
 * page loads that user's data.
 */
package com.rennetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.orm.SugarRecord;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.lce.LceFragment;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.models.v2.Activity;
import com.rennetix.profile.ProfileActivity;
import com.rennetix.profile.ProfileFragment;
import com.rennetix.upload.UploadActivity;
import com.rennetix.utils.DataSingleton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ProfileJobsTest extends AppTestBase {

    /**
     * Runs everything queued on the main looper, so posted UI work such as fragment transactions
     * and adapter updates is done before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    /**
     * Returns the first fragment of the type among this manager's own fragments, not their
     * children, or null when none is attached.
     */
    private static <T extends Fragment> T fragment(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * Activity JSON for server.addActivity; "data" is a JSON string holding an empty array, so the
     * ride has no track points, and ride(20.0, t) gives a distance of 20.0.
     */
    private static String ride(double km, String start) {
        return "{\"distance\": " + km + ", \"start_time\": \"" + start + "\", \"data\": \"[]\"}";
    }

    /** Texts of a view's rows, each row's TextViews joined by " | ". */
    private static List<String> rows(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Only rows that are currently laid out are children, so rows scrolled off screen are not
        // listed.
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(texts(rv.getChildAt(i)));
        }
        return out;
    }

    /**
     * A TextView, buttons and edit fields included, gives its own text; a group joins its
     * children's non-empty texts depth-first with " | ", so a bike row reads "Road bike | 0.0 km".
     */
    private static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String t = texts(((ViewGroup) v).getChildAt(i));
                if (!t.isEmpty()) {
                    sb.append(sb.length() > 0 ? " | " : "").append(t);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Matches a substring of the joined row text and returns the first hit; with no match, the
     * error lists every row shown.
     */
    private static View rowWith(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (texts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + rows(rv));
    }

    /** Signs in through the login prompt a page shows to an anonymous user. */
    private static void signIn(Fragment page, String email, String password) {
        click(page.getView().findViewById(R.id.btnLogin));
        Fragment login = fragment(page.getChildFragmentManager(), LoginDialogFragment.class);
        ((EditText) login.getView().findViewById(R.id.etEmail)).setText(email);
        ((EditText) login.getView().findViewById(R.id.etPassword)).setText(password);
        click(login.getView().findViewById(R.id.btnLogin));
        waitUntil("sign-in", () -> DataSingleton.get().isUserLoggedIn());
    }

    /**
     * Server rides are stamped now in UTC with this layout, while localRide stamps device rides in
     * local time with the same layout.
     */
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    private static String nowUtc() {
        return ZonedDateTime.now(ZoneOffset.UTC).format(STAMP);
    }

    /** A ride recorded on this device whose upload is still pending. */
    private static void localRide(float km, int seconds, int climb) {
        Activity a = new Activity();
        a.setDistance(km);
        a.setTimeMoving(seconds);
        a.setElevationGain(climb);
        a.setCreatedAt(LocalDateTime.now().format(STAMP));
        SugarRecord.save(a);
    }

    /** POSTs to the stand-in backend as the given user, as another device of theirs would. */
    private static void postAs(int userId, String path) throws Exception {
        // The server issues a token for the user id, which is sent as the authorization header;
        // any status other than 200 fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.apiUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("authorization", server.issueToken(userId));
        assertEquals(200, c.getResponseCode());
    }

    /**
     * The first bike the server holds for the user, or null once the user has none.
     */
    private static JsonObject bikeOf(int userId) {
        return server.bikes().stream().filter(b -> b.get("user_id").getAsInt() == userId).findFirst().orElse(null);
    }

    /**
     * Clicks the bottom-bar profile icon, then looks the fragment up in the activity's manager
     * after the click's work has run.
     */
    private static ProfileFragment openProfile(MainActivity activity) {
        click(activity.findViewById(R.id.imgProfile));
        return fragment(activity.getSupportFragmentManager(), ProfileFragment.class);
    }

    /** Answers the storage permission prompt the screen opened, as the system does. */
    private static void answerPrompt(MainActivity activity, int result) {
        // Robolectric delivers a permission request as an activity started for result, with the
        // requested names in an extra.
        Intent prompt = shadowOf(activity).getNextStartedActivityForResult().intent;
        String[] asked = prompt.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // Only the first requested name is checked, and the reply carries a single result for it.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        shadowOf(activity).receiveResult(prompt, android.app.Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    /**
     * Text of the view with the given id inside the included layout whose id is passed as layout.
     */
    private static String shown(Fragment f, int layout, int id) {
        return texts(f.getView().findViewById(layout).findViewById(id));
    }

    @Test
    public void leaderboardRanksTheRidersOfTheChosenCityAndPeriod() {
        // Two riders share one city and a third lives elsewhere; each has one ride at a fixed past
        // start time, and the all-time period chosen below covers them whatever today's date is.
        int me = server.registerUser("lea@example.com", "secret1", "Lea", "Berlin");
        int tom = server.registerUser("tom@example.com", "secret2", "Tom", "Berlin");
        int ann = server.registerUser("ann@example.com", "secret3", "Ann", "Paris");
        server.addActivity(me, ride(20.0, "2024-05-01 08:00:00"));
        server.addActivity(tom, ride(35.5, "2024-05-02 08:00:00"));
        server.addActivity(ann, ride(50.0, "2024-05-03 08:00:00"));

        MainActivity activity = startMainActivity().get();
        click(activity.findViewById(R.id.imgLce));
        LceFragment lce = fragment(activity.getSupportFragmentManager(), LceFragment.class);
        signIn(lce, "lea@example.com", "secret1");

        // The period dialog is added to the activity's fragment manager, while the city dialog
        // below is a child of the leaderboard fragment.
        click(lce.getView().findViewById(R.id.txtPeriod));
        Fragment period = activity.getSupportFragmentManager().findFragmentByTag("period_dialog");
        click(rowWith(period.getView().findViewById(R.id.rvPeriod), "All time"));

        click(lce.getView().findViewById(R.id.txtCity));
        Fragment cities = lce.getChildFragmentManager().findFragmentByTag("ChangeCityDialog");
        ((EditText) cities.getView().findViewById(R.id.etCity)).setText("Ber");
        RecyclerView rvCities = cities.getView().findViewById(R.id.rvCities);
        waitUntil("city suggestions", () -> rvCities.getChildCount() > 0);
        click(rowWith(rvCities, "Berlin, Germany"));

        RecyclerView rv = lce.getView().findViewById(R.id.rvItems);
        // Only the chosen city's riders are ranked, by distance, 35.5 km before 20.0 km, and the
        // 50 km rider from the other city is left out.
        waitUntil("leaderboard rows", () -> rows(rv).contains("1. Tom | 35.5 km"));
        assertEquals(List.of("1. Tom | 35.5 km", "2. Lea | 20.0 km"), rows(rv));
        // The signed-in user's name is drawn in red and any other rider's is not.
        int red = app().getResources().getColor(R.color.red);
        assertEquals(red, ((TextView) rowWith(rv, "Lea").findViewById(R.id.txtUser)).getCurrentTextColor());
        assertTrue(red != ((TextView) rowWith(rv, "Tom").findViewById(R.id.txtUser)).getCurrentTextColor());
        // The period label is the lower-cased "All time" from the dialog, and the city label keeps
        // only the city, without the country.
        assertEquals("all time", ((TextView) lce.getView().findViewById(R.id.txtPeriod)).getText().toString());
        assertEquals("Berlin", ((TextView) lce.getView().findViewById(R.id.txtCity)).getText().toString());
    }

    @Test
    public void challengesAreJoinedAndShowTheirProgressAndDescription() {
        int me = server.registerUser("cy@example.com", "secret1", "Cy", "Rome");
        MainActivity activity = startMainActivity().get();
        click(activity.findViewById(R.id.imgLce));
        LceFragment lce = fragment(activity.getSupportFragmentManager(), LceFragment.class);
        signIn(lce, "cy@example.com", "secret1");

        click(lce.getView().findViewById(R.id.txtChallenges));
        RecyclerView rv = lce.getView().findViewById(R.id.rvItems);
        // This row view is read again after the join and after the ride, so the assertions rely on
        // it being updated rather than replaced.
        View century = rowWith(rv, "Century");
        click(century.findViewById(R.id.txtJoin));
        // The server records a join as "<user id>:<challenge id>", and this row's challenge has id
        // 2.
        waitUntil("the join", () -> server.challengeJoins().contains(me + ":2"));
        waitUntil("the label", () -> texts(century.findViewById(R.id.txtJoin)).equals("View progress"));

        // The ride is added after the join; the progress dialog opened next shows 40 of 100 km,
        // which is 40.0%.
        server.addActivity(me, ride(40.0, "2024-05-01 08:00:00"));
        click(century.findViewById(R.id.txtJoin));
        waitUntil("the progress", () -> activity.getSupportFragmentManager().findFragmentByTag("challenge_progress") != null);
        View progress = activity.getSupportFragmentManager().findFragmentByTag("challenge_progress").getView();
        assertEquals("40.0%", texts(progress.findViewById(R.id.txtPercentage)));
        assertEquals("40.0/100.0 km", texts(progress.findViewById(R.id.txtValue)));

        // The description opens in its own dialog, with a tag separate from the progress dialog's.
        click(century.findViewById(R.id.txtDescription));
        View description = activity.getSupportFragmentManager().findFragmentByTag("challenge_description").getView();
        assertEquals("Ride 100 km in a single ride.", texts(description.findViewById(R.id.txtDescription)));
    }

    @Test
    public void ownProfileShowsTheUserStatisticsMergedWithLocalRidesAndAchievements() throws Exception {
        int me = server.registerUser("mia@example.com", "secret1", "Mia", "Vienna");
        // The challenge is joined through the API before the app starts, so the achievements list
        // already shows it.
        postAs(me, "v1/challenge/2/join");
        // Server rides: 120 km, 18,000 s and 900 m stamped now, and 30 km, 3,600 s and 300 m at a
        // fixed earlier time; the local ride adds 5 km, 900 s and 50 m.
        server.addActivity(me, "{\"distance\": 120.0, \"time_moving\": 18000, \"elevation_gain\": 900, \"start_time\": \""
                + nowUtc() + "\", \"data\": \"[]\"}");
        server.addActivity(me, "{\"distance\": 30.0, \"time_moving\": 3600, \"elevation_gain\": 300, "
                + "\"start_time\": \"2023-06-01 08:00:00\", \"data\": \"[]\"}");
        localRide(5f, 900, 50);

        MainActivity activity = startMainActivity().get();
        ProfileFragment profile = openProfile(activity);
        signIn(profile, "mia@example.com", "secret1");

        // The header reaches 155.0 km only once the server totals and the local ride are merged:
        // 120 + 30 + 5.
        waitUntil("the statistics", () -> shown(profile, R.id.userDataLayout, R.id.txtDistance).equals("155.0 km"));
        assertEquals("Mia", shown(profile, R.id.userDataLayout, R.id.txtUser));
        assertEquals("Vienna", shown(profile, R.id.userDataLayout, R.id.txtCity));
        RecyclerView stats = profile.getView().findViewById(R.id.rvStatistics);
        click(profile.getView().findViewById(R.id.txtThisMonth));
        // This month: 120 + 5 = 125 km over 2 rides, 18,000 + 900 = 18,900 s shown as "00:05:15",
        // and 900 + 50 = 950 m; the longest ride and the highest climb both come from the 120 km
        // ride.
        assertEquals(List.of("125 | km | Ride", "120.0 | km | Longest ride", "00:05:15 | Total time riding",
                "900 | m | Highest climb", "2 | Rides", "950 | m | Elevation gain"), rows(stats));
        click(profile.getView().findViewById(R.id.txtThisYear));
        assertEquals("125 | km | Ride", rows(stats).get(0));
        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(new Date()).toUpperCase();
        // The timeline row for the current month shows its upper-cased short name in the default
        // locale, next to the month's 125 km.
        assertTrue(rows(profile.getView().findViewById(R.id.rvTimeline)).contains(month + " | 125"));
        click(profile.getView().findViewById(R.id.txtAllTime));
        // All time adds the older ride: 155 km, 3 rides, 22,500 s shown as "00:06:15", and 1,250
        // m.
        assertEquals(List.of("155 | km | Ride", "120.0 | km | Longest ride", "00:06:15 | Total time riding",
                "900 | m | Highest climb", "3 | Rides", "1250 | m | Elevation gain"), rows(stats));
        // The joined challenge shows as completed because the 120 km ride passes the 100 km its
        // description asks for.
        View century = rowWith(profile.getView().findViewById(R.id.rvAchievements), "Century");
        assertEquals("Completed", texts(century.findViewById(R.id.txtJoin)));
    }

    @Test
    public void editedProfileIsSentAndANewPhotoUploaded() throws Exception {
        int me = server.registerUser("noah@example.com", "secret1", "Noah", "Oslo");
        // These switches put height in feet and inches and weight in pounds, which the dialogs
        // below must show.
        DataSingleton.get().switchCentimeters();
        DataSingleton.get().switchKilograms();
        ActivityController<MainActivity> controller = startMainActivity();
        MainActivity activity = controller.get();
        ProfileFragment profile = openProfile(activity);
        signIn(profile, "noah@example.com", "secret1");
        View user = profile.getView().findViewById(R.id.userDataLayout);
        FragmentManager dialogs = profile.getChildFragmentManager();

        // Confirming an empty name leaves the old name in place; the second attempt sets the new
        // one.
        click(user.findViewById(R.id.txtUser));
        View name = dialogs.findFragmentByTag("NameDialog").getView();
        ((EditText) name.findViewById(R.id.etValue)).setText("");
        click(name.findViewById(R.id.txtButtonPositive));
        assertEquals("Noah", texts(user.findViewById(R.id.txtUser)));
        click(user.findViewById(R.id.txtUser));
        name = dialogs.findFragmentByTag("NameDialog").getView();
        ((EditText) name.findViewById(R.id.etValue)).setText("Noah Berg");
        click(name.findViewById(R.id.txtButtonPositive));

        click(user.findViewById(R.id.txtAge));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 2 is March; the server later receives the month 1-based
        // and without zero padding.
        picker.updateDate(1990, 2, 5);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));

        click(user.findViewById(R.id.txtHeight));
        View height = dialogs.findFragmentByTag("HeightDialog").getView();
        // In imperial mode the feet and inches fields show; 5 ft 10 in is sent as 178 cm, because
        // 70 × 2.54 = 177.8 and that is rounded.
        assertEquals(View.VISIBLE, height.findViewById(R.id.relHeightImperial).getVisibility());
        ((EditText) height.findViewById(R.id.etFeet)).setText("5");
        ((EditText) height.findViewById(R.id.etInches)).setText("10");
        click(height.findViewById(R.id.txtButtonPositive));

        click(user.findViewById(R.id.txtWeight));
        View weight = dialogs.findFragmentByTag("WeightDialog").getView();
        assertEquals("lbs", texts(weight.findViewById(R.id.txtMetric)));
        ((EditText) weight.findViewById(R.id.etValue)).setText("176");
        click(weight.findViewById(R.id.txtButtonPositive));

        click(user.findViewById(R.id.txtCity));
        View city = dialogs.findFragmentByTag("ChangeCityDialog").getView();
        ((EditText) city.findViewById(R.id.etCity)).setText("Lis");
        RecyclerView rvCities = city.findViewById(R.id.rvCities);
        waitUntil("city suggestions", () -> rvCities.getChildCount() > 0);
        click(rowWith(rvCities, "Lisbon, Portugal"));

        // The age counts whole years from the chosen birthday to today; the summary lists the
        // views in layout order, with the city first and the height last.
        int age = Period.between(LocalDate.of(1990, 3, 5), LocalDate.now()).getYears();
        assertEquals("Lisbon, Portugal | Noah Berg | 0.0 km | " + age + " years | 176 lbs | 5' 10\"", texts(user));

        // Created so that the photo flow finds the pictures directory already in place.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        click(user.findViewById(R.id.imgUser));
        // A denied prompt ends with a toast and no picker; the second attempt grants the
        // permission on the application as well before answering.
        answerPrompt(activity, PackageManager.PERMISSION_DENIED);
        assertEquals("Permission denied", ShadowToast.getTextOfLatestToast());
        click(user.findViewById(R.id.imgUser));
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        answerPrompt(activity, PackageManager.PERMISSION_GRANTED);
        // Granting leads to an ACTION_PICK intent, which the test answers with a content URI whose
        // stream the shadow resolver serves as three bytes.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(photo));
        waitUntil("the photo upload", () -> "Profile photo changed".equals(ShadowToast.getTextOfLatestToast()));
        // The server stores the uploaded photo under its media path and points the user's
        // profile_medium at it.
        assertTrue(server.user(me).get("profile_medium").getAsString().startsWith(server.url() + "media/"));

        // Pausing and stopping the activity is what this test relies on to send the edited fields;
        // the wait uses the height as the sign that the update arrived.
        controller.pause().stop();
        waitUntil("the profile update", () -> server.user(me).has("height"));
        JsonObject sent = server.user(me);
        assertEquals("Noah Berg", sent.get("name").getAsString());
        assertEquals("1990-3-5", sent.get("birthday").getAsString());
        assertEquals(178, sent.get("height").getAsInt());
        assertEquals(79.8, sent.get("weight").getAsDouble(), 0.05);
        assertEquals("Lisbon", sent.get("city").getAsString());
        assertEquals("Portugal", sent.get("country").getAsString());
    }

    @Test
    public void bikesAreAddedRenamedAndDeleted() {
        int me = server.registerUser("bo@example.com", "secret1", "Bo", "Turin");
        MainActivity activity = startMainActivity().get();
        ProfileFragment profile = openProfile(activity);
        signIn(profile, "bo@example.com", "secret1");
        RecyclerView bikes = profile.getView().findViewById(R.id.bikesLayout);
        FragmentManager dialogs = profile.getChildFragmentManager();
        // A user with no bikes sees a single placeholder row showing 0.0 km.
        waitUntil("the bikes", () -> rows(bikes).contains("Tap to add a bike | 0.0 km"));

        click(rowWith(bikes, "Tap to add a bike"));
        View add = dialogs.findFragmentByTag("AddBikeDialog").getView();
        ((EditText) add.findViewById(R.id.etValue)).setText("Road bike");
        click(add.findViewById(R.id.txtButtonPositive));
        waitUntil("the new bike", () -> rows(bikes).contains("Road bike | 0.0 km"));
        // Kept so the test can check that renaming leaves the bike's server id unchanged.
        JsonObject bike = bikeOf(me);

        // Editing goes from the bike row to the BikeManagementDialog list to EditBikeDialog, whose
        // positive button saves the new name.
        click(rowWith(bikes, "Road bike"));
        click(rowWith(dialogs.findFragmentByTag("BikeManagementDialog").getView().findViewById(R.id.rvBikes), "Road bike"));
        View edit = dialogs.findFragmentByTag("EditBikeDialog").getView();
        ((EditText) edit.findViewById(R.id.etValue)).setText("Gravel bike");
        click(edit.findViewById(R.id.txtButtonPositive));
        waitUntil("the renamed bike", () -> rows(bikes).contains("Gravel bike | 0.0 km"));
        assertEquals("Gravel bike", bikeOf(me).get("name").getAsString());
        assertEquals(bike.get("id"), bikeOf(me).get("id"));

        click(rowWith(bikes, "Gravel bike"));
        click(rowWith(dialogs.findFragmentByTag("BikeManagementDialog").getView().findViewById(R.id.rvBikes), "Gravel bike"));
        // The edit dialog's neutral button deletes the bike; the list falls back to the
        // placeholder and the server has no bike left for the user.
        click(dialogs.findFragmentByTag("EditBikeDialog").getView().findViewById(R.id.txtButtonNeutral));
        waitUntil("the deletion", () -> rows(bikes).contains("Tap to add a bike | 0.0 km"));
        assertEquals(null, bikeOf(me));
        assertEquals("Bike deleted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherRidersProfileIsShownReadOnly() throws Exception {
        int ola = server.registerUser("ola@example.com", "secret1", "Ola", "Bergen");
        // The bike is created through the API with its name as a query parameter, and the ride is
        // linked to it by bike_id, so the bike's row shows 42.0 km.
        postAs(ola, "v1/bike/create?name=Fjord");
        server.addActivity(ola, "{\"distance\": 42.0, \"bike_id\": " + bikeOf(ola).get("id") + ", \"data\": \"[]\"}");
        // This device's local ride is not added to another rider's totals, which stay at 42.0 km.
        localRide(5f, 900, 50);
        // Starting the main activity first gives the device its own user and token.
        startMainActivity();

        Intent intent = new Intent(app(), ProfileActivity.class).putExtra("user_id", ola);
        ProfileActivity other = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        ProfileFragment profile = fragment(other.getSupportFragmentManager(), ProfileFragment.class);
        View user = profile.getView().findViewById(R.id.userDataLayout);
        RecyclerView bikes = profile.getView().findViewById(R.id.bikesLayout);
        waitUntil("the rider", () -> texts(user).startsWith("Bergen | Ola | 42.0 km") && rows(bikes).contains("Fjord | 42.0 km"));
        // Every editable field, the photo included, is disabled on someone else's profile, and
        // clicking the city opens no dialog.
        for (int id : new int[]{R.id.txtUser, R.id.txtCity, R.id.txtAge, R.id.txtWeight, R.id.txtHeight, R.id.imgUser}) {
            assertFalse(user.findViewById(id).isEnabled());
        }
        assertEquals(View.GONE, profile.getView().findViewById(R.id.btnSettings).getVisibility());
        assertEquals(View.VISIBLE, profile.getView().findViewById(R.id.btnBack).getVisibility());
        click(user.findViewById(R.id.txtCity));
        assertEquals(null, profile.getChildFragmentManager().findFragmentByTag("ChangeCityDialog"));

        // the next ride's upload screen offers none of Ola's bikes to this rider without bikes
        Intent ride = new Intent(app(), UploadActivity.class).putExtra("distance", "0.3").putExtra("time", "00:01:00")
                .putExtra("max_speed", "10.0").putExtra("avg_speed", "9.0").putExtra("elevation_gain", "0");
        // Idling runs the posted work that decides whether the bike row shows before its
        // visibility is checked.
        UploadActivity upload = Robolectric.buildActivity(UploadActivity.class, ride).setup().get();
        idle();
        assertEquals(View.GONE, upload.findViewById(R.id.relBike).getVisibility());
    }
}
