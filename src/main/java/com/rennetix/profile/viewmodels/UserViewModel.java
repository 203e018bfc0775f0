package com.rennetix.profile.viewmodels;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.BindingAdapter;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.v2.User;
import com.rennetix.utils.CircleTransformation;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.MetricUtils;
import com.squareup.picasso.Picasso;

import java.util.Calendar;

/**
 * Texts of the profile header; distance, height and weight are formatted in the user's units when
 * read, so a refresh shows a unit change. Each setter announces its property under the binding id
 * layout_user_data reads it by; setUser announces all of them.
 */
public class UserViewModel extends BaseObservable {

    private String age;
    private String cityAndCountry;
    private float distance;
    private int height;
    private String imageUrl;
    private String name;
    private float weight;
    private boolean premium;
    private boolean enabled;

    public UserViewModel() {
        // Placeholders shown until setUser or the single setters fill the texts.
        age = RenneTix.get().getString(R.string.user_age_empty);
        cityAndCountry = RenneTix.get().getString(R.string.location_pending);
        name = RenneTix.get().getString(R.string.name_surname);
    }

    /**
     * Round, centre-cropped photo; an empty url shows the grey circle.
     */
    @BindingAdapter("profilePhoto")
    public static void showProfilePhoto(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.get()
                    .load(url)
                    .transform(new CircleTransformation())
                    .resizeDimen(R.dimen.user_image, R.dimen.user_image)
                    .centerCrop()
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.icn_gray_circle);
        }
    }

    /**
     * Fills every text from the user; only the own profile is editable and shows the premium
     * badge of this device's subscription.
     */
    public void setUser(User user) {
        name = user.getName();
        imageUrl = user.getProfileMedium();
        enabled = DataSingleton.get().isMe(user.getId());
        // A viewed profile of someone else never shows the badge, whatever this device's
        // subscription.
        premium = enabled && DataSingleton.get().isPremium();
        // Formatted here, so later getters return the stored text as is.
        cityAndCountry = formatCityAndCountry(user.getCity(), user.getCountry());
        age = formatAge(user.getBirthday());
        // Height and weight stay raw and are formatted in the getters, so a unit change shows on
        // the next read.
        height = user.getHeight();
        weight = user.getWeight();
        notifyChange();
    }

    /**
     * Birthday as year-month-day, e.g. "1990-3-5"; anything else shows the age placeholder.
     */
    public void setAge(String birthday) {
        age = formatAge(birthday);
        // 1 is the binding id of age
        notifyPropertyChanged(1);
    }

    public void setCityAndCountry(String city, String country) {
        cityAndCountry = formatCityAndCountry(city, country);
        // 3 is the binding id of cityAndCountry
        notifyPropertyChanged(3);
    }

    /**
     * @param distance kilometers
     */
    public void setDistance(float distance) {
        this.distance = distance;
        // 4 is the binding id of distance
        notifyPropertyChanged(4);
    }

    /**
     * @param height cm
     */
    public void setHeight(int height) {
        this.height = height;
        // 6 is the binding id of height
        notifyPropertyChanged(6);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        // 7 is the binding id of imageUrl
        notifyPropertyChanged(7);
    }

    public void setName(String name) {
        this.name = name;
        // 8 is the binding id of name
        notifyPropertyChanged(8);
    }

    /**
     * @param weight kg
     */
    public void setWeight(float weight) {
        this.weight = weight;
        // 12 is the binding id of weight
        notifyPropertyChanged(12);
    }

    @Bindable
    public String getAge() {
        return age;
    }

    @Bindable
    public String getCityAndCountry() {
        return cityAndCountry;
    }

    /**
     * Distance is kept in kilometers and converted to the user's unit on every read.
     */
    @Bindable
    public String getDistance() {
        return MetricUtils.getDistanceAndMetric(distance);
    }

    public boolean getEnabled() {
        return enabled;
    }

    @Bindable
    public String getHeight() {
        return formatHeight(height);
    }

    @Bindable
    public String getImageUrl() {
        return imageUrl;
    }

    @Bindable
    public String getName() {
        return name;
    }

    @Bindable
    public boolean getPremium() {
        return premium;
    }

    @Bindable
    public String getWeight() {
        return formatWeight(weight);
    }

    /**
     * Whole years from the birthday to today, e.g. "1990-3-5" gives 30 on 4 March 2021.
     */
    private String formatAge(String birthday) {
        // A null or empty birthday gives zero parts and so the placeholder, like "1990-03" or
        // "1990-3-5-1".
        String[] parts = TextUtils.isEmpty(birthday) ? new String[0] : birthday.split("-");
        if (parts.length != 3) {
            return RenneTix.get().getString(R.string.user_age_empty);
        }
        try {
            int year = Integer.parseInt(parts[0]);
            int month = Integer.parseInt(parts[1]);
            int day = Integer.parseInt(parts[2]);
            Calendar today = Calendar.getInstance();
            // Starts from the year difference and takes one off while this year's birthday is
            // still ahead.
            int years = today.get(Calendar.YEAR) - year;
            // Calendar months count from 0, the birthday's from 1.
            int todayMonth = today.get(Calendar.MONTH) + 1;
            // E.g. birthday "1990-6-15" on 10 June 2024: 2024 - 1990 = 34, the same month and day
            // 10 < 15, so 33.
            if (todayMonth < month || (todayMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
                years--;
            }
            return RenneTix.get().getString(R.string.user_age, years);
        } catch (NumberFormatException e) {
            return RenneTix.get().getString(R.string.user_age_empty);
        }
    }

    /**
     * "City, Country", or whichever part is set; neither shows the location placeholder.
     */
    private String formatCityAndCountry(String city, String country) {
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(country)) {
            return RenneTix.get().getString(R.string.location_pending);
        }
        // Exactly one part is set here, e.g. only a city gives just "City" with no comma.
        if (TextUtils.isEmpty(city) || TextUtils.isEmpty(country)) {
            return TextUtils.isEmpty(city) ? country : city;
        }
        return city + ", " + country;
    }

    private String formatHeight(int height) {
        // 0 or less means no height was entered and shows the placeholder text.
        return height > 0 ? MetricUtils.getHeightWithMetric(height) : RenneTix.get().getString(R.string.user_height_empty);
    }

    private String formatWeight(float weight) {
        // E.g. 72.5 kg shows the converted value plus the unit symbol; 0 or less shows the
        // placeholder.
        return weight > 0 ? MetricUtils.getWeightValue(weight) + " " + MetricUtils.getWeightUnitSymbol() : RenneTix.get().getString(R.string.user_weight_empty);
    }
}
