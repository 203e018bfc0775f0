/*
 * Single notification, sent to the host, that registration succeeded.
 */
package com.rennetix.login;

public interface IRegisterCallback {
    void registrationSuccess();
}
