/*
 * Shows one list that switches between a city leaderboard, events and challenges, and keeps the
 * leaderboard behind a login. onCreateView binds the views, registers on the app bus and builds
 * three adapters. It then either shows a login/register dialog or loads the leaderboard for the
 * stored city; challenges are fetched once. The leaderboard is fetched again when the user picks a
 * city or period, when a first city arrives from a location fix, and after any login, always
 * reading city and period from DataSingleton. Empty-result messages and login dialogs are child
 * fragments added over relRoot, and selectedTab decides whether a late challenges reply may show
 * its message.
 */
package com.rennetix.lce;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.bikemonitor.BaseFragment;
import com.rennetix.databinding.FragmentLceBinding;
import com.rennetix.interfaces.CitySelectedCallback;
import com.rennetix.interfaces.IFbLoginCallback;
import com.rennetix.interfaces.ILocationChange;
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
import com.rennetix.models.wrappers.ChallengesWrapper;
import com.rennetix.models.wrappers.LeaderboardResponseWrapper;
import com.rennetix.models.wrappers.LeaderboardWrapper;
import com.rennetix.networking.AsyncGetLocation;
import com.rennetix.networking.IAsyncCallback;
import com.rennetix.pro.Theme;
import com.rennetix.profile.dialogs.ChangeCityDialogFragment;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FbUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.widgets.DividerDecoration;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LceFragment extends BaseFragment implements ILocationChange, ILoginRegisterCallback, ILoginCallback, IRegisterCallback {

    /**
     * Assigned by the view binder after ButterKnife.bind in onCreateView and nulled again by its
     * unbind, so they are null before binding.
     */
    TextView txtLeaderBoard;
    TextView txtChallenges;
    TextView txtEvents;
    TextView txtTopRiders;
    TextView txtPeriod;
    TextView txtIn;
    TextView txtCity;
    RecyclerView rvItems;
    LinearLayout linTabs;
    RelativeLayout relLeaderboard;
    /**
     * At most one empty-state message is tracked: the show methods replace it, and
     * hideEmptyFeedDialog removes it and clears this reference.
     */
    private EmptyFeedDialogFragment emptyFeedDialog;
    private LeaderboardAdapter adapterLeaderboard;
    private ChallengesAdapter adapterChallenges;
    private EventsAdapter adapterEvents;
    private Bus bus;
    private int selectedTab = 0;//0 - leaderboard, 1 - events, 2 - challenges
    /**
     * Non-null while the login/register dialog is shown. It is cleared on login so that the guard
     * in showLoginRegisterDialog lets a later logout show the dialog again.
     */
    private LoginRegisterDialogFragment loginRegisterDialog;
    /**
     * Created in onCreate and fed every activity result, so it must exist before the Facebook
     * login flow starts.
     */
    private CallbackManager callbackManager;
    /**
     * Set by any leaderboard reply. tabClick uses it so the empty-leaderboard message does not
     * appear before a reply has arrived.
     */
    private boolean dataLoaded = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the Facebook SDK finish a login started by FbUtils.login and
        // call back the IFbLoginCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    private void hideEmptyFeedDialog() {
        if (emptyFeedDialog != null) {
            // Allowing state loss lets this run from network callbacks even after the fragment's
            // state has been saved.
            emptyFeedDialog.dismissAllowingStateLoss();
            emptyFeedDialog = null;
        }
    }

    private void initUI() {
        // Uses the bound views, so this runs only after ButterKnife.bind.
        LinearLayoutManager llm = new LinearLayoutManager(activity);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvItems.setLayoutManager(llm);
        DividerDecoration divider = new DividerDecoration(activity, Theme.get().leaderboardDivider);
        rvItems.addItemDecoration(divider);
        linTabs.setBackgroundDrawable(Theme.get().lceTabBackground);
        txtEvents.setTypeface(FontManager.get().gtRegular);
        txtChallenges.setTypeface(FontManager.get().gtRegular);
        txtLeaderBoard.setTypeface(FontManager.get().gtRegular);
        txtTopRiders.setTypeface(FontManager.get().gtRegular);
        txtPeriod.setTypeface(FontManager.get().gtRegular);
        txtIn.setTypeface(FontManager.get().gtRegular);
        txtCity.setTypeface(FontManager.get().gtRegular);
    }

    private void loadChallenges() {
        // Fetched once per view creation. Results go to the challenges adapter whether or not that
        // tab is showing. The empty message is raised only if the challenges tab (selectedTab 2)
        // is current when the reply arrives.
        Call<ChallengesWrapper> challengesWrapperCall = RenneTix.get().getApi().getChallenges(0);
        challengesWrapperCall.enqueue(new Callback<ChallengesWrapper>() {
            @Override
            public void onResponse(Call<ChallengesWrapper> call, Response<ChallengesWrapper> response) {
                // A reply without a body does nothing: no rows and no message.
                if (response != null && response.body() != null) {
                    ChallengesWrapper challengesWrapper = response.body();
                    if (challengesWrapper != null && challengesWrapper.getData() != null && challengesWrapper.getData().size() > 0) {
                        adapterChallenges.addData(challengesWrapper.getData());
                        if (selectedTab == 2) {
                            hideEmptyFeedDialog();
                        }
                    } else if (selectedTab == 2) {
                        showEmptyFeedDialog(R.string.no_challenges);
                    }
                }
            }

            @Override
            public void onFailure(Call<ChallengesWrapper> call, Throwable t) {
                if (selectedTab == 2) {
                    showEmptyFeedDialog(R.string.no_challenges);
                }
            }
        });
    }

    private void loadLeaderboard(String city, String selectedPeriod) {
        // Clearing and hiding before the request keeps rows and messages from the previous city or
        // period off screen while the new request loads.
        adapterLeaderboard.clearData();
        hideEmptyFeedDialog();
        LeaderboardWrapper leaderboardWrapper = new LeaderboardWrapper();
        leaderboardWrapper.setCity(city);
        leaderboardWrapper.setPeriod(selectedPeriod);
        Call<LeaderboardResponseWrapper> leaderboardWrapperCall = RenneTix.get().getApi().getLeaderBoard(leaderboardWrapper);
        leaderboardWrapperCall.enqueue(new Callback<LeaderboardResponseWrapper>() {
            @Override
            public void onResponse(Call<LeaderboardResponseWrapper> call, Response<LeaderboardResponseWrapper> response) {
                // Set before the body checks, so even an empty or bodiless reply counts as loaded
                // for tabClick.
                dataLoaded = true;
                if (response != null && response.body() != null) {
                    LeaderboardResponseWrapper leaderboardWrapperResponse = response.body();
                    // A missing or empty top list shows the empty-leaderboard message and adds
                    // nothing, even if the user's own rows came back.
                    if (leaderboardWrapperResponse.getTop() == null || leaderboardWrapperResponse.getTop().size() == 0) {
                        showEmptyLeaderboard();
                        return;
                    }
                    // Cleared again because another request may have filled the adapter since this
                    // one started; with overlapping requests, the last reply to arrive wins.
                    adapterLeaderboard.clearData();
                    // The user's own rows are appended after the top rows; the boolean tells the
                    // adapter that such trailing rows are present. A null "you" list is treated
                    // as empty.
                    if (leaderboardWrapperResponse.getYou() == null || leaderboardWrapperResponse.getYou().size() == 0) {
                        adapterLeaderboard.addData(leaderboardWrapperResponse.getTop(), false);
                    } else {
                        leaderboardWrapperResponse.getTop().addAll(leaderboardWrapperResponse.getYou());
                        adapterLeaderboard.addData(leaderboardWrapperResponse.getTop(), true);
                    }
                }
            }

            // A failed request leaves the list empty, shows no message and leaves dataLoaded
            // unchanged.
            @Override
            public void onFailure(Call<LeaderboardResponseWrapper> call, Throwable t) {

            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        dataLoaded = false;
    }

    private void setUnderlineText(TextView textView, String text) {
        // The text is inserted without escaping, so any markup in it is parsed along with the
        // underline tag.
        textView.setText(Html.fromHtml("<u>" + text + "</u>"));
    }

    private void showEmptyFeedDialog(int message_id) {
        // Any current message is dismissed and the reference cleared first, so the check below
        // always passes and a fresh fragment is built with the new message id.
        if (emptyFeedDialog != null) {
            emptyFeedDialog.dismissAllowingStateLoss();
            emptyFeedDialog = null;
        }
        if (emptyFeedDialog == null) {
            emptyFeedDialog = new EmptyFeedDialogFragment();
            Bundle b = new Bundle();
            // The message goes in as a string resource id under "message", whereas
            // showEmptyLeaderboard passes formatted text under "message_str".
            b.putInt("message", message_id);
            emptyFeedDialog.setArguments(b);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.relRoot, emptyFeedDialog);
            ft.commitAllowingStateLoss();
        }
    }

    private void showEmptyLeaderboard() {
        try {
            if (emptyFeedDialog != null) {
                emptyFeedDialog.dismissAllowingStateLoss();
            }
            if (emptyFeedDialog == null) {
                emptyFeedDialog = new EmptyFeedDialogFragment();
                Bundle b = new Bundle();
                // The text is formatted from the stored period text and leaderboard city, so it
                // reflects DataSingleton's current filter rather than the arguments of the request
                // that came back empty.
                b.putString("message_str", activity.getString(R.string.no_recorded_rides, DataSingleton.get().getPeriodText(), DataSingleton.get().getCityLeaderboard()));
                emptyFeedDialog.setArguments(b);
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                ft.add(R.id.relRoot, emptyFeedDialog);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {

        }

    }

    private void showLoginRegisterDialog() {
        // The field guard keeps repeated logouts from stacking dialogs; the dialog reports back
        // through the ILoginRegisterCallback methods of this fragment.
        if (loginRegisterDialog == null) {
            loginRegisterDialog = new LoginRegisterDialogFragment();
            loginRegisterDialog.setCallback(this);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(R.id.relRoot, loginRegisterDialog);
            ft.commitAllowingStateLoss();
        }
    }

    public void filterLeaderboard(View v) {
        switch (v.getId()) {
            case R.id.txtCity:
                // The picker opens with the stored leaderboard city as its starting value.
                final ChangeCityDialogFragment dialog = ChangeCityDialogFragment.newInstance(DataSingleton.get().getCityLeaderboard());
                dialog.setCallback(new CitySelectedCallback() {
                    @Override
                    public void onCitySelected(Prediction city) {
                        dialog.dismiss();
                        if (city != null && city.getTerms() != null && city.getTerms().size() > 0) {
                            // Only the first term of the prediction is used: for the terms Paris
                            // and France, the leaderboard city becomes Paris.
                            String citySelected = city.getTerms().get(0).getValue();
                            setUnderlineText(txtCity, citySelected);
                            loadLeaderboard(citySelected, DataSingleton.get().getSelectedPeriodLeaderboardString());
                            // Stored after the request is sent. The request takes the city as an
                            // argument, so this order does not change what is fetched.
                            DataSingleton.get().setCityLeaderboard(citySelected);

                        }

                    }
                });
                dialog.show(getChildFragmentManager(), "ChangeCityDialog");
                break;
            case R.id.txtPeriod:
                PeriodDialogFragment periodDialog = new PeriodDialogFragment();
                periodDialog.setCallback(new PeriodDialogFragment.IPeriodSelectedCallback() {
                    @Override
                    public void periodSelected(String periodSelected, int periodSelectedInt) {
                        // The chosen index is stored first so that the period string read on the
                        // next line, and the label text, reflect the new choice.
                        DataSingleton.get().setSelectedPeriodLeaderboard(periodSelectedInt);
                        loadLeaderboard(DataSingleton.get().getCityLeaderboard(), DataSingleton.get().getSelectedPeriodLeaderboardString());
                        setUnderlineText(txtPeriod, DataSingleton.get().getPeriodText());
                    }
                });
                // Unlike the city picker, this dialog is shown on the activity's fragment manager.
                periodDialog.show(activity.getSupportFragmentManager(), "period_dialog");
                break;
        }
    }

    @Override
    public void forgotPassword() {
        // Added over relRoot like the other login dialogs; no reference to it is kept here.
        ForgotPasswordDialogFragment fragment = new ForgotPasswordDialogFragment();
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.relRoot, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void loginSuccess() {
        // Login, registration and Facebook login all end in onUserLoggedIn.
        onUserLoggedIn();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLceBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_lce, container, false);
        View rootView = binding.getRoot();
        binding.setTheme(Theme.get());
        // Fields are bound here, so initUI and everything below depend on this call.
        ButterKnife.bind(this, rootView);
        bus = RenneTix.bus;
        // Registered here and unregistered in onDestroy; the subscriber methods below can fire at
        // any time in between.
        bus.register(this);
        initUI();
        adapterLeaderboard = new LeaderboardAdapter(activity);
        adapterChallenges = new ChallengesAdapter(activity);
        adapterEvents = new EventsAdapter(activity);
        rvItems.setAdapter(adapterLeaderboard);
        setUnderlineText(txtPeriod, DataSingleton.get().getPeriodText());
        // Posting defers the first tab selection until queued work on the view runs, after
        // onCreateView has returned.
        linTabs.post(new Runnable() {
            @Override
            public void run() {
                tabClick(txtLeaderBoard);
            }
        });
        if (TextUtils.isEmpty(DataSingleton.get().getCityLeaderboard())) {
            setUnderlineText(txtCity, activity.getString(R.string.select_city));
        } else {
            setUnderlineText(txtCity, DataSingleton.get().getCityLeaderboard());
        }


        // With no Facebook id and no user email, the leaderboard area is hidden and the
        // login/register dialog shown. A logged-in user without a stored city gets no request
        // until a city is picked or a location fix supplies one.
        if (TextUtils.isEmpty(DataSingleton.get().getFacebookId()) && (DataSingleton.get().getUser() == null || TextUtils.isEmpty(DataSingleton.get().getUser().getEmail()))) {
            relLeaderboard.setVisibility(View.GONE);
            showLoginRegisterDialog();
        } else {
            if (!TextUtils.isEmpty(DataSingleton.get().getCityLeaderboard())) {
                loadLeaderboard(DataSingleton.get().getCityLeaderboard(), DataSingleton.get().getSelectedPeriodLeaderboardString());
            }
        }
        // Challenges load for every user, logged in or not.
        loadChallenges();


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bus.unregister(this);
    }

    @Override
    public void onFacebookLoginClicked() {
        FbUtils.login(LceFragment.this, callbackManager, new IFbLoginCallback() {
            @Override
            public void onSuccess() {
                if (loginRegisterDialog != null) {
                    loginRegisterDialog.dismissAllowingStateLoss();
                    loginRegisterDialog = null;
                }
                relLeaderboard.setVisibility(View.VISIBLE);
                // This fragment is itself registered on the bus, so this post also reaches
                // onUserLoggedIn(UserLoggedIn) here.
                RenneTix.bus.post(new UserLoggedIn());
                FabricUtils.sendFacebookLinkedEvent();
                loadLeaderboard(DataSingleton.get().getCityLeaderboard(), DataSingleton.get().getSelectedPeriodLeaderboardString());
            }

            @Override
            public void onError(FacebookException error) {

            }
        });
    }

    @Override
    public void onLocationChanged(Location location) {
        // Reverse-geocodes off the main thread and stores the city; the leaderboard is requested
        // only for a logged-in user who had no city stored.
        new AsyncGetLocation(getContext(), new IAsyncCallback<String>() {
            @Override
            public void onPostExecute(String result) {
                // Whether a city was stored is read before the result overwrites it. For an empty
                // stored city and a result of Berlin, firstCity is true and the leaderboard loads
                // for a logged-in user.
                boolean firstCity = TextUtils.isEmpty(DataSingleton.get().getCityLeaderboard());
                setUnderlineText(txtCity, result);
                DataSingleton.get().setCityLeaderboard(result);
                if (firstCity && !TextUtils.isEmpty(result) && DataSingleton.get().isUserLoggedIn()) {
                    loadLeaderboard(result, DataSingleton.get().getSelectedPeriodLeaderboardString());
                }
            }
        }).execute(location);
    }

    @Override
    public void onLoginClicked() {
        LoginDialogFragment fragment = new LoginDialogFragment();
        fragment.setLoginCallback(this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.relRoot, fragment);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onRegisterClicked() {
        RegisterDialogFragment fragment = new RegisterDialogFragment();
        fragment.setRegisterCallback(this);
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.add(R.id.relRoot, fragment);
        ft.commitAllowingStateLoss();
    }

    public void onUserLoggedIn() {
        // Shared end point of Facebook login, email login, registration and the UserLoggedIn bus
        // event; it loads with whatever city is stored.
        if (loginRegisterDialog != null) {
            loginRegisterDialog.dismissAllowingStateLoss();
            loginRegisterDialog = null;
        }
        relLeaderboard.setVisibility(View.VISIBLE);
        loadLeaderboard(DataSingleton.get().getCityLeaderboard(), DataSingleton.get().getSelectedPeriodLeaderboardString());
    }

    @Subscribe
    public void onUserLoggedIn(UserLoggedIn userLoggedIn) {
        onUserLoggedIn();
    }

    @Subscribe
    public void onUserLoggedOut(FacebookLogOutEvent event) {
        // A Facebook logout hides the leaderboard, drops its rows and asks the user to log in
        // again; the null-checked dialog field keeps the dialog from being added twice.
        relLeaderboard.setVisibility(View.GONE);
        adapterLeaderboard.clearData();
        showLoginRegisterDialog();
    }

    @Subscribe
    public void refreshActivityFeed(RefreshActivityFeed refreshActivityFeed) {
        // Only redraws the current leaderboard rows; nothing is fetched again.
        adapterLeaderboard.notifyDataSetChanged();
    }

    @Override
    public void registrationSuccess() {
        onUserLoggedIn();
    }

    public void tabClick(View v) {
        // Returns without changing tabs when there is no Facebook id and a stored user has an
        // empty email. With no user object at all, the tab still switches.
        if (TextUtils.isEmpty(DataSingleton.get().getFacebookId()) && (DataSingleton.get().getUser() != null && TextUtils.isEmpty(DataSingleton.get().getUser().getEmail()))) {
            return;
        }
        switch (v.getId()) {
            case R.id.txtLeaderboard:
                selectedTab = 0;
                rvItems.setAdapter(adapterLeaderboard);
                relLeaderboard.setVisibility(View.VISIBLE);
                hideEmptyFeedDialog();
                // The empty message is shown only after a reply has set dataLoaded, so opening the
                // tab before the first response leaves the list blank.
                if (adapterLeaderboard.isFeedEmpty() && dataLoaded) {
                    showEmptyLeaderboard();
                }
                break;
            case R.id.txtEvents:
                selectedTab = 1;
                relLeaderboard.setVisibility(View.GONE);
                rvItems.setAdapter(adapterEvents);
                hideEmptyFeedDialog();
                // The events tab always shows its empty message.
                showEmptyFeedDialog(R.string.no_events);
                break;
            case R.id.txtChallenges:
                selectedTab = 2;
                relLeaderboard.setVisibility(View.GONE);
                rvItems.setAdapter(adapterChallenges);
                hideEmptyFeedDialog();
                // A challenges reply that arrives later can still replace this message, because
                // that callback checks selectedTab.
                if (!adapterChallenges.hasData()) {
                    showEmptyFeedDialog(R.string.no_challenges);
                }
                break;
        }
        // Styling runs for any clicked id: the clicked tab is white on red, and the other two use
        // the theme colour on a transparent background.
        if (v.getId() == R.id.txtLeaderboard) {
            txtLeaderBoard.setTextColor(Color.WHITE);
            txtLeaderBoard.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else {
            txtLeaderBoard.setTextColor(Theme.get().valueColorsMain);
            txtLeaderBoard.setBackgroundColor(Color.TRANSPARENT);
        }
        if (v.getId() == R.id.txtEvents) {
            txtEvents.setTextColor(Color.WHITE);
            txtEvents.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else {
            txtEvents.setTextColor(Theme.get().valueColorsMain);
            txtEvents.setBackgroundColor(Color.TRANSPARENT);
        }

        if (v.getId() == R.id.txtChallenges) {
            txtChallenges.setTextColor(Color.WHITE);
            txtChallenges.setBackgroundColor(activity.getResources().getColor(R.color.red));
        } else {
            txtChallenges.setTextColor(Theme.get().valueColorsMain);
            txtChallenges.setBackgroundColor(Color.TRANSPARENT);
        }

    }
}
