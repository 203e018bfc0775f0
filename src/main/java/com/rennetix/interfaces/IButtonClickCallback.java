/*
 * Receives a two-button choice. Only the negative answer carries a checkbox state.
 */
package com.rennetix.interfaces;

public interface IButtonClickCallback {

    void onNegativeButtonClicked(boolean checked);

    void onPositiveButtonClicked();

}
