/*
 * Shows a list of bikes in a dialog, either to manage them or, in single-choice mode, to pick one.
 * newInstance packs the list, the mode and a preselected index into the arguments, and
 * onCreateView reads them back, builds the adapter and installs a row listener. The button methods
 * called through the binder report to the BikesHandler given to setBikesHandler. Row taps ask for
 * that bike to be edited, the positive button reports the selection or asks to add a bike, and
 * every path dismisses the dialog.
 */
package com.rennetix.profile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.profile.Bike;
import com.rennetix.pro.Theme;
import com.rennetix.profile.OnBikeClickListener;
import com.rennetix.profile.adapters.BikeManagementAdapter;
import com.rennetix.profile.handlers.BikesHandler;
import com.rennetix.utils.FontManager;
import com.rennetix.widgets.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class BikeManagementDialogFragment extends DialogFragment {

    /**
     * Package-private so the binder can assign it; these view fields are null before binding and
     * after unbind.
     */
    TextView txtTitle;

    RecyclerView rvBikes;

    TextView txtButtonPositive;

    TextView txtButtonNegative;

    private BikeManagementAdapter adapter;

    /**
     * Read from the arguments in onCreateView and used by onPositiveButtonClicked, which is
     * reached only through a button bound in that view.
     */
    private boolean singleChoice;

    /**
     * Set from outside rather than through the arguments, so a fragment the system recreates has
     * no handler until setBikesHandler is called again.
     */
    private BikesHandler bikesHandler;

    public static BikeManagementDialogFragment newInstance(@Nullable List<Bike> bikeList, boolean singleChoice, int selectedItem) {
        Bundle args = new Bundle();
        if (bikeList != null) {
            // Bundle stores only an ArrayList here, so the list is copied into one; with a null
            // list the key is left out and onCreateView passes null to the adapter.
            args.putParcelableArrayList("bikes", new ArrayList<>(bikeList));
        }
        args.putBoolean("singleChoice", singleChoice);
        args.putInt("selectedItem", selectedItem);
        BikeManagementDialogFragment fragment = new BikeManagementDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requested while the dialog still has no content, which requestFeature needs; setStyle in
        // onCreate asks for the same no-title look.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_bike_management, container, false);

        // Must come first: until binding runs, every view field used below is null.
        ButterKnife.bind(this, view);

        txtTitle.setTypeface(FontManager.get().gtRegular);
        txtButtonPositive.setTypeface(FontManager.get().gtRegular);
        txtButtonNegative.setTypeface(FontManager.get().gtRegular);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBikes.setLayoutManager(linearLayoutManager);
        rvBikes.setFocusable(false);
        rvBikes.addItemDecoration(new DividerDecoration(getContext(), Theme.get().settingsDivider));

        ArrayList<Bike> bikes = getArguments().getParcelableArrayList("bikes");

        singleChoice = getArguments().getBoolean("singleChoice");

        adapter = new BikeManagementAdapter(getContext(), bikes, singleChoice);
        adapter.setSelectedItem(getArguments().getInt("selectedItem"));
        rvBikes.setAdapter(adapter);

        // Only single-choice mode replaces the title and positive label; otherwise the texts from
        // the layout stay.
        if (singleChoice) {
            txtTitle.setText(R.string.select_bike);
            txtButtonPositive.setText(R.string.select_bike);
        }

        // Must follow the adapter's creation, because setAdapterClickListener does nothing while
        // adapter is null.
        setAdapterClickListener();

        return view;
    }

    public void onNegativeButtonClicked() {
        dismiss();
    }

    public void onPositiveButtonClicked() {
        // In single-choice mode the adapter's current selection goes to onBikeClick; otherwise the
        // handler, if any, is asked to add a bike. Both cases close the dialog.
        if (singleChoice) {
            bikesHandler.onBikeClick(adapter.getSelectedBike());
        } else if (bikesHandler != null) {
            bikesHandler.onAddBikeClick();
        }
        dismiss();
    }

    public void setAdapterClickListener() {
        // The row listener is installed in both modes and, after dismissing, sends the tapped bike
        // to onEditBikeClick.
        if (adapter != null)
            adapter.setOnBikeClickListener(new OnBikeClickListener() {
                @Override
                public void onBikeClick(Bike bike) {
                    dismiss();
                    if (bikesHandler != null) {
                        bikesHandler.onEditBikeClick(bike);
                    }
                }
            });
    }

    public void setBikesHandler(BikesHandler bikesHandler) {
        this.bikesHandler = bikesHandler;
    }
}
