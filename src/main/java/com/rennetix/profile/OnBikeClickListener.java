/*
 * Callback handed the Bike whose row was tapped in a bike list.
 */
package com.rennetix.profile;

import com.rennetix.models.profile.Bike;

public interface OnBikeClickListener {
    void onBikeClick(Bike bike);
}
