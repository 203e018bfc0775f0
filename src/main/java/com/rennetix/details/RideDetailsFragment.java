/*
 * Shows one ride's details and actions for the ride held by the hosting DetailsActivity.
 * onCreateView inflates the data-bound layout, lets the view binder fill the view fields, takes
 * the host and its ride, and fills the header, route image and a stat grid built by getData. Taps
 * reach click, which routes by view id to GPX export (permission, download, share), delete
 * (confirmation, API call, host notified), the sharing screen, or a Strava upload. The upload
 * shows a progress dialog, enqueues the request and, on any outcome, stops the dialog's animation
 * and dismisses it after a delay, with uploadDialog the state these steps share.
 */
package com.rennetix.details;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.databinding.FragmentRideDetailsBinding;
import com.rennetix.dialogs.InfoDialogFragment;
import com.rennetix.dialogs.SyncActivityDialogFragment;
import com.rennetix.dialogs.YesNoDialogFragment;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.interfaces.IFileDownload;
import com.rennetix.interfaces.IPermissionCallback;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.models.v2.Activity;
import com.rennetix.models.v2.response.UploadToStravaResponse;
import com.rennetix.models.wrappers.ErrorWrapper;
import com.rennetix.networking.FileDownloader;
import com.rennetix.pro.Theme;
import com.rennetix.sharing.SharingActivity;
import com.rennetix.upload.ResultsAdapter;
import com.rennetix.upload.StravaLoginActivity;
import com.rennetix.upload.UploadDialogFragment;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.ErrorUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.StringUtils;
import com.rennetix.utils.Utils;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RideDetailsFragment extends Fragment {
    /**
     * The ride being shown, taken from the host in onCreateView; getData and the click paths
     * dereference it without a null check.
     */
    private Activity activity;
    /**
     * Host cast in onCreateView; used for dialogs, permission requests, starting screens and the
     * map, delete and upload notifications.
     */
    private DetailsActivity detailsActivity;
    /**
     * Set by showUploadDialog and read by the upload callbacks and the delayed dismissal; it is
     * never cleared, so a later upload replaces it.
     */
    private UploadDialogFragment uploadDialog;

    // Bound by RideDetailsFragment$$ViewBinder
    ImageView imgUser;
    TextView txtUser;
    TextView txtActivityTitle;
    View viewDivider;
    TextView txtDistance;
    TextView txtDate;
    ImageView imgRoute;
    LinearLayout linShare;
    RecyclerView rvData;

    public void showMap() {
        detailsActivity.showMap();
    }

    /**
     * The GPX file is written to external storage, so the download waits for
     * WRITE_EXTERNAL_STORAGE; when it is already granted the download starts at once.
     */
    private void requestPermissionAndDownload() {
        if (!Utils.checkPermission(detailsActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // 1234 is the request code handed back to granted, which checks it so only this
            // request starts the download.
            detailsActivity.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1234, new IPermissionCallback() {
                @Override
                public void granted(int requestCode) {
                    if (requestCode == 1234) {
                        downloadGpx();
                    }
                }

                @Override
                public void denied() {

                }
            });
        }
        else {
            downloadGpx();
        }
    }

    /**
     * Downloads the ride's GPX from activity.getGpxPath() into ride.gpx in a BikeComputer folder
     * on external storage and then shares it; the target path is the same for every ride.
     */
    private void downloadGpx() {
        final String gpxFilePath = Environment.getExternalStorageDirectory() + "/BikeComputer/ride.gpx";
        String filePath = Environment.getExternalStorageDirectory() + "/BikeComputer";
        File dir = new File(filePath);

        // The folder is created before the download so the file can be written into it; mkdir
        // makes only this one level under the storage root.
        if (!dir.exists()) {
            dir.mkdir();
        }

        // FileDownloader runs on execute(); only the success callback acts, sharing the downloaded
        // file.
        new FileDownloader(activity.getGpxPath(), gpxFilePath, new IFileDownload() {
            @Override
            public void handleSuccess() {
                // Any exception from sharing is dropped, so a failed share leaves just the
                // downloaded file.
                try {
                    Utils.shareGpx(detailsActivity, gpxFilePath);
                }
                catch (Exception ignored) {}
            }

            @Override
            public void handleFailure() {

            }

            @Override
            public void handleProgress(int progress) {

            }
        }).execute();
    }

    /**
     * Shared handler for the four action icons, bound by the view binder, dispatching by view id;
     * any other id matches no case and does nothing.
     */
    public void click(View view) {
        switch (view.getId()) {
            case R.id.imgExport: {
                requestPermissionAndDownload();
                break;
            }
            case R.id.imgDelete: {
                // Deletion runs only from the positive button; the dialog gets its text through
                // the "title" and "message" arguments.
                YesNoDialogFragment dialog = new YesNoDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.delete_activity_title));
                bundle.putString("message", getString(R.string.delete_activity_message));
                dialog.setArguments(bundle);
                dialog.setButtonClickCallback(new IButtonClickCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        deleteActivity();
                    }

                    @Override
                    public void onNegativeButtonClicked(boolean checked) {

                    }
                });
                dialog.show(detailsActivity.getSupportFragmentManager(), "DeleteActivityDialog");
                break;
            }
            case R.id.imgShare: {
                // A null id is replaced with -1 on the shared ride object itself, so the parcelled
                // ride and this fragment's copy both carry -1.
                if (activity.getId() == null) {
                    activity.setId(-1L);
                }

                Intent nextIntent = new Intent(detailsActivity, SharingActivity.class);
                Bundle bundle = new Bundle();

                // If putting the parcelable throws, the sharing screen still starts, just without
                // the ride extra.
                try {
                    bundle.putParcelable("activity", activity);
                    nextIntent.putExtras(bundle);
                }
                catch (Exception ignored) {}

                startActivity(nextIntent);
                break;
            }
            case R.id.imgSync: {
                // Without a stored Strava token the login screen opens and this tap ends there;
                // the upload needs another sync tap after login.
                if (TextUtils.isEmpty(DataSingleton.get().getAccessToken())) {
                    Intent auth = new Intent(detailsActivity, StravaLoginActivity.class);
                    detailsActivity.startActivity(auth);
                    return;
                }

                // A ride already marked uploaded only gets an info dialog; otherwise a
                // confirmation dialog gates the upload.
                if (activity.isStravaUploaded()) {
                    InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.title_activity_synced),
                            getString(R.string.message_activity_synced),
                            getString(R.string.ok));
                    dialog.show(detailsActivity.getSupportFragmentManager(), "ActivitySynced");
                }
                else {
                    SyncActivityDialogFragment dialog = new SyncActivityDialogFragment();
                    dialog.setButtonClickCallback(new IButtonClickCallback() {
                        @Override
                        public void onPositiveButtonClicked() {
                            // The progress dialog is shown before the request is enqueued, so the
                            // response callbacks always find uploadDialog set unless show threw.
                            showUploadDialog();
                            uploadToStrava();
                        }

                        @Override
                        public void onNegativeButtonClicked(boolean checked) {

                        }
                    });
                    dialog.show(detailsActivity.getSupportFragmentManager(), "SyncActivity");
                }
                break;
            }
        }
    }

    /**
     * Showing can throw if the fragment manager has already saved state; the exception is dropped
     * and uploadDialog may then be a dialog that was never shown.
     */
    private void showUploadDialog() {
        try {
            uploadDialog = new UploadDialogFragment();
            uploadDialog.show(detailsActivity.getSupportFragmentManager(), "upload_dialog");
        }
        catch (Exception ignored) {
        }
    }

    /**
     * Waits 2500 ms after the callbacks call finishAnimating, then dismisses; the Handler posts to
     * the looper of the thread that calls this method.
     */
    private void dismissUploadDialog() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The finishing check runs when the delay expires, not when it was posted; errors
                // from dismiss are dropped.
                if (uploadDialog != null && !detailsActivity.isFinishing()) {
                    try {
                        uploadDialog.dismiss();
                    }
                    catch (Exception ignored) {
                    }
                }
            }
        }, 2500);
    }

    /**
     * Asks the backend to upload this ride to Strava using the ride's activity id and the stored
     * access token; the callbacks then update the ride state and wind down the progress dialog.
     */
    private void uploadToStrava() {
        RenneTix
                .get()
                .getApi()
                .uploadToStrava(activity.getActivityId(), DataSingleton.get().getAccessToken())
                .enqueue(new Callback<UploadToStravaResponse>() {
                    @Override
                    public void onResponse(Call<UploadToStravaResponse> call, Response<UploadToStravaResponse> response) {
                        // On success both the host and the local ride are marked uploaded, so a
                        // later sync tap shows the already-synced dialog instead of uploading
                        // again.
                        if (RetrofitUtils.checkResponse(response)) {
                            detailsActivity.setStravaUploaded();
                            activity.setStravaUploaded(true);
                            AlertUtils.shortToast(response.body().getMessage());
                        } else {
                            // A 404 is split by its error body: a message containing "duplicate"
                            // gives an info dialog, while any other 404, including a body that
                            // parses to null or has no message, logs out of Strava and opens the
                            // login screen. Other error codes get a generic toast.
                            if (response.code() == 404) {
                                ErrorWrapper errorResponse = ErrorUtils.parseError(response);
                                if (errorResponse != null && errorResponse.getMessage() != null && errorResponse.getMessage().contains("duplicate")) {
                                    InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.title_activity_synced),
                                            getString(R.string.message_activity_synced_2),
                                            getString(R.string.ok));
                                    dialog.show(detailsActivity.getSupportFragmentManager(), "ActivitySynced");
                                }
                                else {
                                    DataSingleton.get().logoutStrava();
                                    Intent stravaAuth = new Intent(detailsActivity, StravaLoginActivity.class);
                                    detailsActivity.startActivity(stravaAuth);
                                }
                            } else {
                                AlertUtils.shortToast(R.string.err_generic);
                            }
                        }

                        // Runs after every response outcome; the finishing check avoids touching
                        // the dialog once the host is closing, and dismissUploadDialog checks
                        // again after its delay.
                        if (uploadDialog != null && !detailsActivity.isFinishing()) {
                            uploadDialog.finishAnimating();
                        }

                        dismissUploadDialog();
                    }

                    @Override
                    public void onFailure(Call<UploadToStravaResponse> call, Throwable t) {
                        // Network or conversion failures get a long generic toast, then the same
                        // dialog wind-down as a response.
                        AlertUtils.longToast(R.string.err_generic);

                        if (uploadDialog != null && !detailsActivity.isFinishing()) {
                            uploadDialog.finishAnimating();
                        }

                        dismissUploadDialog();
                    }
                });
    }

    /**
     * Deletes the ride on the server; only a successful response reaches the host's
     * onActivityDeleted, and only while the host reference is set.
     */
    private void deleteActivity() {
        RenneTix
                .get()
                .getApi()
                .deleteActivity(activity.getActivityId())
                .enqueue(new Callback<Object>() {
                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        if (RetrofitUtils.checkResponse(response)) {
                            if (detailsActivity != null) {
                                detailsActivity.onActivityDeleted();
                            }
                        }
                        else {
                            AlertUtils.shortToast(R.string.err_generic);
                        }
                    }

                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        RetrofitUtils.showError(t);
                    }
                });
    }

    /**
     * Decides whether the share row shows by comparing the logged-in identity with the ride
     * owner's, and the Facebook id wins over the Strava id. Example: a user with Facebook id "a"
     * and Strava id "b" viewing a ride whose owner has Facebook id "c" and Strava id "b" gets
     * false, because the Strava ids are never compared. A user with neither id gets true; no ride
     * or no owner gives false.
     */
    private boolean shouldShowOptions() {
        if (activity != null && activity.getUser() != null) {
            if (!TextUtils.isEmpty(DataSingleton.get().getFacebookId())) {
                return DataSingleton.get().getFacebookId().equals(activity.getUser().getFacebookId());
            }
            else if (!TextUtils.isEmpty(DataSingleton.get().getStravaId())) {
                return DataSingleton.get().getStravaId().equals(activity.getUser().getStravaId());
            }
            else {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds six stat cells in a fixed order: distance, max speed, moving time, elevation gain,
     * average speed and average temperature; unit conversion is done by MetricUtils.
     */
    public List<ResultDisplayItem> getData() {
        List<ResultDisplayItem> data = new ArrayList<>();

        ResultDisplayItem item = new ResultDisplayItem();
        item.setLabel(getResources().getString(R.string.distance));
        item.setValue(activity.getDistanceInPreferedMetric());

        data.add(item);

        float maxSpeedValue = MetricUtils.getSpeedValue(activity.getSpeedMax(), false);

        item = new ResultDisplayItem();
        item.setLabel(getResources().getString(R.string.maximum_speed));
        // Locale.US keeps '.' as the decimal separator on any device locale; a speed of 23.46
        // becomes "23.5".
        item.setValue(String.format(Locale.US, "%.1f", maxSpeedValue));

        data.add(item);

        item = new ResultDisplayItem();
        item.setLabel(getResources().getString(R.string.time));
        item.setValue(MetricUtils.convertSecondsToHMmSs(activity.getTimeMoving()));

        data.add(item);

        float elevationGainValue = MetricUtils.getElevationValue(activity.getElevationGain());

        item = new ResultDisplayItem();
        item.setLabel(getResources().getString(R.string.elevation_gain));
        // "%.0f" rounds to whole units, so 120.6 becomes "121".
        item.setValue(String.format(Locale.US, "%.0f", elevationGainValue));

        data.add(item);

        float avgSpeedValue = MetricUtils.getSpeedValue(activity.getSpeedAvg(), false);

        item = new ResultDisplayItem();
        item.setLabel(getResources().getString(R.string.avg_speed));
        item.setValue(String.format(Locale.US, "%.1f", avgSpeedValue));

        data.add(item);

        item = new ResultDisplayItem();
        item.setLabel(getResources().getString(R.string.avg_temperature));
        item.setValue(String.valueOf(MetricUtils.getTemperatureValue(activity.getTemperatureAvg())));

        data.add(item);

        return data;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Data binding inflates the layout and receives the theme, then the view binder binds the
        // same root, so both must run before any view field is used.
        FragmentRideDetailsBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ride_details, container, false);
        View view = binding.getRoot();
        binding.setTheme(Theme.get());
        ButterKnife.bind(this, view);

        // The cast requires the host to be a DetailsActivity; if its ride is null, only the share
        // row is set and the other views keep their layout defaults.
        detailsActivity = (DetailsActivity) getActivity();
        activity = detailsActivity.getActivity();

        if (activity != null) {
            // A remote route image falls back to the theme placeholder on error; with no path the
            // placeholder is set directly.
            if (!TextUtils.isEmpty(activity.getRideImagePath())) {
                Glide
                        .with(getActivity())
                        .load(activity.getRideImagePath())
                        .error(Theme.get().feedRoutePlaceholder)
                        .into(imgRoute);
            }
            else {
                imgRoute.setImageResource(Theme.get().feedRoutePlaceholder);
            }

            // Weight 1 lets the title take the remaining width of its row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            params.weight = 1f;
            txtActivityTitle.setLayoutParams(params);

            if (activity.getUser() != null) {
                if (!TextUtils.isEmpty(activity.getUser().getName())) {
                    txtUser.setText(activity.getUser().getName());
                }
                else {
                    txtUser.setText(R.string.unknown_user);
                }

                // A profile photo is cropped to a circle with a gray circle on error; with no
                // photo, Picasso loads the gray circle at the user_image size.
                if (!TextUtils.isEmpty(activity.getUser().getProfilePhoto())) {
                    Glide
                            .with(getActivity())
                            .load(activity.getUser().getProfilePhoto())
                            .transform(new CropCircleTransformation())
                            .error(R.mipmap.icn_gray_circle)
                            .into(imgUser);
                }
                else {
                    Picasso
                            .get()
                            .load(R.mipmap.icn_gray_circle)
                            .resizeDimen(R.dimen.user_image, R.dimen.user_image)
                            .centerCrop()
                            .into(imgUser);
                }
            }

            // Without a title, both the title and the divider are hidden.
            if (TextUtils.isEmpty(activity.getTitle())) {
                txtActivityTitle.setVisibility(View.GONE);
                viewDivider.setVisibility(View.GONE);
            }
            else {
                txtActivityTitle.setVisibility(View.VISIBLE);
                txtDistance.setVisibility(View.VISIBLE);
                txtActivityTitle.setText(activity.getTitle());
            }

            txtDistance.setText(activity.getDistanceAndMetric());
            txtDate.setText(StringUtils.getFormattedFeedDate(activity.getCreatedAt()));

            txtUser.setTypeface(FontManager.get().gtMedium);
            txtActivityTitle.setTypeface(FontManager.get().gtLight);
            txtDistance.setTypeface(FontManager.get().gtLight);
            txtDate.setTypeface(FontManager.get().gtLight);

            // A horizontal grid with a span of 2 has two rows filled column by column, so the six
            // cells form three columns: distance over max speed, time over elevation, average
            // speed over temperature.
            rvData.setLayoutManager(new GridLayoutManager(detailsActivity, 2, GridLayoutManager.HORIZONTAL, false));
            ResultsAdapter adapter = new ResultsAdapter(detailsActivity, getData());
            rvData.setAdapter(adapter);
        }

        // Evaluated even when the ride is null; shouldShowOptions then returns false and the row
        // is hidden.
        linShare.setVisibility(shouldShowOptions() ? View.VISIBLE : View.GONE);
        return view;
    }
}
