/*
 * Runs the ride-tracking screen: a five-page pager with a bottom icon bar, plus the record, pause
 * and finish controls. Recording is done by LocationService. The activity starts it, binds to it,
 * and gets speed, GPS, text and auto-pause callbacks from it, which it forwards to fragments
 * registered through setViewChange, setLocationChange and setFeedChange. Otto bus events from
 * elsewhere in the app reach the @Subscribe methods, and network changes arrive through
 * ConnectivityChangeReceiver. onCreate also sets up billing, which loads subscription details and
 * may show discount, paywall or fall-alert dialogs. Finishing a ride runs stopRecording, then
 * UploadActivity, whose result comes back in onActivityResult.
 */
package com.rennetix.bikemonitor;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.PurchaseInfo;
import com.google.android.gms.common.ConnectionResult;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.activityfeed.ActivityFeedFragment;
import com.rennetix.base.BaseActivity;
import com.rennetix.databinding.ActivityMainBinding;
import com.rennetix.dialogs.InfoDialogFragment;
import com.rennetix.dialogs.LifetimeDiscountDialogFragment;
import com.rennetix.interfaces.IAlertCallback;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.interfaces.IFeedChange;
import com.rennetix.interfaces.ILocationChange;
import com.rennetix.interfaces.IOkClicked;
import com.rennetix.interfaces.IServiceCommunication;
import com.rennetix.interfaces.IViewChange;
import com.rennetix.interfaces.RetryUpload;
import com.rennetix.map.MapFragment;
import com.rennetix.map.MapViewPager;
import com.rennetix.models.AntSensorConnected;
import com.rennetix.models.DeleteActivity;
import com.rennetix.models.DisplayValues;
import com.rennetix.models.FacebookLogOutEvent;
import com.rennetix.models.FacebookLoggedEvent;
import com.rennetix.models.NewTokenEvent;
import com.rennetix.models.RefreshActivityFeed;
import com.rennetix.models.SensorsChanged;
import com.rennetix.models.events.PaywallEvent;
import com.rennetix.models.v2.response.ActivityDetailsResponse;
import com.rennetix.networking.ConnectivityChangeReceiver;
import com.rennetix.pro.PaywallDialogFragment;
import com.rennetix.pro.Theme;
import com.rennetix.upload.UploadActivity;
import com.rennetix.utils.BillingUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricSwitchUtils;
import com.rennetix.utils.MetricUtils;
import com.rennetix.utils.SharedPreferencesHelper;
import com.rennetix.utils.SubscriptionManager;
import com.rennetix.utils.Utils;
import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;

import java.util.Locale;

public class MainActivity extends BaseActivity implements ViewPager.OnPageChangeListener, IServiceCommunication, ConnectivityChangeReceiver.ConnectivityChangeListener {
	/**
	 * The view fields are package-private so MainActivity$$ViewBinder can assign them during
	 * ButterKnife.bind in onCreate. They are null before that call.
	 */
	RelativeLayout relMainDisplay;
	ImageView imgMainDisplay;
	MapViewPager viewPager;
	ImageView imgRecord;
	ImageView imgStop;
	ImageView imgFinish;
	RelativeLayout navigationBar;
	ImageView imgLce;
	ImageView imgMap;
	ImageView imgFeed;
	ImageView imgProfile;

	/**
	 * Created in onCreate. The methods below call instantiateItem on it to reach the live fragment
	 * at a given pager index: 1 is the map, 2 the main display and 3 the feed.
	 */
	private MainPagerAdapter adapter;
	/**
	 * Becomes true in startRecording and exitAutoPause, and false in pauseRecording, stopRecording
	 * and autoPause.
	 */
	private boolean recording;
	/**
	 * Fragments register this, locationChange and feedChange through the public setters. All three
	 * may be null, and most callers check for that first.
	 */
	private IViewChange viewChange;
	private ILocationChange locationChange;
	private IFeedChange feedChange;
	/**
	 * Set only in onServiceConnected, so it is null until the first bind completes.
	 */
	private LocationService locationService;
	private boolean serviceBound;
	private Bus bus;
	/**
	 * Set true in onCreate and onDestroy, and cleared in onStop.
	 */
	private boolean freshStart = false;
	private Intent serviceIntent;
	BillingProcessor bp;

	/**
	 * Remembers a start request made while locationService was still null, so onServiceConnected
	 * can apply the recording state once the binder arrives.
	 */
	private boolean startRecording = false;
	private ConnectivityChangeReceiver connectivityChangeReceiver;

