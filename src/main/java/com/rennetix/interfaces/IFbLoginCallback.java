/*
 * Reports a successful Facebook login, or the FacebookException on failure.
 */
package com.rennetix.interfaces;

import com.facebook.FacebookException;

public interface IFbLoginCallback {

    void onSuccess();

    void onError(FacebookException error);

}
