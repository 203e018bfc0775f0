/*
 * Shows the About screen: a title bar and a vertical list of tappable rows for sharing, links,
 * social pages and the app version. onCreate caches the host activity. onCreateView inflates a
 * data-bound layout, binds the views, styles the title bar, then builds the item list and hands it
 * to AboutAdapter. Each row's click listener runs later against the cached activity, so onCreate
 * must have run before any row is tapped.
 */
package com.rennetix.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.databinding.FragmentAboutBinding;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.Utils;
import com.rennetix.widgets.SettingsDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class AboutFragment extends Fragment {

    /**
     * Cached in onCreate; the row listeners, back() and the adapter and divider setup all use it.
     */
    private Activity activity;

    /**
     * Package-private so the view binder can assign them; null until ButterKnife.bind runs in
     * onCreateView.
     */
    TextView txtTitle;
    TextView txtAction;
    RecyclerView rvAbout;

    /**
     * Builds the rows in display order: three plain links, a header, four social-media links, then
     * the version row. The header and version rows are built without a listener, so their
     * getClickListener returns null.
     */
    private List<AboutItem> getAboutItems() {
        List<AboutItem> items = new ArrayList<>();
        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.share_the_app, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.share(activity, getString(R.string.share_content));
            }
        }));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.privacy_policy, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.openLink("https://cycling-app.example/privacy-policy", activity);
            }
        }));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.website, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openLink("https://cycling-app.example/", activity);
            }
        }));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_HEADER, R.string.social_media));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.facebook, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startFacebookPageIntent(activity);
            }
        }));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.instagram, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.startInstagramPageIntent(activity);
            }
        }));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.twitter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openTwitterProfile(activity);
            }
        }));

        items.add(new AboutItem(AboutItem.VIEW_TYPE_PLAIN, R.string.youtube, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.openYoutubeChannel(activity);
            }
        }));

        // Last row; VIEW_TYPE_VERSION selects its holder, and it carries only the title resource.
        items.add(new AboutItem(AboutItem.VIEW_TYPE_VERSION, R.string.version));

        return items;
    }

    /**
     * The arguments bundle is empty, but setting it still gives the fragment a non-null
     * getArguments().
     */
    public static AboutFragment newInstance() {
        
        Bundle args = new Bundle();
        
        AboutFragment fragment = new AboutFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The view binder attaches this to the back button. It does nothing if onCreate has not yet
     * cached an activity.
     */
    public void back() {
        if(activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentAboutBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false);
        View view = binding.getRoot();
        // Passes the current theme to the data-bound layout before the views are bound and styled.
        binding.setTheme(Theme.get());

        // Must come before every use of txtTitle, txtAction and rvAbout below, which stay null
        // until this call assigns them.
        ButterKnife.bind(this, view);

        txtTitle.setText(R.string.about);
        txtTitle.setTypeface(FontManager.get().gtRegular);

        // The action text is hidden; this screen offers no action.
        txtAction.setVisibility(View.GONE);

        LinearLayoutManager llManager = new LinearLayoutManager(rvAbout.getContext());
        llManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvAbout.setLayoutManager(llManager);

        SettingsDividerDecoration dividerDecoration = new SettingsDividerDecoration(activity);
        rvAbout.addItemDecoration(dividerDecoration);

        // A fresh list is built on every onCreateView, so recreating the view also rebuilds every
        // row and its listener.
        AboutAdapter aboutAdapter = new AboutAdapter(activity, getAboutItems());
        rvAbout.setAdapter(aboutAdapter);

        return view;
    }
}
