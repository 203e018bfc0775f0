/*
 * Shows a fixed screen: on creation it inflates the stability improvements layout and binds any
 * annotated views to this activity.
 */
package com.rennetix.stability;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.base.BaseThemeActivity;

public class StabilityImprovementActivity extends BaseThemeActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stability_improvements);
		ButterKnife.bind(this);
	}
}
