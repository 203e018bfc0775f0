/*
 * Picks the light or dark app theme from the setting stored in DataSingleton each time a subclass
 * activity is created. Any value other than Theme.LIGHT gives the dark theme.
 */
package com.rennetix.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.rennetix.R;
import com.rennetix.pro.Theme;
import com.rennetix.utils.DataSingleton;

public abstract class BaseThemeActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (DataSingleton.get().getTheme() == Theme.LIGHT) {
            setTheme(R.style.AppTheme);
        } else {
            setTheme(R.style.AppThemeDark);
        }
    }
}
