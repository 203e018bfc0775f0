package com.rennetix.widgets;

import android.content.Context;

import com.rennetix.pro.Theme;

/**
 * Divider in the settings screens, drawn with the current theme's settings divider.
 */
public class SettingsDividerDecoration extends DividerDecoration {

    public SettingsDividerDecoration(Context context) {
        // The theme is read once at construction, so a theme change needs a new decoration.
        super(context, Theme.get().settingsDividerDrawable);
    }
}
