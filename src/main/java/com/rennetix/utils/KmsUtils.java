/*
 * Builds an emergency or test message with the rider's location and speed and asks the backend to
 * send it to the given numbers, showing a generic error toast when the request fails or is
 * rejected.
 */
package com.rennetix.utils;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.v2.KmsMessage;

import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KmsUtils
{
    /**
     * Sends the emergency (or test) message for the given numbers to the backend.
     * The app itself does not send any SMS here.
     */
    public static void sendSmsViaBackend(final Location location, final boolean isTest, final List<String> numbers, final Context context, final float speed)
    {
        final String message;

        if (isTest)
        {
            message = context.getString(R.string.test_message);
        }
        else
        {
            // The stored custom message is used when present; otherwise the default is formatted
            // with the Facebook name.
            final String emergencyMessage = SharedPreferencesHelper.getSharedPreferencesString(context, "emergency_message",
                    String.format(context.getString(R.string.emergency_message), DataSingleton.get().getFacebookName()));
            // The location sentence with latitude and longitude is appended, then {speed} is
            // replaced by the speed to one decimal in US format plus the unit: 12.345 becomes 12.3
            // followed by the speed metric.
            message = (emergencyMessage != null ? emergencyMessage + String.format(context.getString(R.string.my_current_location),
                    String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude())) : emergencyMessage)
                    .replace("{speed}", String.format(Locale.US, "%.1f", speed) + DataSingleton.get().getSpeedMetric());
        }

        final KmsMessage kmsMessage = new KmsMessage();
        kmsMessage.setNumbers(numbers);
        // Test messages carry no coordinates, and location may be null for them.
        if (!isTest)
        {
            kmsMessage.setLatitude((float) location.getLatitude());
            kmsMessage.setLongitude((float) location.getLongitude());
        }
        // The type tells the backend whether this is a simulation or a real alert.
        kmsMessage.setType(isTest ? "simulation" : "real");
        kmsMessage.setContent(message);

        RenneTix.get().getApi().createKmsMessage(kmsMessage).enqueue(new Callback<Object>()
        {
            @Override
            public void onResponse(@NonNull Call<Object> call, @NonNull Response<Object> response)
            {
                if (!response.isSuccessful())
                {
                    AlertUtils.longToast(R.string.err_generic);
                }
            }
            @Override
            public void onFailure(@NonNull Call<Object> call, @NonNull Throwable t)
            {
                AlertUtils.longToast(R.string.err_generic);
            }
        });
    }
}
