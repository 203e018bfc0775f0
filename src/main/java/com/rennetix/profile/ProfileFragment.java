/*
 * Shows a user profile made of user data, bikes, statistics and achievements, either for the
 * signed-in user or for another user whose id comes from the arguments, and lets the signed-in
 * user edit it. onCreateView picks the mode from the "my_profile" argument: own profile reads the
 * user from DataSingleton and opens a login/register panel when nobody is signed in, while another
 * profile loads user, statistics and bikes over Retrofit. Each edit dialog writes the value to the
 * DataSingleton user and the local user, refreshes the layout and sets shouldUpdateUser, so one
 * updateUser request sends all edits from onStop. Login, register and Facebook callbacks, and Otto
 * bus events, all lead to onUserLoggedIn or onUserLoggedOut. The fragment joins the bus in
 * onCreateView and leaves it in onDestroy.
 */
package com.rennetix.profile;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.activityfeed.FeedActivity;
import com.rennetix.databinding.FragmentProfileBinding;
import com.rennetix.interfaces.CitySelectedCallback;
import com.rennetix.interfaces.IEditTextDialogCallback;
import com.rennetix.interfaces.IFbLoginCallback;
import com.rennetix.interfaces.UserLoggedIn;
import com.rennetix.login.ForgotPasswordDialogFragment;
import com.rennetix.login.ILoginCallback;
import com.rennetix.login.ILoginRegisterCallback;
import com.rennetix.login.IRegisterCallback;
import com.rennetix.login.LoginDialogFragment;
import com.rennetix.login.LoginRegisterDialogFragment;
import com.rennetix.login.RegisterDialogFragment;
import com.rennetix.models.FacebookLogOutEvent;
import com.rennetix.models.RefreshActivityFeed;
import com.rennetix.models.places.Prediction;
import com.rennetix.models.places.Term;
import com.rennetix.models.profile.Bike;
import com.rennetix.models.profile.StatisticsWrapper;
import com.rennetix.models.v2.UpdateUser;
import com.rennetix.models.v2.User;
import com.rennetix.networking.AsyncGetLocation;
import com.rennetix.networking.IAsyncCallback;
import com.rennetix.pro.Theme;
import com.rennetix.profile.dialogs.BikeManagementDialogFragment;
import com.rennetix.profile.dialogs.ChangeCityDialogFragment;
import com.rennetix.profile.dialogs.EditMetricDialogFragment;
import com.rennetix.profile.dialogs.EditTextDialogFragment;
import com.rennetix.profile.handlers.BikesHandler;
import com.rennetix.profile.handlers.UserDataHandler;
import com.rennetix.profile.widgets.AchievementsLayout;
import com.rennetix.profile.widgets.BikesLayout;
import com.rennetix.profile.widgets.StatisticsLayout;
import com.rennetix.profile.widgets.UserDataLayout;
import com.rennetix.settings.SettingsDialogFragment;
import com.rennetix.sharing.SharingHelper;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FbUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.RetrofitUtils;
import com.rennetix.utils.StatisticsUtils;
import com.rennetix.utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment
        extends Fragment
        implements GoogleApiClient.ConnectionCallbacks,
        DatePickerDialog.OnDateSetListener,
        UserDataHandler, BikesHandler,
        ILoginRegisterCallback, ILoginCallback, IRegisterCallback
{

    /**
     * These fields are filled by ButterKnife.bind in onCreateView and cleared by the view binder's
     * unbind, so they hold views only while the fragment's view exists.
     */
    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.btnSettings)
    ImageView btnSettings;
    @Bind(R.id.svContents)
    NestedScrollView svContents;
    @Bind(R.id.userDataLayout)
    UserDataLayout userDataLayout;
    @Bind(R.id.bikesLayout)
    BikesLayout bikesLayout;
    @Bind(R.id.statisticsLayout)
    StatisticsLayout statisticsLayout;
    @Bind(R.id.achievementsLayout)
    AchievementsLayout achievementsLayout;
    @Bind(R.id.viewBottomSpacing)
    View viewBottomSpacing;
    @Bind(R.id.relOverlay)
    RelativeLayout relOverlay;
    @Bind(R.id.pbLoading)
    ProgressBar pbLoading;

    /**
     * The request codes for requestPermissions and startActivityForResult. onActivityResult
     * compares against REQUEST_LOAD_IMAGE, and the permission result handler does not look at its
     * request code.
     */
    private static final int REQUEST_PERMISSION_WRITE_EXT_STORAGE = 100;
    private static final int REQUEST_LOAD_IMAGE = 1101;

    private Bus bus;

    /**
     * Receives activity results forwarded from onActivityResult so that the Facebook login started
     * in onFacebookLoginClicked can finish.
     */
    private CallbackManager callbackManager;

    @Bind(R.id.txtProfile)
    TextView txtProfile;

    /**
     * Built only by connectLocationClient, which runs when the own profile has no city. It stays
     * null otherwise, which is why onStop checks it before disconnecting.
     */
    private GoogleApiClient googleApiClient;

    /**
     * The profile being shown. For the own profile it is the object DataSingleton returned. For
     * another user it is the getUser response body. It is null before loading and after logout.
     */
    private User user;
    /**
     * Non-null while the login/register panel is attached. showLoginRegisterDialog uses it to
     * avoid adding a second panel, and onUserLoggedIn dismisses it.
     */
    private LoginRegisterDialogFragment loginRegisterDialog;
    /**
     * Set by every edit callback and read in onStop, so several edits made in one visit become one
     * server update.
     */
    private boolean shouldUpdateUser;

    /*
        view init
     */

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // init binding and views
        FragmentProfileBinding fragmentProfileBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false);
        // The data-binding root gets the theme first. ButterKnife then binds to that same root, so
        // the bound fields point at views inside the themed layout.
        View rootView = fragmentProfileBinding.getRoot();
        fragmentProfileBinding.setTheme(Theme.get());
        ButterKnife.bind(this, rootView);

        // Created before any Facebook login can start, because onActivityResult forwards every
        // result to it.
        callbackManager = CallbackManager.Factory.create();

        // Registering here means bus events can arrive as soon as the view exists. The matching
        // unregister is in onDestroy.
        bus = RenneTix.bus;
        bus.register(this);

        // Without arguments neither branch runs: nothing is loaded and both buttons keep their
        // layout visibility.
        if (getArguments() != null) {
            if (getArguments().getBoolean("my_profile")) {
                user = DataSingleton.get().getUser();
                if (!DataSingleton.get().isUserLoggedIn() || user == null) {
                    if (rootView != null) {
                        // Posting delays onUserLoggedOut until after onCreateView has returned, so
                        // its layout resets and the login panel transaction act on a view that is
                        // already built.
                        rootView.post(new Runnable() {
                            @Override
                            public void run() {
                                onUserLoggedOut();
                            }
                        });
                    }
                } else {
                    // An empty city starts the location client. onConnected later fills the city
                    // and country display.
                    if (TextUtils.isEmpty(user.getCity())) {
                        connectLocationClient();
                    }
                    userDataLayout.setUser(user);
                    userDataLayout.setUserDataHandler(this);
                    getStatistics(user.getId());
                    getBikes(user.getId());
                    achievementsLayout.setData(user.getChallenges());
                    // A touch listener that returns false leaves touches to the scroll view. This
                    // replaces the blocking listener that onUserLoggedOut installs.
                    svContents.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View view, MotionEvent motionEvent) {
                            return false;
                        }
                    });
                }
                // Only the own profile shows settings and the bottom spacer. The back button is
                // hidden in that mode.
                btnSettings.setVisibility(View.VISIBLE);
                btnBack.setVisibility(View.GONE);
                viewBottomSpacing.setVisibility(View.VISIBLE);
            } else {
                // getInt returns 0 when "user_id" is missing. getStatistics and getBikes skip id
                // 0, but getUser still sends the request.
                int userId = getArguments().getInt("user_id");
                getUser(userId);
                getStatistics(userId);
                getBikes(userId);
                btnSettings.setVisibility(View.GONE);
                btnBack.setVisibility(View.VISIBLE);
                viewBottomSpacing.setVisibility(View.GONE);
            }
        }

        // set fonts
        txtProfile.setTypeface(FontManager.get().gtRegular);

        // Tints the indeterminate spinner red with MULTIPLY blending.
        pbLoading.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.red), PorterDuff.Mode.MULTIPLY);

        // Starts the content at the top.
        svContents.scrollTo(0, 0);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // bus is null only if onCreateView never ran, so the check avoids unregistering an object
        // that was never registered.
        if (bus != null) {
            bus.unregister(this);
        }
    }

    /*
        click listeners
     */

    @OnClick(R.id.btnSettings)
    public void onSettingsClicked() {
        // DialogFragment.show throws IllegalStateException once the fragment's state has been
        // saved. In that case the click is ignored.
        try {
            new SettingsDialogFragment().show(getChildFragmentManager(), "settings_dialog");
        } catch (IllegalStateException ignored) {
        }
    }

    @OnClick(R.id.btnBack)
    public void onBackClicked() {
        try {
            // getActivity is null after detach. Any exception here is swallowed, so the click does
            // nothing.
            getActivity().onBackPressed();
        } catch (Exception ignored) {
        }
    }

    /*
        user data layout callbacks
     */

    @Override
    public void onUserNameClick(View view) {
        // Pre-fills the dialog with the current name, or an empty string when no user is loaded.
        EditTextDialogFragment editNameDialogFragment = EditTextDialogFragment.newInstance(getResources().getString(R.string.name_title), user != null ? user.getName() : "", getResources().getString(R.string.save_changes), getResources().getString(R.string.cancel));
        editNameDialogFragment.setDialogCallback(new IEditTextDialogCallback() {
            @Override
            public void onPositiveButtonClicked(String text) {
                // The DataSingleton user is what updateUser sends in onStop. The local user and
                // the layout are updated only for display, and each is skipped when null.
                DataSingleton.get().getUser().setName(text);
                shouldUpdateUser = true;
                if (user != null) {
                    user.setName(text);
                }
                if (userDataLayout != null) {
                    userDataLayout.setName(text);
                }
            }

            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onNeutralButtonClicked() {
            }
        });
        // The dialog is shown only while the host activity is alive.
        if (getActivity() != null && !getActivity().isFinishing()) {
            editNameDialogFragment.show(getChildFragmentManager(), "NameDialog");
        }
    }

    @Override
    public void onProfilePhotoClick(View view) {
        // Reading the gallery needs storage permission. If it is missing, the request is made and
        // onRequestPermissionsResult continues with loadPhotoFromGallery when it is granted.
        if (!Utils.checkPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION_WRITE_EXT_STORAGE);
        } else {
            loadPhotoFromGallery();
        }
    }

    @Override
    public void onViewActivitiesClick() {
        // Assumes the fragment is attached, because getActivity() is dereferenced directly.
        if (getActivity().isFinishing()) {
            return;
        }
        // The feed opens for the shown user's id. With no user loaded, a generic error toast
        // appears instead.
        if (user != null) {
            Intent intent = new Intent(getActivity(), FeedActivity.class);
            intent.putExtra("userId", user.getId());
            startActivity(intent);
        } else {
            AlertUtils.longToast(R.string.err_generic);
        }
    }

    @Override
    public void onAgeClick(View view) {
        // The picker defaults to today and moves to the stored birthday when it parses.
        int year;
        int month;
        int day;
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        // Birthdays are stored as year-month-day joined by '-'. Example: "1990-5-17" splits into
        // three parts and gives year 1990, month 4 (the picker counts months from 0) and day 17.
        // Any other part count keeps today's date. A parse error part way through keeps the values
        // already set, so "1990-x-17" gives year 1990 with today's month and day.
        if (user != null && !TextUtils.isEmpty(user.getBirthday())) {
            String[] birthday = user.getBirthday().split("-");
            if (birthday.length == 3) {
                try {
                    year = Integer.parseInt(birthday[0]);
                    month = Integer.parseInt(birthday[1]) - 1;
                    day = Integer.parseInt(birthday[2]);
                } catch (Exception ignored) {
                }
            }
        }
        DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), this, year, month, day);
        // Limits the picker to today or earlier, so no future birthday can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
        datePickerDialog.show();
    }

    @Override
    public void onHeightClick(View view) {
        // Returns when no user is loaded, because newInstance below reads user.getHeight().
        if (user == null) {
            return;
        }
        EditMetricDialogFragment dialogFragment = EditMetricDialogFragment.newInstance(getResources().getString(R.string.height_title), user.getHeight(), EditMetricDialogFragment.TYPE_HEIGHT, getResources().getString(R.string.save_changes), getResources().getString(R.string.cancel));
        dialogFragment.setDialogCallback(new IEditTextDialogCallback() {
            @Override
            public void onPositiveButtonClicked(String text) {
                // The text must be a whole-number string. Anything else throws
                // NumberFormatException out of the callback before any field changes.
                int height = Integer.parseInt(text);
                DataSingleton.get().getUser().setHeight(height);
                user.setHeight(height);
                userDataLayout.setHeight(height);
                shouldUpdateUser = true;
            }

            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onNeutralButtonClicked() {
            }
        });
        // Exceptions from show, such as after state has been saved, are ignored.
        try {
            dialogFragment.show(getChildFragmentManager(), "HeightDialog");
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onWeightClick(View view) {
        // Passes 0.0F as the starting weight when no user is loaded.
        EditMetricDialogFragment dialogFragment = EditMetricDialogFragment.newInstance(getResources().getString(R.string.weight_title), user != null ? user.getWeight() : 0.0F, EditMetricDialogFragment.TYPE_WEIGHT, getResources().getString(R.string.save_changes), getResources().getString(R.string.cancel));
        dialogFragment.setDialogCallback(new IEditTextDialogCallback() {
            @Override
            public void onPositiveButtonClicked(String text) {
                // Float.parseFloat turns the dialog text such as "72.5" into 72.5f, which goes to
                // the singleton, the local user and the layout.
                float weight = Float.parseFloat(text);
                DataSingleton.get().getUser().setWeight(weight);
                user.setWeight(weight);
                userDataLayout.setWeight(weight);
                shouldUpdateUser = true;
            }

            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onNeutralButtonClicked() {
            }
        });
        dialogFragment.show(getChildFragmentManager(), "WeightDialog");
    }

    @Override
    public void onCityAndCountryClick(View view) {
        // Only the signed-in user's own profile can change its city. Other profiles and an
        // unloaded user return at once.
        if (user == null || !DataSingleton.get().isMe(user.getId())) {
            return;
        }
        final ChangeCityDialogFragment changeCityDialogFragment = ChangeCityDialogFragment.newInstance(user.getCity());
        changeCityDialogFragment.setCallback(new CitySelectedCallback() {
            @Override
            public void onCitySelected(Prediction prediction) {
                // The city dialog is dismissed before the prediction is checked, so a null or
                // term-less prediction closes it without changes.
                changeCityDialogFragment.dismiss();
                if (prediction == null || prediction.getTerms() == null) {
                    return;
                }
                // The first term becomes the city and the last becomes the country, but the
                // country only when there are at least two terms. Example: terms ["A","B","C"]
                // give city "A" and country "C". Terms ["A"] change the city and keep the old
                // country.
                List<Term> terms = prediction.getTerms();
                if (terms.size() > 0) {
                    String city = prediction.getTerms().get(0).getValue();
                    DataSingleton.get().getUser().setCity(city);
                    user.setCity(city);
                }
                if (terms.size() > 1) {
                    String country = prediction.getTerms().get(terms.size() - 1).getValue();
                    DataSingleton.get().getUser().setCountry(country);
                    user.setCountry(country);
                }
                // The layout is redrawn and the update flagged even when the term list is empty,
                // in which case the old values are shown again.
                userDataLayout.setCityAndCountry(user.getCity(), user.getCountry());
                shouldUpdateUser = true;
            }
        });
        changeCityDialogFragment.show(getChildFragmentManager(), "ChangeCityDialog");
    }

    @Override
    public void onAddBikeClick() {
        EditTextDialogFragment editTextDialogFragment = EditTextDialogFragment.newInstance(getResources().getString(R.string.add_bike_title), "", getResources().getString(R.string.add_bike), getResources().getString(R.string.cancel));
        editTextDialogFragment.setDialogCallback(new IEditTextDialogCallback() {
            @Override
            public void onPositiveButtonClicked(String text) {
                // An empty name creates nothing.
                if (!TextUtils.isEmpty(text)) {
                    createBike(text);
                }
            }

            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onNeutralButtonClicked() {
            }
        });
        if (!getActivity().isFinishing()) {
            editTextDialogFragment.show(getChildFragmentManager(), "AddBikeDialog");
        }
    }

    @Override
    public void onBikeClick(Bike bike) {
        // The management dialog gets the layout's current bike list and this fragment as handler,
        // so its actions come back through this fragment's BikesHandler methods.
        BikeManagementDialogFragment bikeManagementDialogFragment = BikeManagementDialogFragment.newInstance(bikesLayout.getBikes(), false, 0);
        bikeManagementDialogFragment.setBikesHandler(this);
        bikeManagementDialogFragment.show(getChildFragmentManager(), "BikeManagementDialog");
    }

    @Override
    public void onEditBikeClick(final Bike bike) {
        // This overload adds a third button labelled delete_this_bike, which arrives as
        // onNeutralButtonClicked.
        EditTextDialogFragment editBikeDialogFragment = EditTextDialogFragment.newInstance(getResources().getString(R.string.edit_bike_title), bike.getName(), getResources().getString(R.string.save_changes), getResources().getString(R.string.delete_this_bike), getResources().getString(R.string.cancel));
        editBikeDialogFragment.setDialogCallback(new IEditTextDialogCallback() {
            @Override
            public void onPositiveButtonClicked(String text) {
                if (!TextUtils.isEmpty(text)) {
                    // The name is changed on the local Bike before the request. On success
                    // bikesLayout.editBike replaces it with the server's copy.
                    bike.setName(text);
                    editBike(bike);
                }
            }

            @Override
            public void onNegativeButtonClicked() {
            }

            @Override
            public void onNeutralButtonClicked() {
                deleteBike(bike);
            }
        });
        editBikeDialogFragment.show(getChildFragmentManager(), "EditBikeDialog");
    }

    /*
        networking
     */

    private void getUser(int userId) {
        RenneTix.get().getApi().getUser(userId).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Only a response that passes RetrofitUtils.checkResponse updates the screen.
                // Failures leave the layout unchanged with no message.
                if (RetrofitUtils.checkResponse(response)) {
                    user = response.body();
                    userDataLayout.setUser(user);
                    achievementsLayout.setData(user.getChallenges());
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
            }
        });
    }

    private void getStatistics(final int userId) {
        // Id 0 means no user, so no request is made.
        if (userId == 0) {
            return;
        }
        RenneTix.get().getApi().getUserStatistics(userId).enqueue(new Callback<StatisticsWrapper>() {
            @Override
            public void onResponse(Call<StatisticsWrapper> call, Response<StatisticsWrapper> response) {
                if (RetrofitUtils.checkResponse(response)) {
                    StatisticsWrapper statisticsWrapper = response.body();
                    // For the signed-in user, StatisticsUtils merges locally held data into the
                    // server statistics before they are shown.
                    if (DataSingleton.get().isMe(userId)) {
                        statisticsWrapper = StatisticsUtils.addLocalDataToStatistics(statisticsWrapper);
                    }
                    // The distance in the user data section comes from the first entry of getAll.
                    // An empty or missing list leaves it unchanged, but the statistics section is
                    // still set.
                    if (statisticsWrapper != null && statisticsWrapper.getAll() != null && statisticsWrapper.getAll()
                            .size() > 0) {
                        userDataLayout.setDistance(statisticsWrapper.getAll().get(0).getDistance());
                    }
                    statisticsLayout.setStatistics(statisticsWrapper);
                }
            }

            @Override
            public void onFailure(Call<StatisticsWrapper> call, Throwable t) {

            }
        });
    }

    private void getBikes(final int userId) {
        if (userId == 0) {
            return;
        }
        RenneTix.get().getApi().getBikes(userId).enqueue(new Callback<List<Bike>>() {
            @Override
            public void onResponse(Call<List<Bike>> call, Response<List<Bike>> response) {
                if (RetrofitUtils.checkResponse(response)) {
                    // The handler is attached only after a successful load, so bike taps on
                    // another user's or an empty profile reach this fragment only once data has
                    // arrived.
                    bikesLayout.setBikes(response.body(), userId);
                    bikesLayout.setBikesHandler(ProfileFragment.this);
                }
            }

            @Override
            public void onFailure(Call<List<Bike>> call, Throwable t) {
            }
        });
    }

    private void deleteBike(final Bike bike) {
        // The overlay covers the screen during the request and is hidden again in both callbacks.
        relOverlay.setVisibility(View.VISIBLE);
        RenneTix.get().getApi().deleteBike(bike.getId()).enqueue(new Callback<List<Bike>>() {
            @Override
            public void onResponse(Call<List<Bike>> call, Response<List<Bike>> response) {
                relOverlay.setVisibility(View.GONE);
                if (RetrofitUtils.checkResponse(response)) {
                    // The delete call returns the remaining bikes, and the whole list is replaced
                    // under the shown user's id.
                    bikesLayout.setBikes(response.body(), user.getId());
                    AlertUtils.shortToast(R.string.bike_deleted);
                } else {
                    AlertUtils.shortToast(R.string.err_generic);
                }
            }

            @Override
            public void onFailure(Call<List<Bike>> call, Throwable t) {
                relOverlay.setVisibility(View.GONE);
                AlertUtils.shortToast(R.string.err_generic);
            }
        });
    }

    private void editBike(final Bike bike) {
        relOverlay.setVisibility(View.VISIBLE);
        // Sends the bike's id with its already-changed name.
        RenneTix.get().getApi().editBike(bike.getId(), bike.getName()).enqueue(new Callback<Bike>() {
            @Override
            public void onResponse(Call<Bike> call, Response<Bike> response) {
                relOverlay.setVisibility(View.GONE);
                if (RetrofitUtils.checkResponse(response)) {
                    bikesLayout.editBike(response.body());
                } else {
                    AlertUtils.shortToast(R.string.err_generic);
                }
            }

            @Override
            public void onFailure(Call<Bike> call, Throwable t) {
                relOverlay.setVisibility(View.GONE);
                AlertUtils.shortToast(R.string.err_generic);
            }
        });
    }

    private void createBike(String name) {
        relOverlay.setVisibility(View.VISIBLE);
        // On success the server's new Bike is appended to the layout. Any failure leaves the list
        // as it was and shows a toast.
        RenneTix.get().getApi().createBike(name).enqueue(new Callback<Bike>() {
            @Override
            public void onResponse(Call<Bike> call, Response<Bike> response) {
                relOverlay.setVisibility(View.GONE);
                if (RetrofitUtils.checkResponse(response)) {
                    bikesLayout.addBike(response.body());
                } else {
                    AlertUtils.shortToast(R.string.err_generic);
                }
            }

            @Override
            public void onFailure(Call<Bike> call, Throwable t) {
                relOverlay.setVisibility(View.GONE);
                AlertUtils.shortToast(R.string.err_generic);
            }
        });
    }

    private void updateUser() {
        // Without a singleton user there is nothing to send.
        if (DataSingleton.get().getUser() == null) {
            return;
        }
        // The request body is built from the DataSingleton user, not the local user field, so
        // edits count only if they reached the singleton.
        UpdateUser user = new UpdateUser();
        user.setName(DataSingleton.get().getUser().getName());
        user.setCity(DataSingleton.get().getUser().getCity());
        user.setCountry(DataSingleton.get().getUser().getCountry());
        user.setBirthday(DataSingleton.get().getUser().getBirthday());
        user.setGender(DataSingleton.get().getUser().getGender());
        user.setWeight(DataSingleton.get().getUser().getWeight());
        user.setHeight(DataSingleton.get().getUser().getHeight());
        user.setMaxHeartRate(DataSingleton.get().getUser().getMaxHeartRate());
        RenneTix.get().getApi().updateUserProfile(user).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (RetrofitUtils.checkResponse(response)) {
                    // The user is saved locally only after the server accepts the update. A failed
                    // update is not retried, and local storage keeps the old values.
                    DataSingleton.get().saveUser();
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /*
        location client
     */

    private void connectLocationClient() {
        // Connection callbacks are this fragment, so a successful connect leads to onConnected.
        googleApiClient = new GoogleApiClient.Builder(getContext())
                .addConnectionCallbacks(this)
                .addApi(LocationServices.API)
                .build();

        googleApiClient.connect();
    }

    /*
        date picker
     */

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // Months come in counting from 0 and are not zero-padded. Example: year 2001, month 0, day
        // 5 gives "2001-1-5", which onAgeClick's split reads back as 2001, 0, 5.
        String date = year + "-" + (month + 1) + "-" + dayOfMonth;
        DataSingleton.get().getUser().setBirthday(date);
        user.setBirthday(date);
        userDataLayout.setBirthday(date);
        shouldUpdateUser = true;
    }

    /*
        location utils
     */

    /**
     * Resolves the city and country from the last known location
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // The last location is read only if fine location permission is already granted. This path
        // never asks for it.
        if (Utils.checkPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
            Location location = LocationServices.FusedLocationApi.getLastLocation(googleApiClient);
            // The callback ignores the returned string and re-reads city and country from the
            // DataSingleton user before redrawing.
            AsyncGetLocation asyncGetLocation = new AsyncGetLocation(getContext(), new IAsyncCallback<String>() {
                @Override
                public void onPostExecute(String city) {
                    if (DataSingleton.get().getUser() != null) {
                        userDataLayout.setCityAndCountry(DataSingleton.get().getUser().getCity(), DataSingleton.get().getUser().getCountry());
                    }
                }
            });
            asyncGetLocation.execute(location);
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    /*
        life cycle
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the Facebook SDK can complete a login started from this
        // fragment.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_LOAD_IMAGE && resultCode == Activity.RESULT_OK) {
            // Returns early when the output uri stored by loadPhotoFromGallery is null or has an
            // empty path.
            if (uri == null || TextUtils.isEmpty(uri.getPath())) {
                return;
            }
            try {
                // The bitmap comes from the content uri in the result intent and is written to a
                // file. A zero-length file counts as a failure.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), data
                        .getData());
                final File croppedFile = Utils.saveBitmap(getContext(), bitmap);
                if (croppedFile.length() == 0) {
                    AlertUtils.shortToast(R.string.err_generic);
                    return;
                }
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("profile_picture", croppedFile.getName(), RequestBody.create(MediaType.parse("image/*"), croppedFile));
                RenneTix.get().getApi().changeProfileMedium(filePart).enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {
                        // Success needs status 200 and a body. The new picture then goes to the
                        // singleton user and the layout, and RefreshActivityFeed is posted so
                        // subscribers, this fragment included, refresh.
                        if (response.code() == 200 && response.body() != null) {
                            AlertUtils.shortToast(R.string.profile_photo_changed);
                            DataSingleton.get().getUser().setProfileMedium(response.body().getProfileMedium());
                            userDataLayout.setImageUrl(response.body().getProfileMedium());
                            RenneTix.bus.post(new RefreshActivityFeed());
                        } else {
                            AlertUtils.shortToast(R.string.err_generic);
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        AlertUtils.shortToast(R.string.err_generic);
                    }
                });
            } catch (Exception e) {
                // Any exception while decoding, saving or building the upload only shows a generic
                // error.
                AlertUtils.shortToast(R.string.err_generic);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping is the moment all collected profile edits are sent in one request.
        if (shouldUpdateUser) {
            updateUser();
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. Any result other than granted, including an
        // empty array, shows the permission-denied toast.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            loadPhotoFromGallery();
        } else {
            AlertUtils.shortToast(R.string.permission_denied);
        }
    }

    /*
        bus listeners
     */

    @Subscribe
    public void onUserLoggedIn(UserLoggedIn event) {
        // Bus login and logout events act only on the own profile. getArguments() is expected to
        // be non-null here.
        if (getArguments().getBoolean("my_profile")) {
            onUserLoggedIn();
        }
    }

    @Subscribe
    public void onUserLoggedOut(FacebookLogOutEvent event) {
        if (getArguments().getBoolean("my_profile")) {
            onUserLoggedOut();
        }
    }

    /**
     * Dismisses the login/register dialog and shows the logged in user's data
     */
    private void onUserLoggedIn() {
        // dismissAllowingStateLoss lets the panel close even after state has been saved. Clearing
        // the field lets a later logout add a new panel.
        if (loginRegisterDialog != null) {
            loginRegisterDialog.dismissAllowingStateLoss();
            loginRegisterDialog = null;
        }
        user = DataSingleton.get().getUser();
        // Returns if DataSingleton still reports no login, leaving the logged-out screen as it is.
        if (!DataSingleton.get().isUserLoggedIn() || user == null) {
            return;
        }
        if (TextUtils.isEmpty(user.getCity())) {
            connectLocationClient();
        }
        userDataLayout.setUser(user);
        userDataLayout.setUserDataHandler(this);
        // The same setup as the own-profile path of onCreateView, plus
        // userDataLayout.onUserLoggedIn to switch that section back from its logged-out state.
        userDataLayout.onUserLoggedIn();
        achievementsLayout.setData(user.getChallenges());
        getStatistics(user.getId());
        getBikes(user.getId());
        svContents.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return false;
            }
        });
    }

    private void onUserLoggedOut() {
        // Every exception is swallowed, for example when views or arguments are gone, so a logout
        // event cannot crash the fragment.
        try {
            if (getArguments().getBoolean("my_profile")) {
                user = null;
                userDataLayout.onUserNotLoggedIn();
                // An empty bike list and null statistics clear those sections.
                bikesLayout.setBikes(new ArrayList<Bike>(), -42);
                statisticsLayout.setStatistics(null);

                showLoginRegisterDialog();

                // A listener that returns true consumes every touch, so the content cannot be
                // scrolled while logged out.
                svContents.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return true;
                    }
                });
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows login/register dialog
     */
    private void showLoginRegisterDialog() {
        // At most one login/register panel is attached at a time.
        if (loginRegisterDialog != null) {
            return;
        }
        loginRegisterDialog = new LoginRegisterDialogFragment();
        loginRegisterDialog.setCallback(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The panel is added as a child fragment into R.id.relRoot rather than shown as a dialog.
        // commitAllowingStateLoss lets this happen after state has been saved.
        transaction.add(R.id.relRoot, loginRegisterDialog);
        transaction.commitAllowingStateLoss();
    }

    @Subscribe
    public void refreshActivityFeed(RefreshActivityFeed event) {
        // Both sections reload when the feed refresh event arrives, including the one this
        // fragment posts after a photo change.
        bikesLayout.refresh();
        userDataLayout.refresh();
    }

    /*
        Load photo from gallery
     */

    private Uri uri;

    private void loadPhotoFromGallery() {
        // Asks the picker for a square crop of 500 by 500 written to a temporary file. Whether
        // these crop extras are honoured depends on the gallery app that handles the intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 500);
        intent.putExtra("outputY", 500);
        File croppedImage = SharingHelper.createTempPictureFile();
        // If no temporary file can be made, the picker is not started and an error toast appears.
        if (croppedImage != null) {
            try {
                uri = Uri.fromFile(croppedImage);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // The uri stays in a field because onActivityResult checks it when the picker
                // returns.
                startActivityForResult(intent, REQUEST_LOAD_IMAGE);
            } catch (ActivityNotFoundException e) {
                AlertUtils.shortToast(R.string.err_generic);
            }
        } else {
            AlertUtils.longToast(R.string.err_generic);
        }
    }

    /*
        facebook
     */

    @Override
    public void onFacebookLoginClicked() {
        FbUtils.login(this, callbackManager, new IFbLoginCallback() {
            @Override
            public void onSuccess() {
                // Otto delivers the event to subscribers during post, so for the own profile this
                // fragment's bus handler runs onUserLoggedIn before the direct call below. The
                // second run finds loginRegisterDialog already null.
                RenneTix.bus.post(new UserLoggedIn());
                FabricUtils.sendFacebookLinkedEvent();
                onUserLoggedIn();
            }

            // Facebook login errors are ignored, and the login panel stays open.
            @Override
            public void onError(FacebookException exception) {

            }
        });
    }

    /*
        login and register
     */

    @Override
    public void forgotPassword() {
        // The forgot-password panel is added as a child fragment into the same R.id.relRoot
        // container as the login panel.
        ForgotPasswordDialogFragment forgotPasswordDialogFragment = new ForgotPasswordDialogFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.relRoot, forgotPasswordDialogFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void loginSuccess() {
        // Login and registration success both take the same path as a bus login event, which
        // rebuilds the screen from DataSingleton.
        onUserLoggedIn();
    }

    @Override
    public void onLoginClicked() {
        // The login panel reports back through loginSuccess on this fragment.
        LoginDialogFragment loginDialogFragment = new LoginDialogFragment();
        loginDialogFragment.setLoginCallback(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.relRoot, loginDialogFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onRegisterClicked() {
        // The register panel reports back through registrationSuccess on this fragment.
        RegisterDialogFragment registerDialogFragment = new RegisterDialogFragment();
        registerDialogFragment.setRegisterCallback(this);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.relRoot, registerDialogFragment);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void registrationSuccess() {
        onUserLoggedIn();
    }
}
