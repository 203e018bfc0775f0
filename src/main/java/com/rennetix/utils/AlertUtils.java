/*
 * Toast helpers pass RenneTix.get() instead of a caller's context, while the alert helpers use the
 * context they are given. Each alert has a single OK button, and an optional callback runs after
 * it.
 */
package com.rennetix.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.IOkClicked;

/**
 * Toasts shown through the application context, so callers need no Context, and a simple OK
 * alert.
 */
public class AlertUtils {

    public static void shortToast(int resId) {
        // A resource id is resolved by Toast itself, so callers need not load the string first.
        Toast.makeText(RenneTix.get(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void shortToast(String message) {
        Toast.makeText(RenneTix.get(), message, Toast.LENGTH_SHORT).show();
    }

    public static void longToast(int resId) {
        Toast.makeText(RenneTix.get(), resId, Toast.LENGTH_LONG).show();
    }

    /**
     * Delegates with a null callback, so OK only closes the dialog.
     */
    public static void showOkAlert(Context context, int title, int message) {
        showOkAlert(context, title, message, null);
    }

    /**
     * The callback, when given, runs after OK is pressed.
     */
    public static void showOkAlert(Context context, int title, int message, final IOkClicked okClicked) {
        // The dialog is built on the caller's context, unlike the toasts, because it is shown in a
        // window that belongs to that context.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed before the callback runs, so the callback sees
                        // it already closed.
                        dialog.dismiss();
                        if (okClicked != null) {
                            okClicked.okClicked();
                        }
                    }
                })
                .show();
    }
}
