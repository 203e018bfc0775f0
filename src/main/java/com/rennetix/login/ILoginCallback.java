/*
 * Notifications a login view sends its host: success, or forgotten password.
 */
package com.rennetix.login;

public interface ILoginCallback {
    void loginSuccess();

    void forgotPassword();
}
