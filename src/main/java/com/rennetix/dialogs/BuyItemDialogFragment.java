/*
 * Shows a frameless dialog offering an item with free shipping. Title, message, button text and an
 * item type come from the arguments that newInstance stores. A swipeable image pager with an
 * indicator sits under a header that names the user's country when Utils finds one. The view
 * fields are filled by ButterKnife.bind in onCreateView, so nothing may touch them before that.
 * Tapping the buy button sets a preference flag and opens an out-of-stock InfoDialogFragment.
 * Confirming that dialog posts an interest record whose kind follows the type, then closes it.
 */
package com.rennetix.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.RenneTix;
import com.rennetix.interfaces.IButtonClickCallback;
import com.rennetix.models.v2.Interest;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.SharedPreferencesHelper;
import com.rennetix.utils.Utils;
import com.rennetix.widgets.ImageGalleryAdapter;
import com.rennetix.widgets.PagerIndicator;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BuyItemDialogFragment extends DialogFragment {

    TextView txtHeader;
    ViewPager pager;
    PagerIndicator pagerIndicator;
    TextView txtTitle;
    TextView txtMessage;
    TextView txtButtonBuy;

    /**
     * Item kind read from the arguments in onCreateView; it stays 0 when there are no arguments,
     * and the interest request maps 0 to bikemount.
     */
    private int type;

    /**
     * Keeping the texts and type in the arguments bundle lets them survive the fragment being
     * recreated, which plain fields would not.
     */
    public static BuyItemDialogFragment newInstance(String title, String message, String button, int type) {
        final BuyItemDialogFragment fragment = new BuyItemDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("buttonText", button);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // requestFeature must come before the window receives its content, which DialogFragment
        // sets after onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_fragment_buy_item, container, false);
        ButterKnife.bind(this, v);

        txtHeader.setTypeface(FontManager.get().gtRegular);
        txtTitle.setTypeface(FontManager.get().gtMedium);
        txtMessage.setTypeface(FontManager.get().gtRegular);
        txtButtonBuy.setTypeface(FontManager.get().gtRegular);

        if (getArguments() != null) {
            txtTitle.setText(getArguments().getString("title"));
            txtMessage.setText(getArguments().getString("message"));
            txtButtonBuy.setText(getArguments().getString("buttonText"));
            type = getArguments().getInt("type");
        }

        String countryCode = Utils.getCountryCode(getActivity());
        // An empty or null code falls back to the generic text. Otherwise, for code DE, new
        // Locale("", "DE").getDisplayCountry() gives Germany on an English device, and that name
        // is put into the free_shipping_to format string.
        if (TextUtils.isEmpty(countryCode)){
            txtHeader.setText(R.string.free_shipping);
        }else{
            String countryName = new Locale("", countryCode).getDisplayCountry();
            txtHeader.setText(getResources().getString(R.string.free_shipping_to, countryName));
        }

        ImageGalleryAdapter adapter = new ImageGalleryAdapter(getActivity());
        pager.setAdapter(adapter);
        // The indicator takes its page count from the adapter and its start position from the
        // pager; onPageSelected below keeps it in step while swiping.
        pagerIndicator.setNumberOfPages(adapter.getCount());
        pagerIndicator.setCurrent(pager.getCurrentItem());
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                pagerIndicator.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });

        return v;
    }

    public void showOutOfStockDialog() {
        // The flag is written before the info dialog appears, so it is set even if the user never
        // confirms.
        SharedPreferencesHelper.putSharedPreferencesBoolean(getContext(), "buy_bike_mount_pressed", true);
        InfoDialogFragment dialog = InfoDialogFragment.newInstance(getResources().getString(R.string.out_of_stock_title)
                , getResources().getString(R.string.out_of_stock_message), getResources().getString(R.string.out_of_stock_button));

        dialog.setButtonClickCallback(new IButtonClickCallback() {

            @Override
            public void onPositiveButtonClicked() {
                Interest interestModel = new Interest();
                // Type 1 records a powerbank; any other value, including the default 0, records
                // bikemount.
                interestModel.setType((type == 1) ? "powerbank" : "bikemount");
                Call<Object> call = RenneTix.get().getApi().createInterest(interestModel);
                // enqueue returns at once and both outcomes are only logged, so the dismiss below
                // does not wait for the reply.
                call.enqueue(new Callback<Object>() {
                    @Override
                    public void onFailure(Call<Object> call, Throwable t) {
                        Log.i("ApiEndpoints", "createInterest failure " + t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<Object> call, Response<Object> response) {
                        Log.i("ApiEndpoints", "createInterest success " + response.toString());
                    }
                });
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClicked(boolean dontShowAgain) {
            }
        });
        dialog.show(getActivity().getSupportFragmentManager(), "Out Of Stock");
    }
}
