/*
 * Adapts the location-permission-granted callback to a MapFragment$1 instance, forwarding each
 * grant to that object's _lambda$onPositiveButtonClicked$0$MapFragment$1 method.
 */
package com.rennetix.map;

import com.rennetix.base.BaseActivity;

public final class MapFragment1PermissionCallback implements BaseActivity.ILocationPermissionGrantedCallback {
    public final MapFragment$1 iMyAlertDialogCallback;

    public MapFragment1PermissionCallback(MapFragment$1 iMyAlertDialogCallback) {
        this.iMyAlertDialogCallback = iMyAlertDialogCallback;
    }

    @Override
    public final void permissionGranted() {
        this.iMyAlertDialogCallback._lambda$onPositiveButtonClicked$0$MapFragment$1();
    }
}
