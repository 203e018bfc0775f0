/*
 * Shows a dialog asking why the user is cancelling a subscription. The user picks one of five
 * radio options and may add a message. submit validates the input, opens the store's subscription
 * page, then sends the choice and message as feedback through the app's API. It neither waits for
 * nor reacts to the result.
 */
package com.rennetix.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.models.wrappers.FeedbackWrapper;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UnsubscribeDialogFragment extends DialogFragment {

    TextView txtCancelSubscription;
    TextView txtDescription;
    RadioGroup radioGroup;
    RadioButton radio1;
    RadioButton radio2;
    RadioButton radio3;
    RadioButton radio4;
    RadioButton radio5;
    EditText etMessage;
    Button btnSubmit;

    /**
     * Maps the checked radio id to a choice number: radio1 to radio4 give 1 to 4 and radio5 gives
     * 0. No selection, where the group reports -1, also yields -1. For example, checking the fifth
     * button sends choice id 0.
     */
    private int getSelectedOption() {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.radio1:
                return 1;
            case R.id.radio2:
                return 2;
            case R.id.radio3:
                return 3;
            case R.id.radio4:
                return 4;
            case R.id.radio5:
                return 0;
        }
        return -1;
    }

    /**
     * Applies one typeface to every text-bearing view; it must run after ButterKnife.bind, because
     * the fields are null before that.
     */
    private void initFonts() {
        txtCancelSubscription.setTypeface(FontManager.get().gtRegular);
        txtDescription.setTypeface(FontManager.get().gtRegular);
        radio1.setTypeface(FontManager.get().gtRegular);
        radio2.setTypeface(FontManager.get().gtRegular);
        radio3.setTypeface(FontManager.get().gtRegular);
        radio4.setTypeface(FontManager.get().gtRegular);
        radio5.setTypeface(FontManager.get().gtRegular);
        etMessage.setTypeface(FontManager.get().gtRegular);
        btnSubmit.setTypeface(FontManager.get().gtRegular);
    }

    private boolean validate() {
        // -1 means nothing is checked, so the user must choose an option before anything is opened
        // or sent.
        if(getSelectedOption() == -1) {
            AlertUtils.shortToast(R.string.err_option_not_selected);
            return false;
        }

        // Text of 255 characters or more is rejected, so the longest accepted message is 254
        // characters; an empty message passes.
        if(etMessage.getText().toString().length() >= 255) {
            AlertUtils.shortToast(R.string.err_max_message);
            return false;
        }

        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v =  inflater.inflate(R.layout.dialog_fragment_unsubscribe, container, false);

        ButterKnife.bind(this, v);

        initFonts();

        return v;
    }

    /**
     * Validation runs first and returns early on failure, so neither the store page nor the
     * feedback request happens for invalid input.
     */
    public void submit() {
        if(!validate()) {
            return;
        }

        // open PlayStore account
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/account/subscriptions"));
        // The view intent is launched before the request is queued, so the request still goes out
        // while the other activity comes to the front.
        startActivity(intent);

        FeedbackWrapper wrapper = new FeedbackWrapper();
        wrapper.setChoiceId(getSelectedOption());
        // An empty message is left unset on the wrapper rather than sent as an empty string.
        if(etMessage.getText().toString().length() > 0) {
            wrapper.setMessage(etMessage.getText().toString());
        }

        // enqueue runs the call asynchronously, and both callbacks are empty, so the response and
        // any failure are ignored.
        RenneTix.get().getApi().sendFeedback(wrapper).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {

            }
        });
    }

}
