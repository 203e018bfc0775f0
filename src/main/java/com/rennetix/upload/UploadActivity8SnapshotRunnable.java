/*
 * Captures a GoogleMap together with the UploadActivity$8 instance. When run is later executed,
 * the map is handed to that instance's post-execute handler.
 */
package com.rennetix.upload;

import com.google.android.gms.maps.GoogleMap;

public final class UploadActivity8SnapshotRunnable implements Runnable {
    public final UploadActivity$8 outer;
    public final GoogleMap map;

    public UploadActivity8SnapshotRunnable(UploadActivity$8 outer, GoogleMap map) {
        this.outer = outer;
        this.map = map;
    }

    @Override
    public final void run() {
        this.outer._lambda$onPostExecute$1$UploadActivity$8(this.map);
    }
}
