/*
 * Receives click callbacks from the bike list; the open and edit callbacks each receive their
 * Bike.
 */
package com.rennetix.profile.handlers;

import com.rennetix.models.profile.Bike;

public interface BikesHandler {

    void onViewActivitiesClick();

    void onAddBikeClick();

    void onBikeClick(Bike bike);

    void onEditBikeClick(Bike bike);
}
