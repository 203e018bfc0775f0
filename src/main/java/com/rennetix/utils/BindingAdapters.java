/*
 * Lets data-binding layouts set android:src from an int resource id, which is applied with
 * setImageResource.
 */
package com.rennetix.utils;

import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

public class BindingAdapters {

    @BindingAdapter("android:src")
    public static void setImageViewResource(ImageView imageView, int resource) {
        imageView.setImageResource(resource);
    }
}
