/*
 * Reports either a list of city place predictions or a failure with no details.
 */
package com.rennetix.interfaces;

import com.rennetix.models.places.Prediction;

import java.util.ArrayList;

public interface CitiesReceivedCallback {


    void onCitiesReceived(ArrayList<Prediction> cities);

    void onFailure();
}