	public MainActivity() {
		recording =  false;
	}

	/**
	 * Dismissing the fall alert turns the RenneTix switch back on and resumes recording.
	 * startRecording may still return early if location checks fail.
	 */
	private void cancelFallAlert() {
		if (viewChange != null) {
			viewChange.switchChanged(R.id.switchRenneTix, true);
		}
		startRecording();
	}

	/**
	 * Index 2, the main display, shows the display panel, hides the icon that leads to it and
	 * resets all four tab icons to their plain images. Any other index hides the panel, shows that
	 * icon and lets the switch below highlight one tab. For example, index 3 gives the active feed
	 * icon and plain icons for the rest.
	 */
	private void setNavigation(int position) {
		if (position == 2) {
			relMainDisplay.setVisibility(View.VISIBLE);
			imgMainDisplay.setVisibility(View.GONE);
			imgLce.setImageResource(R.mipmap.icn_ranking);
			imgMap.setImageResource(R.mipmap.icn_ride_map);
			imgFeed.setImageResource(R.mipmap.icn_activity_feed);
			imgProfile.setImageResource(R.mipmap.icn_profile);
		} else {
			relMainDisplay.setVisibility(View.GONE);
			imgMainDisplay.setVisibility(View.VISIBLE);
		}

		switch (position) {
			case 0:
				imgLce.setImageResource(R.mipmap.icn_ranking_active);
				imgMap.setImageResource(R.mipmap.icn_ride_map);
				imgFeed.setImageResource(R.mipmap.icn_activity_feed);
				imgProfile.setImageResource(R.mipmap.icn_profile);
				break;
			case 1:
				imgLce.setImageResource(R.mipmap.icn_ranking);
				imgMap.setImageResource(R.mipmap.icn_ride_map_active);
				imgFeed.setImageResource(R.mipmap.icn_activity_feed);
				imgProfile.setImageResource(R.mipmap.icn_profile);
				break;
			case 3:
				imgLce.setImageResource(R.mipmap.icn_ranking);
				imgMap.setImageResource(R.mipmap.icn_ride_map);
				imgFeed.setImageResource(R.mipmap.icn_activity_feed_active);
				imgProfile.setImageResource(R.mipmap.icn_profile);
				break;
			case 4:
				imgLce.setImageResource(R.mipmap.icn_ranking);
				imgMap.setImageResource(R.mipmap.icn_ride_map);
				imgFeed.setImageResource(R.mipmap.icn_activity_feed);
				imgProfile.setImageResource(R.mipmap.icn_profile_active);
				break;
		}
	}

	public void activityProcessed() {
		viewChange.resetDisplayValues();
	}

	@Subscribe
	public void activityUploaded(ActivityDetailsResponse activityDetailsResponse) {
		if (viewChange != null) {
			viewChange.hideGPSSignalUI();
			viewChange.resetDisplayValues();
		}

		imgRecord.setVisibility(View.VISIBLE);
		imgStop.setVisibility(View.GONE);
		imgFinish.setVisibility(View.GONE);
		if (DataSingleton.get().getCurrentActivity() != null) {
			DataSingleton.get().clearCurrentRide();
		}

		if (feedChange != null) {
			feedChange.activityUploaded(Utils.getActivityFromResponse(activityDetailsResponse));
		}

		if (locationService != null) {
			locationService.setRecordingState(IServiceCommunication.STATE_NONE);
			locationService.resetValues();
		}
		RenneTix.get().setInRide(false);
	}

	@Override
	public void animateSpeedValue(float speed, float oldSpeed) {
		if (viewChange != null) {
			viewChange.animateValue(MetricSwitchUtils.get().getIdForType(3), speed, oldSpeed);
		}
	}

	@Override
	public void autoPause(boolean pause) {
		recording = false;

		if (viewChange != null) {
			viewChange.textChanged(R.id.lblPosition3, getString(R.string.auto_paused));
			viewChange.textColorChanged(R.id.lblPosition3, getResources().getColor(R.color.orange));
			viewChange.cancelAnimation();
			viewChange.startAnimatingSpeedAutoPause();
		}
	}

	@Override
	public void changeSpeedColor() {
		if (viewChange != null) {
			viewChange.textChanged(R.id.lblPosition3, getString(MetricSwitchUtils.get().getTypeLabel(MetricSwitchUtils.get().getTypeForPosition(3))));
			viewChange.textColorChanged(R.id.lblPosition3, getResources().getColor(R.color.dark_text));
		}
	}

