package com.rennetix.profile.handlers;

import android.view.View;

/**
 * Click callbacks for the profile photo and the personal data fields, each passed the View that
 * was clicked.
 */
public interface UserDataHandler {

    void onProfilePhotoClick(View view);

    void onUserNameClick(View view);

    void onCityAndCountryClick(View view);

    void onAgeClick(View view);

    void onHeightClick(View view);

    void onWeightClick(View view);
}
