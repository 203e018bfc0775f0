/*
 * Receives a three-button dialog result. Only the positive button carries the entered text.
 */
package com.rennetix.interfaces;

public interface IEditTextDialogCallback {

    void onNegativeButtonClicked();

    void onNeutralButtonClicked();

    void onPositiveButtonClicked(String text);

}
