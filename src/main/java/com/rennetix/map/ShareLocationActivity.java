/*
 * Lets the user pick who sees their live location: everyone (option 3), friends (1) or friends
 * except a chosen list (2), with the pick kept in shared preferences under share_location_option.
 * onCreate restores the pick, fills the except label from locally stored friends and fetches the
 * friend list from the API. Checking the except option opens ChooseFriendsActivity, and its result
 * is stored locally, sent to the server and shown in the label. On leaving, options 1 and 3 mark
 * every fetched friend as shown and send that list.
 */
package com.rennetix.map;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import butterknife.ButterKnife;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.orm.SugarRecord;
import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.databinding.ActivityShareLocationBinding;
import com.rennetix.interfaces.IFbLoginCallback;
import com.rennetix.models.v2.FriendData;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.DataSingleton;
import com.rennetix.utils.FabricUtils;
import com.rennetix.utils.FbUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.SharedPreferencesHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShareLocationActivity extends BaseThemeActivity {
    /**
     * Matched in onActivityResult to pick out the friend chooser's reply; other requests go only
     * to the Facebook callback manager.
     */
    private final static int REQUEST_CODE_CHOOSE_FRIENDS = 10001;

    TextView txtTitle;

    TextView txtAction;

    LinearLayout linLoginFb;

    TextView txtLoginFb;

    RadioButton radioPublic;

    RadioButton radioFriends;

    RadioButton radioFriendsExcept;

    private CallbackManager callbackManager;

    /**
     * Set true by selectRadioButton before it checks a button. The public and friends change
     * listeners and every click on the except button reset it to false, but the except change
     * listener leaves it as is.
     */
    private boolean checkedProgrammatically;

    /**
     * Holds the last API response or chooser result, and is null until one arrives or when a
     * response has no body.
     */
    private ArrayList<FriendData> friends;

    /**
     * 1 = friends, 2 = friends except, 3 = public; saved unchanged when leaving.
     */
    private int selectedOption;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityShareLocationBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_share_location);
        binding.setTheme(Theme.get());
        // Must come after setContentView so Butter Knife finds the views in the inflated layout,
        // and the view fields stay null until then.
        ButterKnife.bind(this);
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtLoginFb.setTypeface(FontManager.get().gtRegular);
        radioPublic.setTypeface(FontManager.get().gtRegular);
        radioFriends.setTypeface(FontManager.get().gtRegular);
        radioFriendsExcept.setTypeface(FontManager.get().gtRegular);
        txtTitle.setText(R.string.live_tracking);
        txtAction.setVisibility(View.GONE);
        callbackManager = CallbackManager.Factory.create();
        // A linked Facebook account hides the login row, since the friend chooser opens only when
        // a Facebook id is present.
        if (!TextUtils.isEmpty(DataSingleton.get().getFacebookId())) {
            linLoginFb.setVisibility(View.GONE);
        }
        radioPublic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedProgrammatically = false;
                if (isChecked) {
                    selectedOption = 3;
                }
            }
        });
        radioFriends.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                checkedProgrammatically = false;
                if (isChecked) {
                    selectedOption = 1;
                }
            }
        });
        radioFriendsExcept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectedOption = 2;
                }
            }
        });
        radioFriendsExcept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the chooser only when the user clicks an already checked except button and
                // a Facebook id is set. After selectRadioButton(2), the first click only clears
                // the flag, unless another button was checked in between.
                if (radioFriendsExcept.isChecked() && !checkedProgrammatically) {
                    if (!TextUtils.isEmpty(DataSingleton.get().getFacebookId())) {
                        Intent intent = new Intent(ShareLocationActivity.this, ChooseFriendsActivity.class);
                        Log.i("ApiEndpoints", "fr " + friends);
                        intent.putExtra("friends", friends);
                        startActivityForResult(intent, REQUEST_CODE_CHOOSE_FRIENDS);
                    }
                }
                checkedProgrammatically = false;
            }
        });
        // Defaults to 3 when nothing is stored; any value other than 1 or 2 checks the public
        // button.
        selectRadioButton(SharedPreferencesHelper.getSharedPreferencesInt(this, "share_location_option", 3));
        initFriendsExceptOption();
        getFriends();
    }


    public void onBack() {
        SharedPreferencesHelper.putSharedPreferencesInt(this, "share_location_option", selectedOption);
        // Options 1 and 3 share with all fetched friends, so each friend is flagged as shown
        // before the list is sent, and option 2 sends nothing here.
        if (friends != null && (selectedOption == 1 || selectedOption == 3)) {
            for (int i = 0; i < friends.size(); i++) {
                FriendData friend = friends.get(i);
                friend.setShowLocation(true);
            }
            saveSelectedFriends(friends);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    private void saveSelectedFriends(List<FriendData> friends) {
        // A null or empty list makes no request.
        if (friends == null || friends.size() == 0) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        for (int i = 0; i < friends.size(); i++) {
            // Flattens the list into indexed form keys, e.g. two friends give friends[0][id],
            // friends[0][show_location], friends[1][id] and friends[1][show_location].
            params.put("friends[" + i + "][id]", friends.get(i).getFriendId());
            params.put("friends[" + i + "][show_location]", friends.get(i).isShowLocation());
        }

        // Both callbacks are empty, so the result of the update is never checked.
        RenneTix.get().getApi().updateFriendsStatus(params).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

    private void initFriendsExceptOption() {
        // With stored names A and B the label reads the resource text, a space, then "A, B". With
        // none stored it ends in the trailing space.
        String text = getResources().getString(R.string.live_tracking_friends_except) + " ";
        List<FriendData> storedFriends = SugarRecord.listAll(FriendData.class);
        if (storedFriends.size() > 0) {
            text += storedFriends.get(0).getName();
            for (int i = 1; i < storedFriends.size(); i++) {
                text += ", " + storedFriends.get(i).getName();
            }
        }
        radioFriendsExcept.setText(text);
    }

    /**
     * Local rows are kept only for friends whose location is hidden; the others are deleted by
     * friend id.
     */
    private void updateDatabase(List<FriendData> friends) {
        if (friends == null) {
            return;
        }
        // Friends not in the given list keep whatever row they already had.
        for (FriendData friend: friends) {
            if (!friend.isShowLocation()) {
                SugarRecord.save(friend);
            } else {
                SugarRecord.executeQuery("DELETE FROM FRIEND_DATA WHERE friend_id=?",
                        String.valueOf(friend.getFriendId()));
            }
        }
    }

    private void selectRadioButton(int selectedOption) {
        this.selectedOption = selectedOption;
        // Lets the click listener tell a programmatic check apart from a user's tap
        checkedProgrammatically = true;
        if (selectedOption == 1) {
            radioFriends.setChecked(true);
        } else if (selectedOption == 2) {
            radioFriendsExcept.setChecked(true);
        } else {
            radioPublic.setChecked(true);
        }
    }

    public void getFriends() {
        RenneTix.get().getApi().getFriends().enqueue(new Callback<ArrayList<FriendData>>() {
            @Override
            public void onResponse(Call<ArrayList<FriendData>> call, Response<ArrayList<FriendData>> response) {
                // body() is null for an unsuccessful response, which leaves friends null; the
                // label is rebuilt from the database, not from this list.
                friends = response.body();
                initFriendsExceptOption();
            }

            @Override
            public void onFailure(Call<ArrayList<FriendData>> call, Throwable t) {
            // On failure only a toast is shown, and friends keeps its previous value.
            AlertUtils.shortToast(t.getMessage());
            }
        });
    }

    public void loginWithFacebook() {
        FbUtils.login(this, callbackManager, new IFbLoginCallback() {
            @Override
            public void onSuccess() {
                linLoginFb.setVisibility(View.GONE);
                FabricUtils.sendFacebookLinkedEvent();
                getFriends();
            }

            @SuppressWarnings("EmptyMethod") @Override
            public void onError(FacebookException e) {
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_CHOOSE_FRIENDS && resultCode == RESULT_OK) {
            // Expects a RESULT_OK reply to carry extras that hold the chosen list under "result".
            friends = (ArrayList<FriendData>) data.getExtras().getSerializable("result");
            // The database is updated first because initFriendsExceptOption reads it back to build
            // the label.
            updateDatabase(friends);
            saveSelectedFriends(friends);
            initFriendsExceptOption();
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Every result also goes to the Facebook CallbackManager, which the Facebook SDK needs to
        // deliver login results to callbacks registered with it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
