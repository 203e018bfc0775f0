/*
 * Fills one challenge row in a RecyclerView. It pushes the current theme into the row's data
 * binding, writes the challenge's title, description, goal, days left and type into views bound by
 * ButterKnife, and wires two click handlers. The join button either asks the API for progress and
 * opens a progress dialog, or joins the challenge and then relabels itself. A tap on the
 * description opens a dialog with the full text. Holders are reused, so initUI must run on every
 * bind to replace the previous row's text and listeners.
 */
package com.rennetix.lce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.base.BaseActivity;
import com.rennetix.bikemonitor.MainActivity;
import com.rennetix.models.Challenge;
import com.rennetix.models.wrappers.ChallengeProgressWrapper;
import com.rennetix.pro.Theme;
import com.rennetix.utils.AlertUtils;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.MetricUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeViewHolder extends RecyclerView.ViewHolder {

    ImageView imgChallenge;

    TextView txtTitle;

    TextView txtDescription;

    TextView txtTime;

    TextView txtDistance;

    TextView txtJoin;

    TextView txtType;
    
    /**
     * Data binding over the same item view. It is created in the constructor and used by initUI
     * only to apply the theme.
     */
    private ViewDataBinding binding;

    public ChallengeViewHolder(View itemView) {
        super(itemView);
        // Both binders attach to the same itemView: ButterKnife fills the view fields, and the
        // data binding drives theme-dependent attributes. initUI needs both to be set here.
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void initUI(Challenge challenge) {
        // Generated binding variable id for the theme
        binding.setVariable(10, Theme.get());
        // Applies the theme variable at once instead of on the next frame, so the row is drawn
        // with the current theme before its text is set.
        binding.executePendingBindings();
        
        // With a null challenge, only the typefaces below are set. Text and listeners from
        // whatever row this holder showed before stay as they were.
        if (challenge != null) {
            txtTitle.setText(challenge.getTitle());
            txtDescription.setText(challenge.getDescription());

            // The unit follows the type string: "distance" gives km and any other type gives m, so
            // a goal of 50 on a distance challenge reads "50 km". getType must not be null, since
            // equals is called on it.
            String unit = "m";
            if (challenge.getType().equals("distance")) {
                unit = "km";
            }
            txtDistance.setText(String.valueOf(challenge.getGoal()) + " " + unit);
            // The day count from MetricUtils.getDaysLeft on the end date is turned into text
            // before formatting, so the days_left resource's placeholder must accept a string.
            txtTime.setText(String.format(itemView.getContext().getString(R.string.days_left), String.valueOf(MetricUtils.getDaysLeft((challenge.getEndDate())))));
            // Underscores in the type become spaces, so a type "long_ride" shows as "long ride".
            // The resource receives the cleaned type and then the type details, in that order.
            txtType.setText(String.format(itemView.getContext().getResources().getString(R.string.challenge_type), challenge.getType().replace("_"," "), challenge.getTypeDetails()));

            // Picasso is skipped for a null or empty URL. In that case imgChallenge keeps any
            // image a reused holder loaded earlier.
            if (!TextUtils.isEmpty(challenge.getImage())) {
                Picasso.get()
                        .load(challenge.getImage())
                        .into(imgChallenge);
            }
            if (challenge.isJoined()) {
                txtJoin.setText(R.string.view_progress);
            } else {
                txtJoin.setText(R.string.join);
            }

            // Completed overrides the joined or join label chosen just above, so a challenge that
            // is both joined and completed shows the completed string.
            if (challenge.isCompleted()) {
                txtJoin.setText(R.string.completed);
            }

            txtJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap on a completed challenge does nothing, in line with its label.
                    if (challenge.isCompleted()) return;
                    if (challenge.isJoined()) {
                        // The id is sent as a string. The callback runs later, possibly after this
                        // row has been rebound, but it uses the challenge captured when the
                        // listener was set.
                        RenneTix.get().getApi().viewChallengeProgress(String.valueOf(challenge.getId())).enqueue(new Callback<ChallengeProgressWrapper>() {
                            @Override
                            public void onFailure(Call<ChallengeProgressWrapper> call, Throwable t) {
                                AlertUtils.shortToast(R.string.err_generic);
                            }

                            @Override
                            public void onResponse(Call<ChallengeProgressWrapper> call, Response<ChallengeProgressWrapper> response) {
                                try {
                                    // Only a non-null body opens the dialog. An HTTP error
                                    // response gives neither a dialog nor a toast, whereas a
                                    // network failure reaches onFailure and shows the generic
                                    // error.
                                    if (response != null && response.body() != null) {
                                        ChallengeProgressWrapper wrapper = response.body();
                                        ChallengeProgressDialogFragment progressDialogFragment = new ChallengeProgressDialogFragment();
                                        Bundle args = new Bundle();
                                        // The progress dialog receives the total and progress as
                                        // floats under these keys, plus the challenge image URL.
                                        args.putFloat("total", wrapper.getTotalAsFloat());
                                        args.putFloat("progress", wrapper.getProgressAsFloat());
                                        args.putString("image_url", challenge.getImage());
                                        progressDialogFragment.setArguments(args);
                                        // Casts the row's context to BaseActivity to reach its
                                        // fragment manager. Any exception here, such as a context
                                        // of another type, is swallowed by the empty catch below.
                                        progressDialogFragment.show(((BaseActivity)itemView.getContext()).getSupportFragmentManager(), "challenge_progress");
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    } else {
                        RenneTix.get().getApi().joinChallenge(String.valueOf(challenge.getId())).enqueue(new Callback<Object>() {
                            @Override
                            public void onFailure(Call<Object> call, Throwable t) {
                                AlertUtils.shortToast(R.string.err_generic);
                            }

                            @Override
                            public void onResponse(Call<Object> call, Response<Object> response) {
                                try {
                                    if (response != null && response.body() != null) {
                                        // Marks the model as joined before relabeling, so the next
                                        // tap on this row, or a later rebind, takes the progress
                                        // branch.
                                        challenge.setJoined(true);
                                        txtJoin.setText(R.string.view_progress);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
                    }
                }
            });

            txtDescription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChallengeFullDescriptionDialogFragment challengeFullDescriptionDialogFragment = new ChallengeFullDescriptionDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("description", challenge.getDescription());
                    challengeFullDescriptionDialogFragment.setArguments(args);
                    // The context is cast to MainActivity here, which is narrower than the
                    // BaseActivity used for the progress dialog, and no catch surrounds it.
                    challengeFullDescriptionDialogFragment.show(((MainActivity) itemView.getContext()).getSupportFragmentManager(), "challenge_description");
                }
            });
        }

        // Typefaces are set on every call, including when challenge is null.
        txtJoin.setTypeface(FontManager.get().gtRegular);
        txtTime.setTypeface(FontManager.get().gtRegular);
        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtDescription.setTypeface(FontManager.get().gtRegular);
        txtDistance.setTypeface(FontManager.get().gtRegular);
        txtType.setTypeface(FontManager.get().gtRegular);
    }
}