	@Override
	public void connectionFailureGps(ConnectionResult connectionResult) {
		try {
			Utils.checkPlayServices(this);
		} catch (Exception e) {
		}
	}

	@Subscribe
	public void deleteActivity(DeleteActivity deleteActivity) {
		if (feedChange != null && !deleteActivity.isUserFeed()) {
			feedChange.activityDeleted(deleteActivity.getListPosition());
		}
	}

	@Override
	public void exitAutoPause() {
		recording = true;

		if (viewChange != null) {
			viewChange.textColorChanged(R.id.lblPosition3, Theme.get().labelColorsMain);
			viewChange.textChanged(R.id.lblPosition3, getString(MetricSwitchUtils.get().getTypeLabel(MetricSwitchUtils.get().getTypeForPosition(3))));
			viewChange.clearAnimatingSpeedAutoPause();
		}
	}

	@Subscribe
	public void facebookLogOutEvent(FacebookLogOutEvent facebookLogOutEvent) {
		feedChange.onFacebookLogOut();
	}

	@Subscribe
	public void facebookLoggedEvent(FacebookLoggedEvent facebookLoggedEvent) {
		if (feedChange != null) {
			feedChange.facebookLoggedEvent();
		}
	}

	/**
	 * Does nothing while the service is not bound.
	 */
	public void forceStartLocationUpdates() {
		if (locationService != null) {
			locationService.startLocationUpdates();
		}
	}

	/**
	 * Returns 0 while the service is unbound.
	 */
	public float getCurrentSpeed() {
		if (locationService != null) {
			return locationService.getCurrentSpeed();
		}
		return 0;
	}

	public IFeedChange getFeedChange() {
		return feedChange;
	}

	@Override
	public void goodGpsSignal() {
		if (viewChange != null) {
			viewChange.goodGpsSignal();
		}
	}

	/**
	 * Reports true when the service is not yet bound, so callers assume a barometer is present
	 * until the service says otherwise.
	 */
	public boolean hasBarometerSensor() {
		if (locationService != null) {
			return locationService.isHasPressureSensor();
		}

		return true;
	}

	@Subscribe
	public void initAntSensor(AntSensorConnected antSensorConnected) {
		if (locationService != null) {
			locationService.initAntSensor();
		}
	}

	/**
	 * @return true from creation until the activity is stopped
	 */
	public boolean isFreshStart() {
		return freshStart;
	}

	/**
	 * Also returns false while the activity is finishing, or when the app-wide main-display flag
	 * is off. onResume sets that flag to true.
	 */
	public boolean isMapVisible() {
		// The map counts as visible only on the map tab at pager index 1.
		return !isFinishing() && RenneTix.get().isMainDisplayVisible() && viewPager.getCurrentItem() == 1;
	}

	public boolean isRecording() {
		return recording;
	}

	@Override
	public void keepMeSafeAlarmActivated(Location location, float speed) {
		Utils.showFallAlert(MainActivity.this, location, speed, new IOkClicked() {
			@Override
			public void okClicked() {
				locationService.setAlertShown(false);
			}
		});
	}

	@Override
	public void locationChange(Location location) {
		if (locationChange != null) {
			locationChange.onLocationChanged(location);
		}
	}

	@Override
	public void lowGpsSignal(float accuracy) {
		if (viewChange != null) {
			viewChange.lowGpsSignal();
		}
	}

	/**
	 * Maps the tapped icon to a pager index from 0 to 4, and any id not listed keeps the default
	 * of 2. A change of page then reaches onPageSelected, which updates the icons.
	 */
	public void navigation(View view) {
		int position = 2;
		switch (view.getId()) {
			case R.id.imgLce:
				position = 0;
				break;
			case R.id.imgMap:
				position = 1;
				break;
			case R.id.imgMainDisplay:
				position = 2;
				break;
			case R.id.imgFeed:
				position = 3;
				break;
			case R.id.imgProfile:
				position = 4;
				break;
		}

		viewPager.setCurrentItem(position);
	}

	@Subscribe
	public void newTokenRetrieved(NewTokenEvent newTokenEvent) {
		if (feedChange != null) {
			feedChange.facebookLoggedEvent();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			if (requestCode == 2345) {
				if (data.getBooleanExtra("deleted", false)) {
					RenneTix.get().setInRide(false);
					viewChange.hideGPSSignalUI();
					resetUI();
					if (locationService != null) {
						locationService.hideNotification();
					}
				}
				if (data.getBooleanExtra("uploaded", false)) {
					RenneTix.get().setInRide(false);
					viewPager.setCurrentItem(3);

					feedChange.activityPending();
					if (locationService != null) {
						locationService.hideNotification();
					}
				}
			}
		}
	}

