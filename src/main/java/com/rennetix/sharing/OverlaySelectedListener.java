/*
 * Callbacks from OverlaysAdapter when an overlay position is selected or deselected.
 */
package com.rennetix.sharing;

public interface OverlaySelectedListener {
    void onOverlaySelected(int position);

    void onOverlayRemoved(int position);
}
