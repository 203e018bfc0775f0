package com.rennetix.map;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.rennetix.R;
import com.rennetix.base.BaseActivity;
import com.rennetix.bikemonitor.BaseFragment;
import com.rennetix.databinding.FragmentMapBinding;
import com.rennetix.dialogs.InfoDialogFragment;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.interfaces.ILocationChange;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

/**
 * Map page of the main pager. It receives every fix of the location service and keeps the camera
 * on the rider at the zoom the rider last chose. Without the location permission or with location
 * off, the no-location panel asks for it.
 */
public class MapFragment extends BaseFragment implements OnMapReadyCallback, ILocationChange {
    private FragmentMapBinding binding;
    private GoogleMap map;
    private Location lastLocation;
    /**
     * Starting zoom until the rider zooms. As a fragment field it outlives a recreated view.
     */
    private float zoom = 16;

    /**
     * Shows the no-location panel unless both the permission and a location provider are on.
     */
    private void checkLocationAvailable() {
        boolean available = activity.checkLocationPermission() && Utils.isLocationEnabled(activity);
        binding.relNoLocation.setVisibility(available ? View.GONE : View.VISIBLE);
    }

    /**
     * The rider's dot needs the location permission, so it is turned on only once granted.
     */
    @SuppressLint("MissingPermission")
    private void enableMyLocation() {
        // Called from both onMapReady and onResume because either may come first. map is null
        // until onMapReady.
        if (map != null && activity.checkLocationPermission()) {
            map.setMyLocationEnabled(true);
        }
    }

    /**
     * Click on the no-location panel's button: explains and asks for the permission, or sends the
     * rider to the location settings when only the location services are off.
     */
    public void enableLocation() {
        if (!activity.checkLocationPermission()) {
            // The rationale comes first. The system prompt appears only after the dialog's button
            // is pressed.
            InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.title_location_permission),
                    getString(R.string.message_location_permission), getString(R.string.ok));
            dialog.setButtonClickCallback(new IButtonClickCallback() {
                @Override
                public void onNegativeButtonClicked(boolean checked) {
                }

                @Override
                public void onPositiveButtonClicked() {
                    activity.requestLocationPermission(new BaseActivity.ILocationPermissionGrantedCallback() {
                        @Override
                        public void permissionGranted() {
                            // Restarts updates at once instead of waiting for the next resume.
                            activity.forceStartLocationUpdates();
                        }
                    });
                }
            });
            dialog.show(getChildFragmentManager(), "LocationPermission");
        } else if (!Utils.isLocationEnabled(activity)) {
            showLocationServicesDialog();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is rebuilt with each view, while lastLocation and zoom stay on the fragment.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_map, container, false);
        binding.setTheme(Theme.get());

        binding.txtMap.setTypeface(FontManager.get().gtRegular);
        binding.txtDisabledLocation.setTypeface(FontManager.get().gtRegular);
        binding.btnEnableLocation.setTypeface(FontManager.get().gtRegular);
        binding.txtMap.setText(R.string.map);
        binding.txtDisabledLocation.setText(R.string.message_location_permission);
        binding.btnEnableLocation.setText(R.string.enable_location);

        binding.btnEnableLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enableLocation();
            }
        });
        // This button stands in for the map's own my-location button, which onMapReady turns off.
        binding.imgCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateMapCamera();
            }
        });

        // The progress bar and the overlay stay until the first fix arrives.
        binding.progressBar.setVisibility(lastLocation == null ? View.VISIBLE : View.GONE);
        binding.viewOverlay.setVisibility(lastLocation == null ? View.VISIBLE : View.GONE);

        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapFragment);
        // onMapReady may come later. Until then map is null and camera updates do nothing.
        mapFragment.getMapAsync(this);

        // Fixes may start arriving before or after onMapReady.
        activity.setLocationChange(this);

        return binding.getRoot();
    }

    @Override
    public void onLocationChanged(Location location) {
        // binding is null before onCreateView. Only the first fix hides the progress bar and
        // overlay.
        if (lastLocation == null && binding != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.viewOverlay.setVisibility(View.GONE);
        }
        lastLocation = location;
        updateMapCamera();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        UiSettings uiSettings = map.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }

        // theme 1 is the night theme
        if (DataSingleton.get().getTheme() == Theme.DARK) {
            map.setMapStyle(MapStyleOptions.loadRawResourceStyle(activity, R.raw.mapstyle_night));
        }

        // Keeps the zoom the rider picks, so following the position does not reset it.
        map.setOnCameraMoveListener(new GoogleMap.OnCameraMoveListener() {
            @Override
            public void onCameraMove() {
                // Also fires on the programmatic moveCamera, which reads back the same zoom.
                zoom = map.getCameraPosition().zoom;
            }
        });

        enableMyLocation();
        // Centres at once if a fix arrived before the map was ready.
        updateMapCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs after the permission dialog or the location settings return.
        checkLocationAvailable();
        // A permission granted while the fragment was paused turns on the dot here.
        enableMyLocation();
    }

    public void showLocationServicesDialog() {
        InfoDialogFragment dialog = InfoDialogFragment.newInstance(getString(R.string.location_disabled),
                getString(R.string.location_services_disabled), getString(R.string.location_settings));
        dialog.setButtonClickCallback(new IButtonClickCallback() {
            @Override
            public void onNegativeButtonClicked(boolean checked) {
            }

            @Override
            public void onPositiveButtonClicked() {
                // Some devices have no activity for this action. The click then only closes the
                // dialog.
                try {
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        dialog.show(getChildFragmentManager(), "LocationServices");
    }

    /**
     * Centres the map on the last fix; nothing happens before the map and a fix both exist.
     */
    public void updateMapCamera() {
        if (map != null && lastLocation != null) {
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(
                    new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()), zoom));
        }
    }
}
