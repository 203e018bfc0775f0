package com.rennetix.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;
import com.rennetix.models.Contact;
import com.rennetix.utils.DataSingleton;

/**
 * The Keep me safe wizard: WizardAdapter's pages, one after another. It finishes with result code
 * 1111, and "keep_me_safe" tells the caller whether an emergency contact exists to turn it on.
 */
public class WizardActivity extends BaseThemeActivity {

    private ViewPager viewPager;
    private WizardAdapter adapter;

    /**
     * Called once a contact has been added on the contacts page.
     */
    public void closeContacts() {
        continueWizard();
    }

    /**
     * Moves to the next page; past the last one the wizard is marked finished.
     */
    public void continueWizard() {
        int next = viewPager.getCurrentItem() + 1;
        // Example: with four pages, continuing from index 3 gives 4, which ends the wizard.
        if (next < adapter.getCount()) {
            viewPager.setCurrentItem(next);
        } else {
            // The wizard is marked finished only by running past the last page. Both back paths
            // and a direct finishWithResult skip this.
            DataSingleton.get().finishWizard();
            finishWithResult();
        }
    }

    public void finishWithResult() {
        Intent intent = new Intent();
        // True when at least one contact row exists when the wizard ends.
        intent.putExtra("keep_me_safe", Contact.count(Contact.class) > 0);
        // Callers match on 1111. Closing any other way leaves the default result.
        setResult(1111, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back steps to the previous page and only leaves from the first one.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        viewPager = findViewById(R.id.viewPager);
        adapter = new WizardAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);

        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The top back button closes the wizard from any page, unlike system back.
                finish();
            }
        });
    }
}