	@Override
	public void onBackPressed() {
		if (viewPager != null && viewPager.getCurrentItem() != 2) {
			viewPager.setCurrentItem(2);
			return;
		}

		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ActivityMainBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
		binding.setTheme(Theme.get());

		ButterKnife.bind(this);

        connectivityChangeReceiver = new ConnectivityChangeReceiver();
        connectivityChangeReceiver.setListener(this);
		registerReceiver(connectivityChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));


		serviceIntent = new Intent(this, LocationService.class);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(serviceIntent);
		} else {
			startService(serviceIntent);
		}

		bus = RenneTix.bus;

		// Any exception from registering on the bus is swallowed, so onCreate goes on even if
		// registration fails.
		try {
			bus.register(MainActivity.this);
		} catch (Exception e) {
		}

		freshStart = true;

		navigationBar.setBackgroundResource(Theme.get().navigationBackground);

		adapter = new MainPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		// An offscreen limit of 4 keeps pages up to four positions from the current one alive,
		// which covers indices 0 to 4. The instantiateItem lookups elsewhere rely on finding those
		// fragments.
		viewPager.setOffscreenPageLimit(4);
		viewPager.setCurrentItem(2);
		viewPager.setOnPageChangeListener(this);

		bp = new BillingProcessor(this, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingProcessor.IBillingHandler() {
			@Override
			public void onProductPurchased(@NonNull String productId, @Nullable PurchaseInfo details) {
			}

			@Override
			public void onBillingError(int errorCode, @Nullable Throwable error) {
			}

			@Override
			public void onBillingInitialized() {
				// All the subscription work happens here, once the billing library is ready. Being
				// subscribed turns on both KeepMeSafe flags.
				BillingUtils.billingInitializedAppStart(bp);
				if (BillingUtils.isSubscribed(bp)) {
					DataSingleton.get().setKeepMeSafeSubscribed(true);
					DataSingleton.get().setKeepMeSafeFromGooglePlay(true);
				}

				// Requests details for six products and stores each result in SubscriptionManager
				// through its callback.
				getSubscriptionDetails("premium_monthly_3.99", skuDetails -> {
					SubscriptionManager.get().setProMonthlySkuDetails(skuDetails);
				});
				getSubscriptionDetails("premium_yearly_19.99", skuDetails -> {
					SubscriptionManager.get().setProYearlySkuDetails(skuDetails);
				});
				getSubscriptionDetails("pro_discount_9.99", skuDetails -> {
					SubscriptionManager.get().setProLifetimeSkuDetails(skuDetails);
					});
				getSubscriptionDetails("pro_monthly_0.99", skuDetails -> {
					SubscriptionManager.get().setPlusMonthlySkuDetails(skuDetails);
				});
				getSubscriptionDetails("plus_yearly_6.99", skuDetails -> {
					SubscriptionManager.get().setPlusYearlySkuDetails(skuDetails);
					});
				getSubscriptionDetails("plus_lifetime_12.99", skuDetails -> {
					SubscriptionManager.get().setPlusLifetimeSkuDetails(skuDetails);
					});

				// For each product with subscription purchase info, the purchase data is stored
				// and, while the token-sent flag is still unset, the info is sent. The flag is set
				// only after all six checks. For example, on the first start with two owned
				// products both are sent, and on the next start neither is.
				PurchaseInfo proMonthlyDetails = bp.getSubscriptionPurchaseInfo("premium_monthly_3.99");
				if (proMonthlyDetails != null) {
					SubscriptionManager.get().setProMonthlyPurchaseData(proMonthlyDetails.purchaseData);
					if (!DataSingleton.get().isSubscriptionTokenSent()) {
						SubscriptionManager.get().sendSubscriptionInfo("premium_monthly_3.99", proMonthlyDetails);
					}
				}

				PurchaseInfo proYearlyDetails = bp.getSubscriptionPurchaseInfo("premium_yearly_19.99");
				if (proYearlyDetails != null) {
					SubscriptionManager.get().setProYearlyPurchaseData(proYearlyDetails.purchaseData);
					if (!DataSingleton.get().isSubscriptionTokenSent()) {
						SubscriptionManager.get().sendSubscriptionInfo("premium_yearly_19.99", proYearlyDetails);
					}
				}

				PurchaseInfo proLifetimeDetails = bp.getSubscriptionPurchaseInfo("pro_discount_9.99");
				if (proLifetimeDetails != null) {
					SubscriptionManager.get().setProLifetimePurchaseData(proLifetimeDetails.purchaseData);
					if (!DataSingleton.get().isSubscriptionTokenSent()) {
						SubscriptionManager.get().sendSubscriptionInfo("pro_discount_9.99", proLifetimeDetails);
					}
				}

				PurchaseInfo plusMonthlyDetails = bp.getSubscriptionPurchaseInfo("pro_monthly_0.99");
				if (plusMonthlyDetails != null) {
					SubscriptionManager.get().setProMonthlyPurchaseData(plusMonthlyDetails.purchaseData);
					if (!DataSingleton.get().isSubscriptionTokenSent()) {
						SubscriptionManager.get().sendSubscriptionInfo("pro_monthly_0.99", plusMonthlyDetails);
					}
				}

				PurchaseInfo plusYearlyDetails = bp.getSubscriptionPurchaseInfo("plus_yearly_6.99");
				if (plusYearlyDetails != null) {
					SubscriptionManager.get().setProYearlyPurchaseData(plusYearlyDetails.purchaseData);
					if (!DataSingleton.get().isSubscriptionTokenSent()) {
						SubscriptionManager.get().sendSubscriptionInfo("plus_yearly_6.99", plusYearlyDetails);
					}
				}

				PurchaseInfo plusLifetimeDetails = bp.getSubscriptionPurchaseInfo("plus_lifetime_12.99");
				if (plusLifetimeDetails != null) {
					SubscriptionManager.get().setProLifetimePurchaseData(plusLifetimeDetails.purchaseData);
					if (!DataSingleton.get().isSubscriptionTokenSent()) {
						SubscriptionManager.get().sendSubscriptionInfo("plus_lifetime_12.99", plusLifetimeDetails);
					}
				}
				DataSingleton.get().setSubscriptionTokenSent();

				// Non-premium users see the lifetime discount dialog whenever the stored counter
				// is a multiple of 3, and the counter then goes up by one. Starting from 0, the
				// dialog shows on the 1st, 4th, 7th and later such launches. Any exception here is
				// swallowed.
				try {
					if (!DataSingleton.get().isPremium()) {
						int counter = SharedPreferencesHelper.getSharedPreferencesInt(MainActivity.this, "discount_counter_start", 0);

						if (counter % 3 == 0) {
							LifetimeDiscountDialogFragment dialogFragment = new LifetimeDiscountDialogFragment();
							dialogFragment.show(getSupportFragmentManager(), "lifetime_discount");
						}

						counter++;
						SharedPreferencesHelper.putSharedPreferencesInt(MainActivity.this, "discount_counter_start", counter);
					}
				} catch (Exception e) {}
			}

			@Override
			public void onPurchaseHistoryRestored() {
			}
		});

		// Runs only when the launch intent asks for KeepMeSafe and carries a non-zero fall time.
		// The service's static fall time is reset, and the original time goes to the dialog as
		// startTime. Both outcomes resume recording through cancelFallAlert and cancel the alarms.
		// Only OK also marks the SMS as cancelled.
		if (getIntent() != null && getIntent().getBooleanExtra("keep_me_safe", false) && getIntent().getLongExtra("fall_time", 0) != 0) {
			LocationService.resetFallTime();
			FallAlertDialogFragment dialogFragment = new FallAlertDialogFragment();

			Bundle bundle = new Bundle();
			bundle.putLong("startTime", getIntent().getLongExtra("fall_time", 0));
			dialogFragment.setArguments(bundle);

			dialogFragment.setCallback(new IAlertCallback() {
				@Override
				public void okClicked() {
					cancelFallAlert();
					LocationService.setSmsCancelled(true);
					LocationService.cancelAlarms();
				}

				@Override
				public void timerEnded() {
					cancelFallAlert();
					LocationService.cancelAlarms();
				}
			});
			dialogFragment.show(getSupportFragmentManager(), "fallAlert");
		}

		// After a theme change, a non-premium user sees the dark-theme paywall 2000 ms later, and
		// the changed flag stays set for paywallEvent to handle. If the activity's state is
		// already saved by then, showing the dialog throws IllegalStateException, which is
		// ignored. Premium users just have the flag cleared.
		if (DataSingleton.get().isThemeChanged()) {
			if (!DataSingleton.get().isPremium()) {
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						try {
							PaywallDialogFragment dialog = PaywallDialogFragment.newInstance("dark_theme", "plus");
							dialog.show(getSupportFragmentManager(), "Paywall");
						} catch (IllegalStateException ignored) {}
					}
				}, 2000);

			} else {
				DataSingleton.get().setThemeChanged(false);
			}
		}

		if (getIntent().getExtras() != null && getIntent().getExtras().getBoolean("shouldShowPaywall")) {
			PaywallDialogFragment dialog = PaywallDialogFragment.newInstance("settings", "plus");
			dialog.show(getSupportFragmentManager(), "Paywall");
		}
    }

	@Override
	protected void onDestroy() {
		if (bp != null) {
			bp.release();
		}
		super.onDestroy();
		freshStart = true;
		bus.unregister(this);

		if (DataSingleton.get().getRecordState() != IServiceCommunication.STATE_RECORDING) {
			if (locationService != null) {
				locationService.hideNotificationOnDestroy();
			}
			if (serviceBound) {
				unbindService(connection);
			}
			if (serviceIntent != null) {
				stopService(serviceIntent);
			}
		}

		unregisterReceiver(connectivityChangeReceiver);
	}

	@Override
	public void onNetworkAvailable() {
		// When connectivity returns, the feed fragment at index 3 uploads the activities stored on
		// the device.
		ActivityFeedFragment fragment = (ActivityFeedFragment) adapter.instantiateItem(viewPager, 3);
		fragment.uploadLocalActivities();
	}

	@Override
	public void onNetworkUnavailable() {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		setNavigation(position);

		if (position == 1) {
			MapFragment item = (MapFragment) adapter.instantiateItem(viewPager, position);
			item.updateMapCamera();

			if (!Utils.isLocationEnabled(this)) {
				item.showLocationServicesDialog();
			}
		} else if (position == 3) {
			ActivityFeedFragment item = (ActivityFeedFragment) adapter.instantiateItem(viewPager, position);
			item.refreshLayoutIfNeeded();
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			RenneTix.get().setMainDisplayVisible(true);

			if (Utils.isRideInProgress() && DataSingleton.get().getRecordState() == IServiceCommunication.STATE_RECORDING) {
				imgStop.setVisibility(View.VISIBLE);
				imgRecord.setVisibility(View.GONE);
				imgMainDisplay.setVisibility(View.GONE);
				imgFinish.setVisibility(View.GONE);
				RenneTix.get().setInRide(true);
			}
			if (Utils.isRideInProgress() && DataSingleton.get().getRecordState() == IServiceCommunication.STATE_PAUSED) {
				imgStop.setVisibility(View.GONE);
				imgRecord.setVisibility(View.VISIBLE);
				if (viewPager.getCurrentItem() == 1) {
					imgMainDisplay.setVisibility(View.GONE);
				}
				imgFinish.setVisibility(View.VISIBLE);
				RenneTix.get().setInRide(true);
			}

			if (!serviceBound) {
				bindService(serviceIntent, connection, BIND_AUTO_CREATE);
			}

			if (DataSingleton.get().isScreenLock()) {
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			} else {
				getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
			}

			if (locationService != null) {
				locationService.setAppInBackground(false);
			}

		} catch (Exception e) {}
	}

	@Override
	protected void onStop() {
		super.onStop();
		freshStart = false;

		if (locationService != null) {
			locationService.setAppInBackground(true);
		}
	}

	/**
	 * Sets the service to STATE_PAUSED and swaps stop for record and finish, so the rider can
	 * resume or end the ride. The main display fragment at index 2 is also told the ride is
	 * paused.
	 */
	public void pauseRecording() {
		if (locationService != null) {
			locationService.setRecordingState(IServiceCommunication.STATE_PAUSED);
		}
		if (viewChange != null) {
			viewChange.hideGPSSignalUI();
		}
		imgRecord.setVisibility(View.VISIBLE);
		imgFinish.setVisibility(View.VISIBLE);
		imgStop.setVisibility(View.GONE);
		imgMainDisplay.setVisibility(View.GONE);

		recording = false;

		MainDisplayFragment mainDisplayFragment = (MainDisplayFragment) adapter.instantiateItem(viewPager, 2);
		mainDisplayFragment.pauseRecording(true);
	}

	@Subscribe
	public void paywallEvent(PaywallEvent event) {
		if (DataSingleton.get().isThemeChanged() && !DataSingleton.get().isPremium()) {
			DataSingleton.get().switchTheme();

			Intent i = new Intent(MainActivity.this, MainActivity.class);
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		}

		DataSingleton.get().setThemeChanged(false);
	}

	/**
	 * Sends the ride totals to UploadActivity as extras. Max speed is formatted with one decimal
	 * in the US locale, so 23.46 becomes "23.5" whatever the device locale. The milliseconds are
	 * divided by 1000 and rounded before H:MM:SS conversion, so 3,661,400 ms gives 3661 seconds.
	 * Elevation gain is passed as a string.
	 */
	public void prepareUpload() {
		DisplayValues displayValues = DataSingleton.get().getDisplayValues();
		Intent intent = new Intent(MainActivity.this, UploadActivity.class);
		intent.putExtra("max_speed", String.format(Locale.US,"%.1f", displayValues.getMaxSpeed()));
		intent.putExtra("avg_speed", displayValues.getAvgSpeed());
		intent.putExtra("time", MetricUtils.convertSecondsToHMmSs(Math.round(displayValues.getTotalMilliseconds() / 1000f)));
		intent.putExtra("distance", MetricUtils.calculateDistance(displayValues.getTotalDistance()));
		intent.putExtra("min_temperature", displayValues.getMinTemperature());
		intent.putExtra("max_temperature", displayValues.getMaxTemperature());
		intent.putExtra("avg_temperature", displayValues.getAvgTemperature());
		intent.putExtra("min_elevation", displayValues.getMinElevation());
		intent.putExtra("max_elevation", displayValues.getMaxElevation());
		intent.putExtra("elevation_gain", displayValues.getElevationGain() + "");
		intent.putExtra("elevation_loss", displayValues.getElevationLoss());
		intent.putExtra("min_heart_rate", displayValues.getMinHeartRate());
		intent.putExtra("max_heart_rate", displayValues.getMaxHeartRate());
		intent.putExtra("heart_rate", displayValues.getAvgHeartRate());
		intent.putExtra("max_cadence", displayValues.getMaxCadence());
		intent.putExtra("avg_cadence", displayValues.getAvgCadence());
		startActivityForResult(intent, 2345);
	}

	/**
	 * Record starts only when Utils.checkBatterNotOptimized returns true. Finish puts the service
	 * into the paused state before opening the upload screen. The full reset to STATE_NONE happens
	 * later, when the upload or deletion comes back.
	 */
	public void recordStop(View view) {
		switch (view.getId()) {
			case R.id.imgRecord:
				if (Utils.checkBatterNotOptimized(MainActivity.this)) {
					startRecording();
				}
				break;
			case R.id.imgStop:
				pauseRecording();
				break;
			case R.id.imgFinish:
				stopRecording();
				prepareUpload();
				break;
		}
	}

	@Subscribe
	public void refreshActivityFeed(RefreshActivityFeed refreshActivityFeed) {
		if (feedChange != null) {
			feedChange.refreshActivityFeed();
		}
	}

	/**
	 * The same idle reset as activityUploaded, but without the feed update and without clearing
	 * the in-ride flag.
	 */
	public void resetUI() {
		if (viewChange != null) {
			viewChange.hideGPSSignalUI();
			viewChange.resetDisplayValues();
		}
		imgRecord.setVisibility(View.VISIBLE);
		imgStop.setVisibility(View.GONE);
		imgFinish.setVisibility(View.GONE);
		if (DataSingleton.get().getCurrentActivity() != null) {
			DataSingleton.get().clearCurrentRide();
		}

		if (locationService != null) {
			locationService.setRecordingState(IServiceCommunication.STATE_NONE);
			locationService.resetValues();
		}
	}

	@Subscribe
	public void retryUpload(RetryUpload retryUpload) {
		// Hands the failed activity to the feed fragment at index 3 to upload again.
		ActivityFeedFragment fragment = (ActivityFeedFragment) adapter.instantiateItem(viewPager, 3);
		fragment.uploadActivity(retryUpload.getActivity());
	}

	@Subscribe
	public void sensorsChanged(SensorsChanged sensorsChanged) {
		viewChange.sensorsChanged();
	}

	public void setFeedChange(IFeedChange feedChange) {
		this.feedChange = feedChange;
	}

	/**
	 * Sets both the service's static KeepMeSafe switch and the app-wide flag, so the two stay in
	 * step.
	 */
	public void setKeepMeSafe(boolean activated) {
		LocationService.setKeepMeSafe(activated);
		RenneTix.get().setKeepMeSafeActive(activated);
	}

	public void setLocationChange(ILocationChange locationChange) {
		this.locationChange = locationChange;
	}

	public void setViewChange(IViewChange viewChange) {
		this.viewChange = viewChange;
	}

	/**
	 * Returns without recording if location is off or high accuracy is off. From Android Q on, it
	 * also returns when background location is not granted, after showing a dialog whose positive
	 * button opens this app's settings page. Bluetooth is requested only when heart rate or
	 * cadence is enabled.
	 */
	public void startRecording() {
		if (!Utils.checkLocationEnabled(this)) {
			return;
		}
		if (!Utils.checkHighAccuracyEnabled(this)) {
			return;
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
			&& ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			InfoDialogFragment infoDialogFragment = InfoDialogFragment.newInstance(
				getResources().getString(R.string.title_location_permission),
				getResources().getString(R.string.message_location_permission),
				getResources().getString(R.string.ok));
			infoDialogFragment.setButtonClickCallback(new IButtonClickCallback() {
				@Override
				public void onNegativeButtonClicked(boolean showAgain) {

				}

				@Override
				public void onPositiveButtonClicked() {
					Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
					Uri uri = Uri.fromParts("package", getPackageName(), null);
					i.setData(uri);
					startActivity(i);
				}
			});
			try {
				infoDialogFragment.show(getSupportFragmentManager(), "BackgroundLocation");
			} catch (Exception e) {}

			return;
		}

		if (DataSingleton.get().isHeartRate() ||  DataSingleton.get().isCadence()) {
			Utils.requestBluetoothEnabled(MainActivity.this);
		}
		viewChange.acquiringLocation();

		// start recording now, or once the service is bound
		if (locationService != null) {
			locationService.setRecordingState(IServiceCommunication.STATE_RECORDING);
		} else {
			// remember this so we can start recording once we receive the locationService in onServiceConnected
			startRecording = true;
			// bind to service
			bindService(serviceIntent, connection, BIND_AUTO_CREATE);
		}

		// The in-ride flag and the button swap happen at once, even when the recording state is
		// only applied later in onServiceConnected.
		RenneTix.get().setInRide(true);

		MainDisplayFragment mainDisplayFragment = (MainDisplayFragment) adapter.instantiateItem(viewPager, 2);
		mainDisplayFragment.checkShowElevationInfoIcon();

		recording = true;

		imgRecord.setVisibility(View.GONE);
		imgStop.setVisibility(View.VISIBLE);
		imgFinish.setVisibility(View.GONE);
	}

	/**
	 * The service is left in STATE_PAUSED rather than reset, so the ride data stays available to
	 * prepareUpload.
	 */
	public void stopRecording() {
		if (locationService != null) {
			locationService.setRecordingState(IServiceCommunication.STATE_PAUSED);
		}

		recording = false;
	}

	@Override
	public void temperatureError() {
		if (viewChange != null) {
			viewChange.onTemperatureError();
		}
	}

	@Override
	public void textChanged(int id, String text) {
		if (viewChange == null) {
			return;
		}

		if (id == 0) {
			int tempValue = Integer.parseInt(text);
			String minus = (tempValue < 0) ? "\u2010" : "";
			text = minus + Math.abs(tempValue) + "\u00b0";
			viewChange.textChangedType(0, text);
		} else {
			viewChange.textChangedType(id, text);
		}
	}

 	/**
 	 * onServiceConnected casts the binder to the service's local binder, registers this activity
 	 * for callbacks and marks the app as in the foreground. It then applies a start request made
 	 * before binding and, if the service is already auto-paused, shows that state through
 	 * autoPause.
 	 */
 	private ServiceConnection connection = new ServiceConnection() {

		@Override
		public void onServiceConnected(ComponentName name, IBinder iBinder) {
			LocationService.LocalBinder binder = (LocationService.LocalBinder) iBinder;
			locationService = binder.getServiceInstance();
			locationService.registerClient(MainActivity.this);

			locationService.setAppInBackground(false);

			serviceBound = true;

			if (startRecording) {
				// already selected start recording - now we have locationService we can proceed
				locationService.setRecordingState(IServiceCommunication.STATE_RECORDING);
			}

			if (locationService.isAutoPaused()) {
				autoPause(true);
			}
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
			serviceBound = false;
		}
	};
}
