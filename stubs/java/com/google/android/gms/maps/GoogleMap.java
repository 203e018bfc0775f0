// Stand-in for Google Maps' GoogleMap: keeps what it is given and renders its lines plainly (Web
// Mercator, no tiles) into its view or a snapshot bitmap.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;
    public static final int MAP_TYPE_TERRAIN = 3;

    static final double TILE_SIZE = 256;

    public interface SnapshotReadyCallback {
        void onSnapshotReady(Bitmap snapshot);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final List<Polyline> polylines = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Runnable redraw = this::redraw;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f);
    private float minZoom = 2f;
    private float maxZoom = 21f;
    private int mapType = MAP_TYPE_NORMAL;
    private MapStyleOptions style;
    private boolean myLocationEnabled;
    private OnCameraMoveListener cameraMoveListener;
    private View view;

    GoogleMap() {
    }

    void setView(View view) {
        this.view = view;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, redraw);
        polylines.add(polyline);
        redraw();
        return polyline;
    }

    /**
     * Not part of the library's map; it lists the lines added and not yet removed.
     */
    public List<Polyline> getPolylines() {
        List<Polyline> shown = new ArrayList<>();
        for (Polyline polyline : polylines) {
            if (!polyline.isRemoved()) {
                shown.add(polyline);
            }
        }
        return shown;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition moved = update.apply(camera, width(), height());
        camera = new CameraPosition(moved.target, clampZoom(moved.zoom));
        if (cameraMoveListener != null) {
            cameraMoveListener.onCameraMove();
        }
        redraw();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom));
    }

    public void setMaxZoomPreference(float zoom) {
        maxZoom = zoom;
        camera = new CameraPosition(camera.target, clampZoom(camera.zoom));
    }

    public void setMapType(int type) {
        // Only stored; no map type changes the plain drawing here, unlike the library's tiled
        // maps.
        mapType = type;
    }

    public boolean setMapStyle(MapStyleOptions options) {
        // Always true, where the library returns false for a style it cannot parse.
        style = options;
        return true;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
        // Only stored: no location dot is drawn and no permission is checked, where the library
        // throws SecurityException without location permission.
        myLocationEnabled = enabled;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void snapshot(final SnapshotReadyCallback callback) {
        final Bitmap bitmap = Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
        render(new Canvas(bitmap), bitmap.getWidth(), bitmap.getHeight());
        new Handler(Looper.getMainLooper()).post(() -> callback.onSnapshotReady(bitmap));
    }

    void render(Canvas canvas, int width, int height) {
        canvas.drawColor(0xffece8df);
        double scale = TILE_SIZE * Math.pow(2, camera.zoom);
        double centerX = worldX(camera.target.longitude);
        double centerY = worldY(camera.target.latitude);

        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeJoin(Paint.Join.ROUND);
        line.setStrokeCap(Paint.Cap.ROUND);
        for (Polyline polyline : getPolylines()) {
            Path path = new Path();
            List<LatLng> points = polyline.getPoints();
            for (int i = 0; i < points.size(); i++) {
                float x = (float) ((worldX(points.get(i).longitude) - centerX) * scale + width / 2.0);
                float y = (float) ((worldY(points.get(i).latitude) - centerY) * scale + height / 2.0);
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            line.setColor(polyline.getColor());
            line.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, line);
        }
    }

    private float clampZoom(float zoom) {
        return Math.max(minZoom, Math.min(maxZoom, zoom));
    }

    /**
     * Without a laid-out view the map counts as 256 pixels each way, so a bounds move still
     * resolves; the library throws for a bounds move on an unsized map.
     */
    private int width() {
        return view != null && view.getWidth() > 0 ? view.getWidth() : (int) TILE_SIZE;
    }

    private int height() {
        return view != null && view.getHeight() > 0 ? view.getHeight() : (int) TILE_SIZE;
    }

    private void redraw() {
        if (view != null) {
            view.postInvalidate();
        }
    }

    static double worldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    static double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.0511, Math.min(85.0511, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double worldX) {
        return worldX * 360.0 - 180.0;
    }

    static double latitude(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
