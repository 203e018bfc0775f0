// Stand-in for the Facebook SDK's LoginManager (a sign-in service): a login is reported as
// cancelled unless a test has handed it a token with setNextLoginTokenForTest.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Opens no login screen and ignores the activity, fragment and permissions. logIn posts the result
 * on the main looper to the last CallbackManager given to registerCallback, or drops it if none
 * was given. A test token is used for one login only.
 */
public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String EXTRA_TOKEN = "com.facebook.login.token";
    private static final String EXTRA_APPLICATION_ID = "com.facebook.login.application_id";
    private static final String EXTRA_USER_ID = "com.facebook.login.user_id";

    private static LoginManager instance;

    private CallbackManager callbackManager;
    private AccessToken nextToken;

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        this.callbackManager = callbackManager;
        callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK && data != null) {
                AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                        data.getStringExtra(EXTRA_APPLICATION_ID), data.getStringExtra(EXTRA_USER_ID));
                AccessToken.setCurrentAccessToken(token);
                callback.onSuccess(new LoginResult(token));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn();
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn();
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** Test only: the next login succeeds with this token instead of being cancelled. */
    public void setNextLoginTokenForTest(AccessToken token) {
        nextToken = token;
    }

    /** Delivers the login's result to the last registered CallbackManager, as the login screen would. */
    private void logIn() {
        final CallbackManager target = callbackManager;
        final AccessToken token = nextToken;
        nextToken = null;
        final Intent data = token == null ? null : new Intent()
                .putExtra(EXTRA_TOKEN, token.getToken())
                .putExtra(EXTRA_APPLICATION_ID, token.getApplicationId())
                .putExtra(EXTRA_USER_ID, token.getUserId());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onActivityResult(LOGIN_REQUEST_CODE, token != null ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
            }
        });
    }
}
