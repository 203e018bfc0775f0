/*
 * Shows a user's profile summary (city, name, distance, photo, age, weight and height) by
 * inflating a data-bound layout whose variables are a UserViewModel and the current Theme. Every
 * constructor runs init, which inflates the layout, sets the view-model and theme on the binding,
 * wires the text fields through ButterKnife and applies fonts. The value setters only forward to
 * the shared view-model that the binding reads, and refresh asks it to announce a change.
 * onUserLoggedIn and onUserNotLoggedIn work on the views directly, switching colours and
 * placeholder content.
 */
package com.rennetix.profile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.v2.User;
import com.rennetix.pro.Theme;
import com.rennetix.profile.handlers.UserDataHandler;
import com.rennetix.profile.viewmodels.UserViewModel;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;

public class UserDataLayout extends RelativeLayout {

    /**
     * Created once in init and kept for the widget's life, so every setter writes into this same
     * instance that the binding was given.
     */
    private UserViewModel userViewModel;

    /**
     * Kept so that setUserDataHandler can set another variable on the same binding after init.
     */
    private ViewDataBinding binding;

    /**
     * These view fields are package-visible so the ViewBinder can assign them, and they stay null
     * until ButterKnife.bind runs in init.
     */
    TextView txtCity;

    TextView txtUser;

    TextView txtDistance;

    ImageView imgUser;

    TextView txtAge;

    TextView txtWeight;

    TextView txtHeight;

    RelativeLayout relStroke;

    public UserDataLayout(Context context) {
        super(context);

        init(context);
    }

    public UserDataLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public UserDataLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);

        // attachToRoot is true, so the inflated tree goes inside this layout, which is where
        // ButterKnife.bind(this) then searches.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_user_data, this, true);

        userViewModel = new UserViewModel();

        // Binding variable ids: 11 = user view model, 10 = theme
        binding.setVariable(11, userViewModel);
        binding.setVariable(10, Theme.get());
        // Applies the variables now rather than on the next frame, so the first draw already shows
        // the view-model and theme.
        binding.executePendingBindings();
        // Must come after inflation, and the typeface calls below must come after this, because
        // the fields are null until here.
        ButterKnife.bind(this);

        txtCity.setTypeface(FontManager.get().gtRegular);
        txtUser.setTypeface(FontManager.get().gtRegular);
        txtDistance.setTypeface(FontManager.get().gtRegular);
        txtAge.setTypeface(FontManager.get().gtRegular);
        txtWeight.setTypeface(FontManager.get().gtRegular);
        txtHeight.setTypeface(FontManager.get().gtRegular);

        // The stroke shows only for themes other than LIGHT, and this is decided once at
        // construction.
        relStroke.setVisibility(DataSingleton.get().getTheme() == Theme.LIGHT ? GONE : VISIBLE);
    }

    /**
     * Only recolours the texts; their content and the image are left to the bound view-model.
     */
    public void onUserLoggedIn() {
        txtCity.setTextColor(Theme.get().valueColorsMain);
        txtUser.setTextColor(Theme.get().valueColorsMain);
        txtDistance.setTextColor(Theme.get().valueColorsMain);
        txtAge.setTextColor(Theme.get().valueColorsMain);
        txtWeight.setTextColor(Theme.get().valueColorsMain);
        txtHeight.setTextColor(Theme.get().valueColorsMain);
    }

    /**
     * Puts placeholder strings and the disabled colour in place; txtDistance keeps its current
     * text and only turns grey.
     */
    public void onUserNotLoggedIn() {
        txtCity.setText(R.string.location_pending);
        txtUser.setText(R.string.name_surname);
        txtAge.setText(R.string.user_age_empty);
        txtWeight.setText(R.string.user_weight_empty);
        txtHeight.setText(R.string.user_height_empty);

        txtCity.setTextColor(getResources().getColor(R.color.text_disabled));
        txtUser.setTextColor(getResources().getColor(R.color.text_disabled));
        txtDistance.setTextColor(getResources().getColor(R.color.text_disabled));
        txtAge.setTextColor(getResources().getColor(R.color.text_disabled));
        txtWeight.setTextColor(getResources().getColor(R.color.text_disabled));
        txtHeight.setTextColor(getResources().getColor(R.color.text_disabled));
        imgUser.setImageResource(R.mipmap.icn_gray_circle_disabled);
    }

    /**
     * Asks the view-model to announce a change so that observers re-read its values.
     */
    public void refresh() {
        userViewModel.notifyChange();
    }

    public void setBirthday(String birthday) {
        userViewModel.setAge(birthday);
    }

    public void setCityAndCountry(String city, String country) {
        userViewModel.setCityAndCountry(city, country);
    }

    public void setDistance(float distance) {
        userViewModel.setDistance(distance);
    }

    public void setHeight(int height) {
        userViewModel.setHeight(height);
    }

    public void setImageUrl(String imageUrl) {
        userViewModel.setImageUrl(imageUrl);
    }

    public void setName(String name) {
        userViewModel.setName(name);
    }

    public void setUser(User user) {
        userViewModel.setUser(user);
    }

    /**
     * Unlike the view-model and theme, the handler is not set in init, so the binding has none
     * until this is called; executePendingBindings applies it at once.
     */
    public void setUserDataHandler(UserDataHandler handler) {
        // Binding variable id 5 = user data handler
        binding.setVariable(5, handler);
        binding.executePendingBindings();
    }

    public void setWeight(float weight) {
        userViewModel.setWeight(weight);
    }
}
