package com.rennetix;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.johnhiott.darkskyandroidlib.ForecastApi;
import com.orm.SugarContext;
import com.rennetix.interfaces.ICheckPromoCallback;
import com.rennetix.models.Shop;
import com.rennetix.models.v2.User;
import com.rennetix.models.v2.response.CheckPromoResponse;
import com.rennetix.networking.ApiElevationEndpoints;
import com.rennetix.networking.ApiEndpoints;
import com.rennetix.networking.ApiRequestInterceptor;
import com.rennetix.networking.StravaEndpoints;
import com.rennetix.networking.TokenHandler;
import com.rennetix.pro.Theme;
import com.rennetix.upload.StravaLoginActivity;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricSwitchUtils;
import com.rennetix.utils.PromoUtils;
import com.rennetix.utils.SharedPreferencesHelper;
import com.squareup.otto.Bus;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executor;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application: holds the event bus, the API clients, the session token and a few app-wide
 * flags. Each client's base URL can be pointed elsewhere with a system property
 * (rennetix.api.url, rennetix.elevation.url, rennetix.strava.url); the URL in the code is the
 * default.
 */
public class RenneTix extends Application {

    /**
     * Otto's Bus built this way accepts posts and registrations only on the main thread. That is
     * why every Retrofit client here answers through MAIN_THREAD.
     */
    public static Bus bus = new Bus();

    /**
     * Null until onCreate runs, so get() returns null before that.
     */
    private static RenneTix instance;

