/*
 * Shows the friends passed under "friends" as a themed checkbox list and edits their show-location
 * flag in place. Each row's checkbox shows the inverse of show_location, and toggling it writes
 * the inverse back into the same FriendData held in friends. Leaving by the system back button or
 * the toolbar's back button returns that list with RESULT_OK.
 */
package com.rennetix.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.databinding.ActivityChooseFriendsBinding;
import com.rennetix.databinding.ItemCheckboxBinding;
import com.rennetix.models.v2.FriendData;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;

import java.util.ArrayList;

/**
 * Picks the friends excepted from live tracking: a checked friend gets show_location false. The
 * list goes back under "result" when the screen is left.
 */
public class ChooseFriendsActivity extends BaseThemeActivity {

    /**
     * Both the adapter and onBackPressed use this list. The adapter reads it live, so the rows
     * show the same objects that are returned.
     */
    private ArrayList<FriendData> friends;

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The returned objects carry the checkbox edits, because each row writes to the FriendData
        // it was bound with.
        intent.putExtra("result", friends);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityChooseFriendsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_friends);
        binding.setTheme(Theme.get());

        friends = (ArrayList<FriendData>) getIntent().getSerializableExtra("friends");
        // A missing extra becomes an empty list, so the screen shows no rows and returns an empty
        // list.
        if (friends == null) {
            friends = new ArrayList<>();
        }

        binding.toolbar.txtTitle.setText(R.string.live_tracking_friends_except);
        binding.toolbar.txtTitle.setTypeface(FontManager.get().gtRegular);
        binding.toolbar.txtAction.setVisibility(View.GONE);
        binding.toolbar.btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the toolbar button through onBackPressed so that it returns the result as
                // well.
                onBackPressed();
            }
        });

        binding.rvFriends.setLayoutManager(new LinearLayoutManager(this));
        binding.rvFriends.setAdapter(new RecyclerView.Adapter<FriendViewHolder>() {
            @Override
            public int getItemCount() {
                return friends.size();
            }

            @Override
            public void onBindViewHolder(FriendViewHolder holder, int position) {
                holder.bind(friends.get(position));
            }

            @Override
            public FriendViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // attachToRoot is false because RecyclerView adds the row itself.
                return new FriendViewHolder(ItemCheckboxBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
        });
    }

    private static class FriendViewHolder extends RecyclerView.ViewHolder {
        private ItemCheckboxBinding binding;

        FriendViewHolder(ItemCheckboxBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(final FriendData friend) {
            binding.setTheme(Theme.get());
            // Applies the theme now, so a freshly bound row is drawn with its colours instead of
            // waiting for the next frame.
            binding.executePendingBindings();
            binding.chbOption.setTypeface(FontManager.get().gtRegular);
            binding.chbOption.setText(friend.getName());
            // Cleared first, so restoring a recycled row's state does not write into this friend.
            binding.chbOption.setOnCheckedChangeListener(null);
            // Checked means excepted: a friend with show_location true shows unchecked, and one
            // with false shows checked.
            binding.chbOption.setChecked(!friend.isShowLocation());
            binding.chbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Writes straight into the FriendData held in the list. For example, checking
                    // a friend sets show_location to false.
                    friend.setShowLocation(!isChecked);
                }
            });
        }
    }
}
