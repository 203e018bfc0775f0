/*
 * Lets a chooser view report login, registration or Facebook login taps.
 */
package com.rennetix.login;

public interface ILoginRegisterCallback {
    void onLoginClicked();

    void onRegisterClicked();

    void onFacebookLoginClicked();
}
