/*
 * Shows the summary of a finished ride, taken from the launching Intent's extras, and lets the
 * user rename it, pick a bike, adjust some metrics and choose Strava sync before handing it on.
 * onCreate binds views, starts a background pass that derives firstId, lastId and totalTime from
 * the stored fitness items, and builds the metric grid through getData, which also fills the
 * metric fields. Those fields are later overwritten by the adjust dialog's callback and read by
 * startUploading. onMapReady draws the stored route, checks it for gaps and snapshots the map into
 * imagePath. upload runs a chain of checks, re-entering itself after login or Strava sign-in, and
 * ends by storing an ActivityPending in DataSingleton and finishing with an "uploaded" result.
 */
package com.rennetix.upload;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseActivity;
import com.rennetix.databinding.ActivityUploadBinding;
import com.rennetix.dialogs.InfoDialogFragment;
import com.rennetix.dialogs.LifetimeDiscountDialogFragment;
import com.rennetix.dialogs.YesNoDialogFragment;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.interfaces.IDismissListener;
import com.rennetix.interfaces.IFbLoginCallback;
import com.rennetix.interfaces.UserLoggedIn;
import com.rennetix.login.ForgotPasswordDialogFragment;
import com.rennetix.login.ILoginCallback;
import com.rennetix.login.ILoginRegisterCallback;
import com.rennetix.login.IRegisterCallback;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.login.LoginRegisterDialogFragment;
import com.rennetix.login.RegisterDialogFragment;
import com.rennetix.models.FacebookLoggedEvent;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.models.events.ActivityPending;
import com.rennetix.models.profile.Bike;
import com.rennetix.pro.Theme;
import com.rennetix.profile.dialogs.BikeManagementDialogFragment;
import com.rennetix.profile.handlers.BikesHandler;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FbUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.UIUtils;
import com.rennetix.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadActivity extends BaseActivity implements OnMapReadyCallback {

    /**
     * Largest allowed time gap between consecutive route points, as measured by
     * MetricUtils.calculateTimeDifference; a larger gap triggers the GPS issue dialog in
     * onMapReady.
     */
    public static final int TIME_CHECK = 50;
    /**
     * Largest allowed distance between consecutive route points, as measured by
     * MetricUtils.distance; exceeding it also triggers the GPS issue dialog.
     */
    public static final double DISTANCE_CHECK = 200;

    RelativeLayout relFocus;

    TextView txtTitle;
    EditText etTitle;
    RelativeLayout relBike;
    TextView txtBikeLabel;
    TextView txtBike;
    TextView txtSyncStrava;
    SwitchCompat switchStrava;
    TextView txtUpload;
    RecyclerView rvData;

    private ResultsAdapter adapter;
    private String activityTitle;
    private CallbackManager callbackManager;
    /**
     * Kept as strings because they arrive as string extras and come back as strings from the
     * adjust dialog; startUploading parses them.
     */
    private String distance, maxSpeed, elevationGain, avgSpeed;
    private int minTemperature, maxTemperature, avgTemperature, elevationLoss, maxElevation, minElevation, minHeartRate,
            maxHeartRate, avgHeartRate, maxCadence, avgCadence, movingTime, totalTime;

    /**
     * Ids of the first and last stored fitness items, or -1 when none exists, set by the
     * background task in onCreate.
     */
    private long firstId, lastId;

    /**
     * Set only by startUploading, so every later upload call returns at once.
     */
    private boolean uploading = false;
    /**
     * Path of the saved map snapshot. It stays null until the snapshot callback in onMapReady
     * runs, and startUploading copies whatever it holds at that moment.
     */
    private String imagePath;
    /**
     * False while the onCreate background task runs and true after its onPostExecute. upload
     * refuses to continue until totalTime and the ids are ready.
     */
    private boolean finishedProcessing;

    public void back() {
        // An IllegalStateException from onBackPressed is swallowed so a tap on the back button
        // cannot crash the screen.
        try {
            onBackPressed();
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Asks for confirmation first. Only the positive button clears the current ride from
     * DataSingleton and closes the screen; the negative button does nothing.
     */
    public void deleteActivity() {
        YesNoDialogFragment yesNoDialogFragment = new YesNoDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.delete_activity_title));
        bundle.putString("message", getString(R.string.delete_activity_message));
        yesNoDialogFragment.setArguments(bundle);
        yesNoDialogFragment.setButtonClickCallback(new IButtonClickCallback() {
            @Override
            public void onPositiveButtonClicked() {
                DataSingleton.get().clearCurrentRide();
                finishDeleted();
            }

            @Override
            public void onNegativeButtonClicked(boolean checked) {

            }
        });
        // Any exception from showing the dialog is ignored, so the tap simply has no effect.
        try {
            yesNoDialogFragment.show(getSupportFragmentManager(), "DeleteActivityDialog");
        } catch (Exception ignored) {

        }
    }

    private void finishDeleted() {
        // The caller receives RESULT_OK in both outcomes and tells them apart by the boolean
        // "deleted" or "uploaded" extra.
        Intent intent = new Intent();
        intent.putExtra("deleted", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void finishUploaded() {
        Intent intent = new Intent();
        intent.putExtra("uploaded", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns the index in the cached bike list whose id matches the current bike. It falls back
     * to 0 when either is null or nothing matches, so callers must still check that the list is
     * not empty before indexing it.
     */
    private int getBikePosition() {
        List<Bike> bikes = DataSingleton.get().getBikes();
        Bike currentBike = DataSingleton.get().getCurrentBike();
        if (bikes != null && currentBike != null) {
            for (int i = 0; i < bikes.size(); i++) {
                if (bikes.get(i).getId() == currentBike.getId()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Picks the default title from the current hour. For example 11 gives morning, 12 and 16 give
     * afternoon, and 17 through 23 give evening.
     */
    private String getRideName() {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour >= 0 && hour < 12) {
            return getString(R.string.morning_ride);
        } else if (hour >= 12 && hour < 17) {
            return getString(R.string.afternoon_ride);
        } else {
            return getString(R.string.evening_ride);
        }
    }

    /**
     * Uses the cached bike list when present. Otherwise it fetches the list for the logged-in
     * user, or hides the bike row when there is no user.
     */
    private void initBike() {
        if (DataSingleton.get().getBikes() == null) {
            if (DataSingleton.get().getUser() == null) {
                relBike.setVisibility(View.GONE);
                return;
            }

            final int userId = DataSingleton.get().getUser().getId();

            RenneTix.get().getApi().getBikes(userId).enqueue(new Callback<List<Bike>>() {
                @Override
                public void onResponse(Call<List<Bike>> call, Response<List<Bike>> response) {
                    // The cache is filled only on a response accepted by
                    // RetrofitUtils.checkResponse; a rejected response or a network failure hides
                    // the bike row instead.
                    if (RetrofitUtils.checkResponse(response)) {
                        DataSingleton.get().setBikes(response.body());
                        setupBike();
                    } else {
                        relBike.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<List<Bike>> call, Throwable t) {
                    relBike.setVisibility(View.GONE);
                }
            });
        } else {
            setupBike();
        }
    }

    /**
     * getData also fills most metric fields as a side effect, so this must run before anything
     * reads them.
     */
    private void initData() {
        adapter = new ResultsAdapter(this, getData());
        rvData.setAdapter(adapter);
    }

    private void initFonts() {
        txtTitle.setTypeface(FontManager.get().gtRegular);
        etTitle.setTypeface(FontManager.get().gtRegular);
        txtBikeLabel.setTypeface(FontManager.get().gtRegular);
        txtBike.setTypeface(FontManager.get().gtRegular);
        txtSyncStrava.setTypeface(FontManager.get().gtRegular);
        txtUpload.setTypeface(FontManager.get().gtRegular);
    }

    /**
     * An empty list hides the row as well as a null one, which also guards the get call below.
     */
    private void setupBike() {
        List<Bike> bikes = DataSingleton.get().getBikes();
        if (bikes == null || bikes.size() == 0) {
            relBike.setVisibility(View.GONE);
        } else {
            relBike.setVisibility(View.VISIBLE);
            txtBike.setText(bikes.get(getBikePosition()).getName());
            // Stores the shown bike as current only when none is set. This keeps the label, the
            // bike dialog's selection and later reads of the current bike in agreement.
            if (DataSingleton.get().getCurrentBike() == null)
                DataSingleton.get().storeCurrentBike(bikes.get(getBikePosition()));
        }
    }

    /**
     * type identifies which metric field the adjusted value is written back to. The items built in
     * getData pass 1 for distance, 13 for max speed, 4 for time, 7 for elevation gain and 6 for
     * average speed.
     */
    private void showAdjustMetricDialog(String value, String title, int type, final ResultDisplayItem item) {
        AdjustMetricDialogFragment adjustMetricDialogFragment = new AdjustMetricDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("value", value);
        bundle.putInt("type", type);
        adjustMetricDialogFragment.setArguments(bundle);
        adjustMetricDialogFragment.setCallback(new AdjustMetricDialogFragment.IAdjustMetric() {
            @Override
            public void metricAdjusted(String value) {
                // Updates the shown item first, then the field that startUploading reads. Time is
                // converted to seconds here, while the other string metrics are kept as entered.
                item.setValue(value);
                adapter.notifyDataSetChanged();
                switch (type) {
                    case 1:
                        distance = value;
                        break;
                    case 13:
                        maxSpeed = value;
                        break;
                    case 4:
                        movingTime = MetricUtils.convertToSeconds(value);
                        break;
                    case 7:
                        elevationGain = value;
                        break;
                    case 6:
                        avgSpeed = value;
                        break;
                    case 0:
                        avgTemperature = Integer.parseInt(value);
                        break;
                    case 2:
                        avgHeartRate = Integer.parseInt(value);
                        break;
                }
            }
        });
        adjustMetricDialogFragment.show(getSupportFragmentManager(), "adjust_metric_dialog");
    }

    private void startUploading() {
        // Set before anything else so that a repeated upload call, for example from a dialog
        // dismissed twice, returns early.
        uploading = true;

        // A non-empty edit text replaces the stored title; an empty one keeps the ride name chosen
        // in onCreate.
        if (!etTitle.getText().toString().isEmpty()) {
            activityTitle = etTitle.getText().toString();
        }

        ActivityPending activityPending = new ActivityPending();
        activityPending.setActivityTitle(getActivityTitle());
        // elevation gain, distance and speed are kept as strings and parsed here, so they must
        // hold plain numbers; a null or malformed value throws.
        activityPending.setElevation(MetricUtils.getElevationInMeters(Integer.parseInt(elevationGain)) + "");
        // The remaining values are already ints and go straight through the MetricUtils
        // conversions.
        activityPending.setElevationLoss(MetricUtils.getElevationInMeters(elevationLoss));
        activityPending.setDistance(MetricUtils.getDistanceInKilometers(Float.parseFloat(distance)) + "");
        activityPending.setMaxSpeed(MetricUtils.getSpeedInKmPerHour(Float.parseFloat(maxSpeed)) + "");
        activityPending.setAvgSpeed(MetricUtils.getSpeedInKmPerHour(Float.parseFloat(avgSpeed)) + "");
        activityPending.setMovingTime(movingTime);
        activityPending.setMinTemperature(MetricUtils.getTemperatureInCelsius(minTemperature));
        activityPending.setMaxTemperature(MetricUtils.getTemperatureInCelsius(maxTemperature));
        activityPending.setAvgTemperature(MetricUtils.getTemperatureInCelsius(avgTemperature));
        activityPending.setMinElevation(MetricUtils.getElevationInMeters(minElevation));
        activityPending.setMaxElevation(MetricUtils.getElevationInMeters(maxElevation));
        activityPending.setMinHeartRate(minHeartRate);
        activityPending.setMaxHeartRate(maxHeartRate);
        activityPending.setAvgHeartRate(avgHeartRate);
        activityPending.setMaxCadence(maxCadence);
        activityPending.setAvgCadence(avgCadence);
        activityPending.setTotalTime(totalTime);
        // firstId and lastId are -1 when the database held no items during the onCreate pass.
        activityPending.setFirstId(firstId);
        activityPending.setLastId(lastId);
        activityPending.setStravaChecked(switchStrava.isChecked());
        activityPending.setImagePath(imagePath);

        // Nothing is sent from here; the pending activity is left in DataSingleton for the caller,
        // which learns of it through the "uploaded" result.
        DataSingleton.get().setCurrentActivity(activityPending);
        finishUploaded();
    }

    /**
     * Prefers the text typed by the user and otherwise returns activityTitle, which onCreate sets
     * to the time-of-day ride name.
     */
    public String getActivityTitle() {
        if (!TextUtils.isEmpty(etTitle.getText().toString())) {
            return etTitle.getText().toString();
        } else {
            return activityTitle;
        }
    }

    /**
     * Builds the grid items in a fixed order: distance, max speed, time, elevation gain, average
     * speed, then either heart rate or temperature. Only the first five items are clickable, and
     * each click reopens the adjust dialog with the original Intent value.
     */
    public List<ResultDisplayItem> getData() {
        List<ResultDisplayItem> data = new ArrayList<>();
        final ResultDisplayItem itemDistance = new ResultDisplayItem();
        itemDistance.setLabel(getResources().getString(R.string.distance));
        itemDistance.setValue(getIntent().getStringExtra("distance"));
        itemDistance.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdjustMetricDialog(getIntent().getStringExtra("distance"), getString(R.string.distance), 1, itemDistance);
            }
        });
        data.add(itemDistance);

        final ResultDisplayItem itemMaxSpeed = new ResultDisplayItem();
        itemMaxSpeed.setLabel(getResources().getString(R.string.maximum_speed));
        maxSpeed = getIntent().getStringExtra("max_speed");
        itemMaxSpeed.setValue(getIntent().getStringExtra("max_speed"));
        itemMaxSpeed.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdjustMetricDialog(getIntent().getStringExtra("max_speed"), getString(R.string.max_speed),
                        13, itemMaxSpeed);
            }
        });
        data.add(itemMaxSpeed);

        final ResultDisplayItem itemTime = new ResultDisplayItem();
        itemTime.setLabel(getResources().getString(R.string.time));
        // movingTime is parsed from the "time" extra here, before the user can change it.
        movingTime = MetricUtils.convertToSeconds(getIntent().getStringExtra("time"));
        itemTime.setValue(getIntent().getStringExtra("time"));
        itemTime.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdjustMetricDialog(getIntent().getStringExtra("time"), getString(R.string.time),
                        4, itemTime);
            }
        });
        data.add(itemTime);

        final ResultDisplayItem itemElevationGain = new ResultDisplayItem();
        itemElevationGain.setLabel(getResources().getString(R.string.elevation_gain));
        itemElevationGain.setValue(getIntent().getStringExtra("elevation_gain"));
        itemElevationGain.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdjustMetricDialog(getIntent().getStringExtra("elevation_gain"), getString(R.string.elevation_gain),
                        7, itemElevationGain);
            }
        });
        data.add(itemElevationGain);

        final ResultDisplayItem itemAvgSpeed = new ResultDisplayItem();
        itemAvgSpeed.setLabel(getResources().getString(R.string.avg_speed));
        avgSpeed = getIntent().getStringExtra("avg_speed");
        itemAvgSpeed.setValue(getIntent().getStringExtra("avg_speed"));
        itemAvgSpeed.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAdjustMetricDialog(getIntent().getStringExtra("avg_speed"), getString(R.string.avg_speed),
                        6, itemAvgSpeed);
            }
        });
        data.add(itemAvgSpeed);

        // Int extras default to 0 when absent, and that 0 is passed through the unit conversions
        // in startUploading.
        minTemperature = getIntent().getIntExtra("min_temperature", 0);
        maxTemperature = getIntent().getIntExtra("max_temperature", 0);
        avgTemperature = getIntent().getIntExtra("avg_temperature", 0);
        minElevation = getIntent().getIntExtra("min_elevation", 0);
        maxElevation = getIntent().getIntExtra("max_elevation", 0);
        minHeartRate = getIntent().getIntExtra("min_heart_rate", 0);
        maxHeartRate = getIntent().getIntExtra("max_heart_rate", 0);
        elevationGain = getIntent().getStringExtra("elevation_gain");
        elevationLoss = getIntent().getIntExtra("elevation_loss", 0);
        avgCadence = getIntent().getIntExtra("avg_cadence", 0);
        maxCadence = getIntent().getIntExtra("max_cadence", 0);

        // Exactly one of heart rate or temperature is shown, depending on
        // DataSingleton.isHeartRate. The heart rate item has no click listener, so it cannot be
        // adjusted.
        if (DataSingleton.get().isHeartRate()) {
            final ResultDisplayItem itemAvgHeartRate = new ResultDisplayItem();
            itemAvgHeartRate.setLabel(getResources().getString(R.string.avg_heart_rate));
            avgHeartRate = getIntent().getIntExtra("heart_rate", 0);
            itemAvgHeartRate.setValue(String.valueOf(avgHeartRate));
            data.add(itemAvgHeartRate);
        } else {
            //avg temperature
            final ResultDisplayItem itemAvgTemperature = new ResultDisplayItem();
            itemAvgTemperature.setLabel(getResources().getString(R.string.avg_temperature));
            // Adds a leading space and a degree sign; for example avgTemperature 21 displays as "
            // 21°".
            itemAvgTemperature.setValue(" " + avgTemperature + "\u00B0");
            data.add(itemAvgTemperature);
        }

        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data binding sets the content view and receives the current Theme. ButterKnife.bind
        // must come after it so the layout's views exist to be found.
        ActivityUploadBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_upload);
        binding.setTheme(Theme.get());

        ButterKnife.bind(this);

        // Created once and fed from onActivityResult, so the Facebook login started in upload can
        // return its result.
        callbackManager = CallbackManager.Factory.create();

        // A missing or mismatched map fragment throws here, and the exception is swallowed;
        // onMapReady is then never called and the route is not drawn.
        try {
            SupportMapFragment mapFragment =
                    (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            mapFragment.getMapAsync(this);
        } catch (Exception ignored) {
        }

        // Reads the first and last stored fitness items off the main thread. Their time difference
        // becomes totalTime, which upload waits for through finishedProcessing.
        new AsyncTask<String, Void, String>() {
            @Override
            protected String doInBackground(String... params) {

                FitnessItem firstFitnessItem = DataSingleton.get().getFirstFitnessItemFromDb();
                FitnessItem lastFitnessItem = DataSingleton.get().getLastFitnessItemFromDb();
                firstId = firstFitnessItem != null ? firstFitnessItem.getId() : -1;
                lastId = lastFitnessItem != null ? lastFitnessItem.getId() : -1;

                if (firstFitnessItem != null && lastFitnessItem != null) {
                    totalTime = MetricUtils.calculateTimeDifference(firstFitnessItem.getTime(), lastFitnessItem.getTime());
                }
                // totalTime is never allowed to fall below movingTime. For example, with a 300
                // second first-to-last difference and a movingTime of 360, totalTime becomes 360.
                if (totalTime < movingTime) {
                    totalTime = movingTime;
                }

                return null;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                finishedProcessing = true;
            }

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                finishedProcessing = false;
            }
        }.execute();

        UIUtils.colorSwitchCompat(this, switchStrava, Theme.get().switchActiveColor);
        initFonts();
        initData();

        // The ride name serves both as the hint and as the fallback title returned by
        // getActivityTitle.
        activityTitle = getRideName();
        distance = getIntent().getStringExtra("distance");
        etTitle.setHint(activityTitle);

        // On focus the hint is cleared and the keyboard shown. On losing focus the keyboard is
        // hidden, the hint is restored, and an empty field is filled with the ride name, so the
        // title is never left blank after editing.
        etTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    etTitle.setHint("");
                    etTitle.requestFocus();
                    Utils.showSoftKeyboard(UploadActivity.this, etTitle);
                } else {
                    Utils.hideSoftKeyboard(UploadActivity.this, etTitle);
                    etTitle.setHint(getRideName());
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        etTitle.setText(getRideName());
                    }
                }
            }
        });

        // The Done and Send actions behave the same way: fill an empty title, then drop focus,
        // which also triggers the focus listener above. Returning false lets the keyboard's
        // default handling continue.
        etTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        etTitle.setText(getRideName());
                    }

                    etTitle.clearFocus();
                } else if (i == EditorInfo.IME_ACTION_SEND) {
                    if (TextUtils.isEmpty(etTitle.getText().toString())) {
                        etTitle.setText(getRideName());
                    }

                    etTitle.clearFocus();
                }
                return false;
            }
        });

        // In a horizontal GridLayoutManager the span count of 2 is the number of rows, so the
        // metric items fill two rows and scroll sideways.
        rvData.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        initBike();
    }

    @Override
    public void onMapReady(final GoogleMap map) {
        UiSettings settings = map.getUiSettings();
        settings.setAllGesturesEnabled(false);
        settings.setMyLocationButtonEnabled(false);

        if (DataSingleton.get().getTheme() == Theme.DARK) {
            MapStyleOptions mapStyle = MapStyleOptions.loadRawResourceStyle(this, R.raw.mapstyle_night);
            map.setMapStyle(mapStyle);
        }

        new AsyncTask<String, Void, List<FitnessItem>>() {

            @Override
            protected List<FitnessItem> doInBackground(String... params) {
                // Loads every stored fitness item off the main thread; the drawing below runs on
                // the main thread in onPostExecute.
                return DataSingleton.get().getItemsFromDb();
            }

            @Override
            protected void onPostExecute(List<FitnessItem> itemList) {
                // With no stored points, the last known location is added twice so that a single
                // position still passes the two-point check below and yields both a polyline and
                // bounds.
                if (itemList == null || itemList.size() == 0) {
                    if (itemList == null) {
                        itemList = new ArrayList<>();
                    }
                    if (DataSingleton.get().getMapBoxLocation() != null) {
                        FitnessItem fitnessItem = new FitnessItem();
                        fitnessItem.setLatitude(DataSingleton.get().getMapBoxLocation().getLatitude());
                        fitnessItem.setLongitude(DataSingleton.get().getMapBoxLocation().getLongitude());
                        fitnessItem.setElevation(DataSingleton.get().getMapBoxLocation().getAltitude());
                        itemList.add(fitnessItem);
                        itemList.add(fitnessItem);
                    }
                }

                // With fewer than two points the cover is cleared at once and nothing is drawn or
                // snapshotted, so imagePath stays null.
                if (itemList.size() < 2) {
                    relFocus.setBackgroundColor(Color.TRANSPARENT);
                    return;
                }

                boolean problemDistance, problemTime;
                problemDistance = problemTime = false;

                PolylineOptions polyline = new PolylineOptions();
                List<LatLng> routePoints = new ArrayList<>();

                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                // previous starts at the first item, so the first comparison is the item with
                // itself and gives a zero gap.
                FitnessItem previous = itemList.get(0);
                //collect route points and bounds, and look for gaps between consecutive points
                for (FitnessItem itemChecked : itemList) {
                    LatLng latLng = new LatLng(itemChecked.getLatitude(), itemChecked.getLongitude());
                    routePoints.add(latLng);
                    boundsBuilder.include(latLng);

                    // Each check stops running once it has found one problem. The time check is
                    // skipped for any pair where either time is null.
                    if (!problemDistance) {
                        double gap = MetricUtils.distance(previous.getLatitude(), previous.getLongitude(), itemChecked.getLatitude(), itemChecked.getLongitude());
                        if (gap > DISTANCE_CHECK) {
                            problemDistance = true;
                        }
                    }

                    if (!problemTime && previous.getTime() != null && itemChecked.getTime() != null) {
                        double timeDifference = MetricUtils.calculateTimeDifference(previous.getTime(), itemChecked.getTime());
                        if (timeDifference > TIME_CHECK) {
                            problemTime = true;
                        }
                    }

                    previous = itemChecked;
                }

                // The dialog is posted 2.5 seconds later and is shown only if the activity is not
                // already finishing; any failure while showing it is ignored.
                if (problemDistance || problemTime) {
                    if (!isFinishing()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // log GPS issue to Fabric
                                    FabricUtils.sendBadGpsEvent();

                                    // show dialog
                                    GpsIssueDialogFragment gpsIssueDialogFragment = new GpsIssueDialogFragment();
                                    gpsIssueDialogFragment.show(getSupportFragmentManager(), "gps_issues");
                                } catch (Exception ignored) {

                                }
                            }
                        }, 2500);
                    }
                }

                polyline.addAll(routePoints);
                polyline.width(UIUtils.dpToPx(3, UploadActivity.this));
                polyline.color(getResources().getColor(R.color.red));
                map.addPolyline(polyline);

                //fit camera to route bounds
                int padding = (int) (UIUtils.getDeviceWidth(UploadActivity.this) * 0.16f);

                // A failure to move the camera is caught so that the snapshot and cover steps
                // below still run.
                try {
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), padding);
                    map.moveCamera(cameraUpdate);
                } catch (Exception ignored) {
                }

                try {
                    // The snapshot is taken 50 ms after the camera move and saved to local storage
                    // asynchronously. imagePath is set only when that callback runs.
                    new Handler().postDelayed(() -> {
                        try {
                            map.snapshot(bitmap -> imagePath = Utils.saveImageToLocalStorage(UploadActivity.this, bitmap));
                        } catch (Exception ignored) {
                        }
                    }, 50);
                } catch (Exception ignored) {
                }

                // The cover over the map is cleared half a second later, after the route and
                // camera are in place.
                new Handler().postDelayed(() -> relFocus.setBackgroundColor(Color.TRANSPARENT), 500);
            }
        }.execute();
    }

    public void showBikeManagementDialog() {
        // getBikePosition returns 0 when the list is null or has no match, so the dialog opens
        // with the first bike selected.
        BikeManagementDialogFragment bikeManagementDialogFragment = BikeManagementDialogFragment.newInstance(DataSingleton.get().getBikes(),
                true, getBikePosition());
        bikeManagementDialogFragment.setBikesHandler(new BikesHandler() {
            @Override
            public void onAddBikeClick() {

            }

            @Override
            public void onEditBikeClick(Bike bike) {

            }

            @Override
            public void onBikeClick(Bike bike) {
                // The selected bike becomes the current one even when it is null, but the label is
                // updated only for a non-null bike.
                DataSingleton.get().storeCurrentBike(bike);
                if (bike != null) {
                    txtBike.setText(bike.getName());
                }
            }

            @Override
            public void onViewActivitiesClick() {

            }
        });
        if (!isFinishing())
            bikeManagementDialogFragment.show(getSupportFragmentManager(), "BikeManagementDialog");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards every result to the Facebook callback manager first, so the Facebook login
        // started from upload can complete.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Request code 1010 is the one used to start StravaLoginActivity. Upload resumes only when
        // that sign-in returned OK and left an access token behind.
        if (requestCode == 1010 &&
                resultCode == RESULT_OK &&
                !TextUtils.isEmpty(DataSingleton.get().getAccessToken())) {
            upload();
        }
    }

    /**
     * Runs its checks in order and returns at the first one that stops it: already uploading,
     * background pass unfinished, title too long, not logged in, Strava token missing, API token
     * missing. Each login path calls upload again on success, so every check is re-run from the
     * top.
     */
    public void upload() {

        if (uploading) {
            return;
        }

        if (!finishedProcessing) {
            return;
        }

        //limit title length
        if (etTitle != null && etTitle.getText().toString().length() >= 255) {
            AlertUtils.shortToast(R.string.err_max_characters);
            return;
        }

        if (!DataSingleton.get().isUserLoggedIn()) {
            final LoginRegisterDialogFragment df = new LoginRegisterDialogFragment();
            df.setCallback(new ILoginRegisterCallback() {
                @Override
                public void onFacebookLoginClicked() {
                    FbUtils.login(UploadActivity.this, callbackManager, new IFbLoginCallback() {
                        @Override
                        public void onSuccess() {
                            RenneTix.bus.post(new FacebookLoggedEvent());
                            RenneTix.bus.post(new UserLoggedIn());
                            FabricUtils.sendFacebookLinkedEvent();
                            // The login/register dialog is dismissed with allowStateLoss before
                            // retrying, so the dismissal does not throw if state has already been
                            // saved. The same pattern appears in the other two success paths.
                            df.dismissAllowingStateLoss();
                            upload();
                        }

                        @Override
                        public void onError(FacebookException e) {

                        }
                    });
                }

                @Override
                public void onLoginClicked() {
                    LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
                    loginDialogFragment.setLoginCallback(new ILoginCallback() {
                        @Override
                        public void loginSuccess() {
                            RenneTix.bus.post(new UserLoggedIn());
                            df.dismissAllowingStateLoss();
                            upload();
                        }

                        @Override
                        public void forgotPassword() {
                            ForgotPasswordDialogFragment forgotPasswordDialogFragment = new ForgotPasswordDialogFragment();
                            if (!isFinishing())
                                forgotPasswordDialogFragment.show(getSupportFragmentManager(), "forgot_password");
                        }
                    });
                    if (!isFinishing())
                        loginDialogFragment.show(getSupportFragmentManager(), "login_dialog");
                }

                @Override
                public void onRegisterClicked() {
                    RegisterDialogFragment registerDialogFragment = new RegisterDialogFragment();
                    registerDialogFragment.setRegisterCallback(new IRegisterCallback() {
                        @Override
                        public void registrationSuccess() {
                            df.dismissAllowingStateLoss();
                            AlertUtils.shortToast(R.string.user_registered);
                            RenneTix.bus.post(new UserLoggedIn());
                            upload();
                        }
                    });
                    if (!isFinishing())
                        registerDialogFragment.show(getSupportFragmentManager(), "register_dialog");
                }
            });
            if (!isFinishing())
                df.show(getSupportFragmentManager(), "login_register_dialog");
            return;
        }

        // Sign-in is needed only when Strava sync is switched on and no access token is stored. It
        // requires a network connection, and the result comes back through onActivityResult.
        if (switchStrava.isChecked() && DataSingleton.get().getAccessToken() == null) {
            if (!Utils.isNetworkAvailable(this)) {
                InfoDialogFragment.newInstance(getResources().getString(R.string.title_no_internet),
                        getResources().getString(R.string.message_no_internet),
                        getResources().getString(R.string.ok))
                        .show(getSupportFragmentManager(), "NoInternet");
                return;
            }
            startActivityForResult(new Intent(this, StravaLoginActivity.class), 1010);
            return;
        }

        // When the API token is empty, a fetch is requested and a generic error toast is shown one
        // second later. This call then returns, so the user has to tap upload again.
        if (RenneTix.get().isTokenEmpty()) {
            RenneTix.get().retrieveToken();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        AlertUtils.shortToast(R.string.err_generic);
                    } catch (Exception e) {

                    }
                }
            }, 1000);
            return;
        }

        // Premium users upload at once. Others see the discount dialog first, and the upload
        // starts when it is dismissed, or immediately if the dialog cannot be shown.
        if (DataSingleton.get().isPremium()) {
            startUploading();
        } else {
            try {
                LifetimeDiscountDialogFragment discountDialogFragment = new LifetimeDiscountDialogFragment();
                discountDialogFragment.setDismissListener(new IDismissListener() {
                    @Override
                    public void onDismiss() {
                        startUploading();
                    }
                });
                discountDialogFragment.show(getSupportFragmentManager(), "discount_dialog");
            } catch (Exception ignored) {
                startUploading();
            }
        }
    }
}