    /**
     * Retrofit answers on the main thread, as it does by default on a device, wherever the app
     * runs; the bus and the views expect that.
     */
    private static final Executor MAIN_THREAD = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Works from any thread. The command is always queued on the main looper and never
            // runs inline, even when execute is called on the main thread.
            handler.post(command);
        }
    };

    private ApiEndpoints api;
    private ApiElevationEndpoints apiElevation;
    private StravaEndpoints apiStrava;
    private String apiUrl;
    private String apiElevationUrl;
    private String apiStravaUrl;
    private AppEventsLogger appEventsLogger;

    private String token;
    private boolean refreshTokenRequestSent;
    private List<Shop> shops;

    private boolean inRide;
    private boolean mainDisplayVisible;
    private boolean keepMeSafeActive;

    public static RenneTix get() {
        return instance;
    }

    /**
     * Order matters: the theme and the metric layout read DataSingleton, which must be loaded
     * first. Without a stored token a new one is requested; with one, the data a new token would
     * bring is refreshed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the inits below, so any of them that reaches RenneTix.get() finds this
        // instance.
        instance = this;

        SugarContext.init(this);
        FacebookSdk.sdkInitialize(this);
        ForecastApi.create(getString(R.string.weather_api_key));
        DataSingleton.get().init();
        MetricSwitchUtils.get().init();
        FontManager.get().init(this);
        Theme.get().loadTheme();
        // Must run before anything calls Picasso.get(). Otherwise the singleton that adds the
        // token can no longer be installed.
        initPicasso();

        // A missing key gives null. isTokenEmpty treats null and an empty string alike.
        token = SharedPreferencesHelper.getSharedPreferencesString(this, "token", null);
        if (isTokenEmpty()) {
            retrieveToken();
        } else {
            // Promo and shops are requested here only when a token was already stored.
            checkPromo();
            retrieveShops();
        }
    }

    // API clients

    /**
     * Each client is built again when its URL setting has changed since it was built.
     */
    public ApiEndpoints getApi() {
        // Read on every call, so a changed property takes effect on the next call. A reference
        // kept from an earlier call keeps the old URL. Retrofit rejects a base URL that does not
        // end in '/'.
        String baseUrl = System.getProperty("rennetix.api.url", ApiEndpoints.BASE_URL);
        if (api == null || !baseUrl.equals(apiUrl)) {
            apiUrl = baseUrl;
            // Only this client carries ApiRequestInterceptor. The elevation and Strava clients use
            // Retrofit's default OkHttp client.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new ApiRequestInterceptor())
                    .build();
            // Scalars first, so that Call<String> gets the raw body instead of Gson's parse
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiEndpoints.class);
        }
        return api;
    }

    public ApiElevationEndpoints getApiElevation() {
        String baseUrl = System.getProperty("rennetix.elevation.url", ApiElevationEndpoints.BASE_URL);
        if (apiElevation == null || !baseUrl.equals(apiElevationUrl)) {
            apiElevationUrl = baseUrl;
            apiElevation = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiElevationEndpoints.class);
        }
        return apiElevation;
    }

    public StravaEndpoints getApiStrava() {
        String baseUrl = System.getProperty("rennetix.strava.url", StravaLoginActivity.BASE_URL);
        if (apiStrava == null || !baseUrl.equals(apiStravaUrl)) {
            apiStravaUrl = baseUrl;
            apiStrava = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .callbackExecutor(MAIN_THREAD)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(StravaEndpoints.class);
        }
        return apiStrava;
    }

    public AppEventsLogger getAppEventsLogger() {
        if (appEventsLogger == null) {
            // Created on first use and reused afterwards.
            appEventsLogger = AppEventsLogger.newLogger(this);
        }
        return appEventsLogger;
    }

    /**
     * Images from the backend's host carry the current token; host and token are read on every
     * request, other hosts get none. Picasso takes a singleton only once, so later calls keep the
     * first one.
     */
    public void initPicasso() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Read per request, so the host follows the same property as getApi. The
                        // property must parse as an http or https URL, or HttpUrl.get throws
                        // inside the interceptor.
                        String apiHost = HttpUrl.get(System.getProperty("rennetix.api.url", ApiEndpoints.BASE_URL)).host();
                        if (!isTokenEmpty() && apiHost.equals(request.url().host())) {
                            // The token is sent exactly as stored, with no scheme prefix.
                            request = request.newBuilder().addHeader("authorization", token).build();
                        }
                        return chain.proceed(request);
                    }
                })
                .build();
        try {
            // Picasso throws IllegalStateException once a singleton exists, including one made by
            // an earlier Picasso.get(). That case is ignored.
            Picasso.setSingletonInstance(new Picasso.Builder(this)
                    .downloader(new OkHttp3Downloader(client))
                    .build());
        } catch (IllegalStateException ignored) {
        }
    }

    // Token

    public String getToken() {
        return token;
    }

    /**
     * Stores the token; with retrieveUser the current user is then fetched and stored.
     */
    public void setToken(String token, boolean retrieveUser) {
        this.token = token;
        // Also written to preferences, so the next onCreate reads it back.
        SharedPreferencesHelper.putSharedPreferencesString(this, "token", token);

        if (retrieveUser) {
            // Goes through getApi, so the request uses the current base URL and the main client's
            // interceptor.
            getApi().getUser().enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    // Any other status, an empty body or a failure leaves the stored user as it
                    // was.
                    if (response.code() == 200 && response.body() != null) {
                        DataSingleton.get().storeUser(response.body());
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                }
            });
        }
    }

    public boolean isTokenEmpty() {
        return TextUtils.isEmpty(token);
    }

    public void clearToken() {
        token = null;
        SharedPreferencesHelper.putSharedPreferencesString(this, "token", null);
    }

    public void retrieveToken() {
        TokenHandler.getToken(null, false);
    }

    public boolean isRefreshTokenRequestSent() {
        return refreshTokenRequestSent;
    }

    public void setRefreshTokenRequestSent(boolean refreshTokenRequestSent) {
        this.refreshTokenRequestSent = refreshTokenRequestSent;
    }

    // Data fetched with the token

    /**
     * PromoUtils stores the promo and its tier; nothing else is done with the result.
     */
    public void checkPromo() {
        PromoUtils.checkPromoCoupons(new ICheckPromoCallback() {
            @Override
            public void onSuccess(CheckPromoResponse checkPromoResponse) {
            }

            @Override
            public void onFailure() {
            }
        });
    }

    public void retrieveShops() {
        getApi().getShops().enqueue(new Callback<List<Shop>>() {
            @Override
            public void onResponse(Call<List<Shop>> call, Response<List<Shop>> response) {
                // shops stays null until the first 200 with a body, and later failures keep the
                // last list. Callers of getShops must allow for null.
                if (response.code() == 200 && response.body() != null) {
                    shops = response.body();
                }
            }

            @Override
            public void onFailure(Call<List<Shop>> call, Throwable t) {
            }
        });
    }

    public List<Shop> getShops() {
        return shops;
    }

    // App state

    public boolean isInRide() {
        return inRide;
    }

    public void setInRide(boolean inRide) {
        this.inRide = inRide;
    }

    public boolean isMainDisplayVisible() {
        return mainDisplayVisible;
    }

    public void setMainDisplayVisible(boolean mainDisplayVisible) {
        this.mainDisplayVisible = mainDisplayVisible;
    }

    public boolean isKeepMeSafeActive() {
        return keepMeSafeActive;
    }

    public void setKeepMeSafeActive(boolean keepMeSafeActive) {
        this.keepMeSafeActive = keepMeSafeActive;
    }
}
