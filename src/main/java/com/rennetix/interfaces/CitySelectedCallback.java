/*
 * Receives the single place prediction chosen as a city.
 */
package com.rennetix.interfaces;

import com.rennetix.models.places.Prediction;

public interface CitySelectedCallback {

    void onCitySelected(Prediction selectedCity);

}
