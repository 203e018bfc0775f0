/*
 * Shows one recorded ride. It reads the ride id, list position and feed flag from the intent,
 * fetches the ride details over the network, decodes the graph data and builds a view pager of
 * detail pages. It loads the full track into an embedded map fragment only when the map is shown.
 * The activity, graphData and gpxData fields are filled by network callbacks and exposed through
 * getters, so they stay null until their responses succeed. shouldShowRideDetails, and so showMap,
 * do nothing useful before the details arrive. Permission results are routed to the callback
 * passed to the most recent requestPermission.
 */
package com.rennetix.details;

import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.databinding.ActivityDetailsBinding;
import com.rennetix.interfaces.IPermissionCallback;
import com.rennetix.models.DeleteActivity;
import com.rennetix.models.FitnessItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.GraphData;
import com.rennetix.models.v2.response.ActivityDetailsResponse;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.widgets.PagerIndicator;

import java.lang.reflect.Type;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailsActivity extends BaseThemeActivity {
    /**
     * These view fields are assigned by ButterKnife.bind in onCreate and are null before that.
     */
    TextView txtTitle;
    TextView txtAction;
    ProgressBar pbLoading;
    ScrollView svContents;
    ViewPager viewPager;
    PagerIndicator pagerIndicator;
    RelativeLayout relFragmentWrapper;

    private IPermissionCallback permissionCallback;
    private RideMapFragment rideMapFragment;

    private int activityId;
    /**
     * Stays -1 only when the intent carries no extras; otherwise it is read in onCreate.
     */
    private int listPosition = -1;
    private boolean userFeed;

    /**
     * Null until the details response is accepted; setStravaUploaded and shouldShowRideDetails
     * depend on it.
     */
    private Activity activity;
    private List<GraphData> graphData;
    /**
     * Null until retrieveFullGpxData succeeds; showMap uses null to decide whether to fetch the
     * track.
     */
    private List<FitnessItem> gpxData;

    private DetailsAdapter adapter;


    public Activity getActivity() {
        return activity;
    }

    public List<FitnessItem> getGpxData() {
        return gpxData;
    }

    public List<GraphData> getGraphData() {
        return graphData;
    }


    public void goBack() {
        finish();
    }

    public void hideMap() {
        relFragmentWrapper.setVisibility(View.GONE);
    }

    public void onActivityDeleted() {
        // The bus event carries the list position and which list it is in, so the list it was
        // opened from can remove the row without reloading.
        RenneTix.bus.post(new DeleteActivity(listPosition, userFeed));

        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the map overlay if it is showing; only a second press closes the
        // screen.
        if (relFragmentWrapper.getVisibility() == View.VISIBLE)
            hideMap();
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before ButterKnife.bind, and binding must follow setContentView so the
        // views it looks up exist.
        ActivityDetailsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_details);
        binding.setTheme(Theme.get());
        ButterKnife.bind(this);

        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            activityId = extras.getInt("activityId");
            listPosition = extras.getInt("listPosition");
            userFeed = extras.getBoolean("userFeed");

            // A missing key makes Bundle.getInt return 0, so both an absent id and a non-positive
            // id end in the error toast.
            if (activityId > 0)
                retrieveActivityDetails();
            else
                showErrorAndFinish();
        } else
            showErrorAndFinish();

        // These steps still run after showErrorAndFinish, because finish only schedules closing
        // and does not end onCreate.
        txtTitle.setText(R.string.ride);
        txtTitle.setTypeface(FontManager.get().gtRegular);

        txtAction.setText(R.string.edit);
        txtAction.setTypeface(FontManager.get().gtRegular);
        txtAction.setTextColor(getResources().getColor(android.R.color.black));
        txtAction.setVisibility(View.GONE);

        // MULTIPLY tints the spinner's indeterminate drawable red.
        pbLoading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY);


        // The map fragment is added once, inside relFragmentWrapper. It is shown or hidden through
        // the wrapper's visibility rather than by adding or removing the fragment.
        rideMapFragment = new RideMapFragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.relFragmentWrapper, rideMapFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results are ignored when no callback is registered. Only the first entry is checked,
        // since requestPermission asks for one permission, and an empty result array is treated as
        // a denial.
        if (permissionCallback != null) {
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    permissionCallback.granted(requestCode);
                else
                    permissionCallback.denied();
            } else
                permissionCallback.denied();
        }
    }

    public void requestPermission(String permission, int requestCode, IPermissionCallback permissionCallback) {
        ActivityCompat.requestPermissions(this, new String[]{ permission }, requestCode);
        // Only one callback is kept, so a later request replaces an earlier one before its result
        // arrives.
        this.permissionCallback = permissionCallback;
    }

    public void retrieveActivityDetails() {
        RenneTix.get()
            .getApi()
            .getActivityDetails(activityId)
            .enqueue(new Callback<ActivityDetailsResponse>() {
                @Override
                public void onFailure(Call<ActivityDetailsResponse> call, Throwable t) {
                    showErrorAndFinish();
                }

                @Override
                public void onResponse(Call<ActivityDetailsResponse> call, Response<ActivityDetailsResponse> response) {
                    // Any response that RetrofitUtils.checkResponse rejects closes the screen with
                    // the generic error.
                    if (RetrofitUtils.checkResponse(response)) {
                        activity = response.body().getActivity();
                        // The user arrives as a separate part of the response and is attached to
                        // the activity here.
                        activity.setUser(response.body().getUser());
                        // The anonymous TypeToken subclass keeps the full List<GraphData> type,
                        // which Gson needs because generic types are erased at runtime.
                        Type listType = new TypeToken<List<GraphData>>(){}.getType();
                        graphData = new Gson().fromJson(response.body().getGraph(), listType);

                        svContents.setVisibility(View.VISIBLE);
                        pbLoading.setVisibility(View.GONE);

                        setupViewPager();

                        // onPageSelected fires only on later page changes, so the page that is
                        // visible first has its graph drawn here.
                        Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                        if (fragment instanceof ElevationDetailsFragment)
                            ((ElevationDetailsFragment) fragment).drawGraph(graphData);
                        else if (fragment instanceof SpeedDetailsFragment)
                            ((SpeedDetailsFragment) fragment).drawGraph(graphData);
                    } else
                        showErrorAndFinish();
                }
            });
    }

    public void retrieveFullGpxData() {
        RenneTix.get()
            .getApi()
            .getFullGpxData(activityId)
            .enqueue(new Callback<List<FitnessItem>>() {
                // A failed track request leaves gpxData null, so the next showMap call fetches it
                // again.
                @Override
                public void onFailure(Call<List<FitnessItem>> call, Throwable t) {
                }

                @Override
                public void onResponse(Call<List<FitnessItem>> call, Response<List<FitnessItem>> response) {
                    if (RetrofitUtils.checkResponse(response)) {
                        gpxData = response.body();
                        // The map is redrawn once the track arrives, even if showMap has already
                        // drawn it with no data.
                        rideMapFragment.drawPolygon(gpxData);
                    }
                }
            });
    }

    public void setStravaUploaded() {
        activity.setStravaUploaded(true);
    }

    public void setupViewPager() {
        adapter = new DetailsAdapter(getSupportFragmentManager());

        // Keeps up to three pages on each side of the current one alive, so their fragments
        // persist while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(adapter);
        pagerIndicator.setNumberOfPages(adapter.getCount());
        pagerIndicator.setCurrent(viewPager.getCurrentItem());
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                pagerIndicator.setCurrent(position);

                // The adapter is asked for the fragment at the new position, and only the
                // elevation and speed pages receive the graph data.
                Fragment fragment = (Fragment) adapter.instantiateItem(viewPager, position);
                if (fragment instanceof ElevationDetailsFragment)
                    ((ElevationDetailsFragment) fragment).drawGraph(graphData);
                else if (fragment instanceof SpeedDetailsFragment)
                    ((SpeedDetailsFragment) fragment).drawGraph(graphData);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public boolean shouldShowRideDetails() {
        boolean show = false;

        // False until both the details and the graph data have loaded.
        if (activity != null && graphData != null) {
            // Example: osType "android" with versionCode 26 shows details, but 25 does not; any
            // other osType needs more than 16, so 17 shows details.
            if ("android".equals(activity.getOsType()))
                show = activity.getVersionCode() > 25;
            else
                show = activity.getVersionCode() > 16;
        }

        return show;
    }

    public void showErrorAndFinish() {
        AlertUtils.longToast(R.string.err_generic);
        finish();
    }

    public void showMap() {
        if (shouldShowRideDetails()) {
            // The fetch runs asynchronously, so the map is shown and drawn straight away with the
            // current gpxData, then drawn again from the callback.
            if (gpxData == null)
                retrieveFullGpxData();

            relFragmentWrapper.setVisibility(View.VISIBLE);
            rideMapFragment.drawPolygon(gpxData);
        }

    }
}
