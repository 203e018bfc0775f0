/*
 * Shows a ride's route on a Google map and lets the user switch between normal, satellite and
 * terrain map types from a panel that slides up and down. onCreateView binds the views, requests
 * the map fragment found in the host activity asynchronously and shifts the panel down by height.
 * When onMapReady delivers the map, it configures zoom, gestures and the dark style, then draws
 * the activity's GPX points as one polyline and fits the camera to them. map stays null until
 * onMapReady, which is why drawPolygon checks it.
 */
package com.rennetix.details;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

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
import com.rennetix.models.FitnessItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RideMapFragment extends Fragment implements OnMapReadyCallback {
    /**
     * Internal codes kept in selectedMapType, separate from the GoogleMap.MAP_TYPE_* values passed
     * to setMapType.
     */
    private static final int MAP_TYPE_DEFAULT = 0;
    private static final int MAP_TYPE_SATELLITE = 1;
    private static final int MAP_TYPE_TERRAIN = 2;

    RelativeLayout relMapTypes;
    TextView txtMapType;
    ImageView imgMapType;
    ImageView imgTypeDefault;
    TextView txtTypeDefault;
    ImageView imgTypeSatellite;
    TextView txtTypeSatellite;
    ImageView imgTypeTerrain;
    TextView txtTypeTerrain;

    /**
     * Slide distance in pixels shared by the panel and its toggle icon, 154dp converted in
     * onCreateView.
     */
    private float height;
    private GoogleMap map;
    private DetailsActivity detailsActivity;
    /**
     * Set only in drawPolygon once the polyline is added, so one fragment instance draws the route
     * at most once.
     */
    private boolean routeDrawn;
    private int selectedMapType = MAP_TYPE_DEFAULT;
    /**
     * True while the panel sits shifted down by height, which is its state right after
     * hideMapTypesLayout runs in onCreateView; changeMapStyle flips it on every call.
     */
    private boolean mapTypesDisplayed = true;


    private void hideMapTypesLayout() {
        // Zero duration applies the downward shift without visible motion; translationYBy is
        // relative, so this offset is what changeMapStyle later cancels and restores.
        relMapTypes.animate().setDuration(0).translationYBy(height).start();
        imgMapType.animate().setDuration(0).translationYBy(height).start();
    }

    /**
     * Moves both views the same distance in opposite directions on alternate calls. Relative to
     * their starting offset, the first call takes them from +height to 0 and swaps the icon to
     * red; the second returns them to +height with the gray icon. Because each move is relative,
     * the flag must change with every slide or the two states drift apart.
     */
    public void changeMapStyle() {
        if (mapTypesDisplayed) {
            relMapTypes.animate()
                    .setDuration(400)
                    .translationYBy(-height)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            imgMapType.animate()
                    .setDuration(400)
                    .translationYBy(-height)
                    .setInterpolator(new AccelerateInterpolator())
                    .start();
            imgMapType.setImageResource(R.mipmap.btn_map_type_red);
            mapTypesDisplayed = false;

        } else {
            relMapTypes.animate()
                    .setDuration(400)
                    .translationYBy(height)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            imgMapType.animate()
                    .setDuration(400)
                    .translationYBy(height)
                    .setInterpolator(new DecelerateInterpolator())
                    .start();
            imgMapType.setImageResource(R.mipmap.btn_map_type_gray);
            mapTypesDisplayed = true;
        }
    }

    public void onDefaultTypeSelected() {
        // Reselecting the current type does nothing; otherwise the chosen icon gets the red
        // background, the other two go transparent, and the map switches type. map is assigned in
        // onMapReady.
        if (selectedMapType != MAP_TYPE_DEFAULT) {
            imgTypeDefault.setBackgroundColor(getResources().getColor(R.color.red));
            imgTypeSatellite.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            imgTypeTerrain.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            selectedMapType = MAP_TYPE_DEFAULT;
        }
    }

    public void onSatelliteTypeSelected() {
        // Same highlight-and-switch pattern as onDefaultTypeSelected, with satellite as the
        // highlighted choice.
        if (selectedMapType != MAP_TYPE_SATELLITE) {
            imgTypeDefault.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            imgTypeSatellite.setBackgroundColor(getResources().getColor(R.color.red));
            imgTypeTerrain.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            selectedMapType = MAP_TYPE_SATELLITE;
        }
    }

    public void onTerrainTypeSelected() {
        // Same pattern again, highlighting terrain.
        if (selectedMapType != MAP_TYPE_TERRAIN) {
            imgTypeDefault.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            imgTypeSatellite.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            imgTypeTerrain.setBackgroundColor(getResources().getColor(R.color.red));
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
            selectedMapType = MAP_TYPE_TERRAIN;
        }
    }


    private void moveToBounds(List<LatLng> list) {
        // Needs at least two points, because a single point gives bounds with no extent; shorter
        // lists leave the camera where it is.
        if (list != null && list.size() > 1) {
            LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                boundsBuilder.include(list.get(i));
            }

            // Fits the camera so every point is visible with 10 pixels of padding; for a route
            // through A, B and C, the builder grows one box covering all three.
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 10));
        }
    }

    public void drawPolygon(List<FitnessItem> gpxData) {
        // Returns silently while the map is not ready, after a route was already drawn, or for a
        // null or empty list.
        if (map != null && !routeDrawn && gpxData != null && gpxData.size() > 0) {
            List<LatLng> coordinates = new ArrayList<>();
            for (int i = 0; i < gpxData.size(); i++) {
                // Each FitnessItem supplies one vertex in list order, so the line follows the
                // recorded sequence of points.
                coordinates.add(new LatLng(gpxData.get(i).getLatitude(), gpxData.get(i).getLongitude()));
            }
            map.addPolyline(new PolylineOptions()
                    .addAll(coordinates)
                    .color(Color.parseColor("#ed1b2e"))
                    .width(UIUtils.dpToPx(3, getActivity())));
            routeDrawn = true;

            // Runs after the polyline exists; a one-point route is drawn but does not move the
            // camera, since moveToBounds needs two points.
            moveToBounds(coordinates);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View rootView = li.inflate(R.layout.fragment_ride_map, container, false);
        ButterKnife.bind(this, rootView);

        // The host must be a DetailsActivity or this cast fails; the reference supplies the GPX
        // data and the context for the night style.
        detailsActivity = (DetailsActivity) getActivity();
        height = UIUtils.dpToPxRounded(154, detailsActivity);

        try {
            // The map fragment is looked up in the activity's fragment manager, not among this
            // fragment's children; if it is absent or of another type, the exception is logged and
            // no map callback is requested here.
            SupportMapFragment mapFragment = (SupportMapFragment) getActivity().getSupportFragmentManager().findFragmentById(R.id.mapFragment);
            mapFragment.getMapAsync(this);
        } catch (Exception e) {
            Log.e("Batman", "Exception: " + e.getMessage());
        }

        txtMapType.setTypeface(FontManager.get().gtRegular);
        txtTypeDefault.setTypeface(FontManager.get().gtRegular);
        txtTypeSatellite.setTypeface(FontManager.get().gtRegular);
        txtTypeTerrain.setTypeface(FontManager.get().gtRegular);

        // Runs after binding so relMapTypes and imgMapType are set, putting the panel at the
        // offset that mapTypesDisplayed starts out describing.
        hideMapTypesLayout();

        return rootView;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap;

        // Confines zoom to levels 8 through 15 for this map.
        map.setMaxZoomPreference(15);
        map.setMinZoomPreference(8);

        // Gestures stay on while the compass and my-location button are turned off.
        UiSettings uiSettings = map.getUiSettings();
        if (uiSettings != null) {
            uiSettings.setAllGesturesEnabled(true);
            uiSettings.setCompassEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);
        }

        // theme 1 is the night theme
        if (DataSingleton.get().getTheme() == Theme.DARK) {
            // Loads the night style from a raw JSON resource only for the dark theme; other themes
            // keep the default map look.
            googleMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(detailsActivity, R.raw.mapstyle_night));
        }

        // drawPolygon returns early while map is null, so drawing happens here, once the map is
        // set; the route appears only if the activity already holds GPX data.
        drawPolygon(detailsActivity.getGpxData());
    }
}
