/*
 * Runs the Strava OAuth sign-in inside a WebView. A WebViewClient watches navigation, and a URL
 * starting with "rennetix" carries the code that starts the token request. The token callback
 * stores the athlete and access token locally, then posts a UserDetails summary to the app's
 * server. The activity returns RESULT_OK as soon as the token response has a body.
 */
package com.rennetix.upload;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.models.v2.UserDetails;
import com.rennetix.models.v2.response.PostDetailsResponse;
import com.rennetix.models.wrappers.UserWrapper;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StravaLoginActivity extends BaseThemeActivity {

	public static final String CLIENT_ID = "YOUR_STRAVA_CLIENT_ID";
	public static final String CLIENT_SECRET = "YOUR_STRAVA_CLIENT_SECRET";

	/**
	 * Must match the redirect registered for the client. URLs starting with "rennetix" are
	 * intercepted below.
	 */
	public static final String REDIRECT_URL = "rennetix://auth";
	/**
	 * Built once from the client id and REDIRECT_URL; onCreate may swap its BASE_URL prefix for
	 * another host.
	 */
	public static final String AUTHORIZE_URL = "https://www.strava.com/oauth/authorize?client_id=" + CLIENT_ID +
			"&response_type=code&redirect_uri=" + REDIRECT_URL + "&scope=write&approval_prompt=force";

	public static final String BASE_URL = "https://www.strava.com";
	public static final String USER_AGENT_FAKE = "Mozilla/5.0 (Linux; Android 4.1.1; Galaxy Nexus Build/JRO03C) AppleWebKit/535.19 (KHTML, like Gecko) Chrome/18.0.1025.166 Mobile Safari/535.19";

	private void finishWithResult() {
		setResult(RESULT_OK, new Intent());
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setUserAgentString(USER_AGENT_FAKE);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {

				// The redirect is matched by prefix only. Uri.parse then reads the code query
				// parameter, which is null if the redirect carries none.
				if (url.startsWith("rennetix")) {
					String code = Uri.parse(url).getQueryParameter("code");
					RenneTix.get().getApiStrava().getToken(CLIENT_ID, CLIENT_SECRET, code)
							.enqueue(new Callback<UserWrapper>() {
								@Override
								public void onResponse(Call<UserWrapper> call, Response<UserWrapper> response) {
									UserWrapper userWrapper = response.body();
									// An empty body, as Retrofit gives for an error status, shows
									// a generic error and leaves the activity open.
									if(userWrapper == null) {
										AlertUtils.shortToast(R.string.err_generic);
										return;
									}
									DataSingleton.get().storeStravaUserData(userWrapper.getAthlete());
									DataSingleton.get().setAccessToken(userWrapper.getAccessToken());

									// post strava user details to server
									UserDetails userDetails = new UserDetails();
									userDetails.setStravaId(String.valueOf(userWrapper.getAthlete().getId()));
									userDetails.setStravaInfo(new Gson().toJson(userWrapper));
									userDetails.setEmail(userWrapper.getAthlete().getEmail());
									userDetails.setProfileMedium(userWrapper.getAthlete().getProfileMedium());
									// Falls back to first and last name joined by a space when the
									// athlete has no single name, so "A" and "B" give "A B".
									if (TextUtils.isEmpty(userWrapper.getAthlete().getName())) {
										userDetails.setName(userWrapper.getAthlete().getFirstname() + " " + userWrapper.getAthlete().getLastname());
									} else {
										userDetails.setName(userWrapper.getAthlete().getName());
									}
									// When the athlete has no country, the state value is sent as
									// the country and state is left null. Otherwise both are sent
									// as given.
									String country = userWrapper.getAthlete().getCountry();
									userDetails.setCountry(TextUtils.isEmpty(country) ? userWrapper.getAthlete().getState() : country);
									userDetails.setState(TextUtils.isEmpty(country) ? null : userWrapper.getAthlete().getState());
									userDetails.setCity(userWrapper.getAthlete().getCity());
									if (userWrapper.getAthlete() != null && userWrapper.getAthlete().getSex() != null) {
										// "M" in any letter case maps to "male", any other
										// non-null value maps to "female", and null leaves gender
										// unset.
										userDetails.setGender("M".equalsIgnoreCase(userWrapper.getAthlete().getSex()) ? "male" : "female");
									}
									RenneTix.get().getApi().postStravaDetails(userDetails)
											.enqueue(new Callback<PostDetailsResponse>() {
												@Override
												public void onResponse(Call<PostDetailsResponse> call, Response<PostDetailsResponse> response) {
													PostDetailsResponse resp = response.body();
													if (resp != null) {
														// A body replaces the stored app token and removes
														// the virtual id. A failed request changes nothing.
														RenneTix.get().setToken(resp.getToken(), true);
														DataSingleton.get().removeVirtualId();
													}
												}

												@Override
												public void onFailure(Call<PostDetailsResponse> call, Throwable t) {

												}
											});
									// Runs right after enqueueing, so the result is set before the
									// server post completes.
									finishWithResult();
								}

								@Override
								public void onFailure(Call<UserWrapper> call, Throwable t) {

								}
							});
				}

				// Every URL, including the intercepted redirect, is loaded by this WebView itself.
				// Returning true keeps the system from handling it elsewhere.
				view.loadUrl(url);
				return true;
			}
		});
		// When the system property rennetix.strava.url is set, it replaces the Strava host in the
		// authorize URL; otherwise the URL is unchanged.
		webView.loadUrl(AUTHORIZE_URL.replace(BASE_URL, System.getProperty("rennetix.strava.url", BASE_URL)));

		setContentView(webView);
	}
}
