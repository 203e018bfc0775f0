/*
 * Binds the wizard page's views into WizardFragment's fields after inflation and clears them again
 * on unbind. The binder writes the fields directly, so it must stay in the fragment's package and
 * use the same field names.
 */
package com.rennetix.wizard;

import android.view.View;

public class WizardFragment$$ViewBinder<T extends com.rennetix.wizard.WizardFragment> implements butterknife.ButterKnife.ViewBinder<T> {
	@Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent, so fragment_wizard must contain all five
		// views.
		view = finder.findRequiredView(source, com.rennetix.R.id.image, "field 'image'");
		target.image = finder.castView(view, com.rennetix.R.id.image, "field 'image'");
		view = finder.findRequiredView(source, com.rennetix.R.id.bubbleText, "field 'bubbleText'");
		target.bubbleText = finder.castView(view, com.rennetix.R.id.bubbleText, "field 'bubbleText'");
		view = finder.findRequiredView(source, com.rennetix.R.id.title, "field 'title'");
		target.title = finder.castView(view, com.rennetix.R.id.title, "field 'title'");
		view = finder.findRequiredView(source, com.rennetix.R.id.description, "field 'description'");
		target.description = finder.castView(view, com.rennetix.R.id.description, "field 'description'");
		view = finder.findRequiredView(source, com.rennetix.R.id.btnContinue, "field 'btnContinue' and method 'continueClicked'");
		target.btnContinue = finder.castView(view, com.rennetix.R.id.btnContinue, "field 'btnContinue'");
		// The debouncing listener drops rapid repeated taps, so one tap on the button calls
		// continueClicked once.
		view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
			@Override public void doClick(
				android.view.View p0
			) {
				target.continueClicked();
			}
		});
	}

	@Override public void unbind(T target) {
		target.image = null;
		target.bubbleText = null;
		target.title = null;
		target.description = null;
		target.btnContinue = null;
	}
}
