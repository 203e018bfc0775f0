/*
 * Turns typing into city suggestions. The text watcher calls searchCities, which starts a
 * PlacesAutocompleteAsyncTask whose results come back through onCitiesReceived into the
 * CitiesAdapter. A tap goes from the adapter straight to the CitySelectedCallback. onCreateView
 * hands the callback to the adapter only once, so setCallback must be called before the view is
 * created.
 */
package com.rennetix.profile.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.R;
import com.rennetix.interfaces.CitiesReceivedCallback;
import com.rennetix.interfaces.CitySelectedCallback;
import com.rennetix.models.places.Prediction;
import com.rennetix.networking.PlacesAutocompleteAsyncTask;
import com.rennetix.profile.adapters.CitiesAdapter;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;

import java.util.ArrayList;

/**
 * City picker: each edit of the text field looks up matching cities, and a tap on one is passed
 * to the callback, which dismisses the dialog.
 */
public class ChangeCityDialogFragment extends DialogFragment implements CitiesReceivedCallback {

    private EditText etCity;
    private CitiesAdapter adapter;
    /**
     * Not kept in the arguments, so after the system recreates the fragment it is null until
     * setCallback is called again.
     */
    private CitySelectedCallback callback;
    private PlacesAutocompleteAsyncTask task;

    /**
     * The starting text travels in the arguments bundle, so it survives recreation. A null city
     * leaves the field empty.
     */
    public static ChangeCityDialogFragment newInstance(String city) {
        Bundle args = new Bundle();
        args.putString("city", city);

        ChangeCityDialogFragment fragment = new ChangeCityDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only the latest lookup reports back; an older one still running is cancelled.
     */
    private void searchCities(String text) {
        if (task != null) {
            task.cancel(true);
            task = null;
        }
        // Fewer than two non-space characters clears the list instead of searching; e.g. " a "
        // trims to "a" and shows nothing.
        if (text.trim().length() < 2) {
            adapter.setData(new ArrayList<Prediction>());
            return;
        }
        task = new PlacesAutocompleteAsyncTask(this);
        task.execute(text.trim());
    }

    @Override
    public void dismiss() {
        // The keyboard, tied to etCity, is hidden first so it does not stay open over the screen
        // below.
        Utils.hideSoftKeyboard(getContext(), etCity);
        super.dismiss();
    }

    @Override
    public void onCitiesReceived(ArrayList<Prediction> cities) {
        adapter.setData(cities);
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
        // Asks the window for no title as well as the style set in onCreate. requestFeature must
        // run before the dialog's content is set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_change_city, container, false);
        etCity = view.findViewById(R.id.etCity);
        RecyclerView rvCities = view.findViewById(R.id.rvCities);

        etCity.setTypeface(FontManager.get().gtRegular);

        adapter = new CitiesAdapter(getContext());
        adapter.setCallback(callback);
        rvCities.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCities.setAdapter(adapter);

        if (getArguments() != null) {
            // Prefilled before the watcher is added, so the initial text does not start a lookup.
            // The cursor is moved to the end.
            etCity.setText(getArguments().getString("city"));
            etCity.setSelection(etCity.getText().length());
        }
        etCity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, deletions included, so each keystroke cancels the lookup
                // before it.
                searchCities(s.toString());
            }
        });

        return view;
    }

    @Override
    public void onDestroyView() {
        // Cancels a pending lookup so its result does not reach an adapter whose view is gone.
        if (task != null) {
            task.cancel(true);
        }
        super.onDestroyView();
    }

    /**
     * A failed lookup leaves the current list as it was.
     */
    @Override
    public void onFailure() {
    }

    public void setCallback(CitySelectedCallback callback) {
        this.callback = callback;
    }
}
