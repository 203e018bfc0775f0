/*
 * Adapts GoogleMap's snapshot callback. When the map delivers its snapshot bitmap, onSnapshotReady
 * passes it straight to the handler method on the held UploadActivity$8 instance.
 */
package com.rennetix.upload;

import android.graphics.Bitmap;

import com.google.android.gms.maps.GoogleMap;

public final class UploadActivity8SnapshotReadyLambda implements GoogleMap.SnapshotReadyCallback {
    public final UploadActivity$8 outer;

    public UploadActivity8SnapshotReadyLambda(UploadActivity$8 outer) {
        this.outer = outer;
    }

    @Override
    public final void onSnapshotReady(Bitmap bitmap) {
        this.outer._lambda$onPostExecute$0$UploadActivity$8(bitmap);
    }
}
