/*
 * Wires ShareLocationActivity's views for Butter Knife: bind looks up each required view by
 * resource id in the source, casts it into the target's field and attaches debounced click
 * handlers, and unbind clears the same seven fields. findRequiredView fails when an id is missing,
 * so the layout must contain every listed id.
 */
package com.rennetix.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.rennetix.R;

public class ShareLocationActivity$$ViewBinder<T extends com.rennetix.map.ShareLocationActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txtTitle, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txtAction, "field 'txtAction'");
        target.txtAction = finder.castView(view, R.id.txtAction, "field 'txtAction'");
        view = finder.findRequiredView(source, R.id.linLoginFb, "field 'linLoginFb'");
        target.linLoginFb = finder.castView(view, R.id.linLoginFb, "field 'linLoginFb'");
        // txtLoginFb gets both a field and a click handler that calls loginWithFacebook, and the
        // description string names both for error messages.
        view = finder.findRequiredView(source, R.id.txtLoginFb, "field 'txtLoginFb' and method 'loginWithFacebook'");
        target.txtLoginFb = finder.castView(view, R.id.txtLoginFb, "field 'txtLoginFb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.loginWithFacebook();
          }
        });
        view = finder.findRequiredView(source, R.id.radioPublic, "field 'radioPublic'");
        target.radioPublic = finder.castView(view, R.id.radioPublic, "field 'radioPublic'");
        view = finder.findRequiredView(source, R.id.radioFriends, "field 'radioFriends'");
        target.radioFriends = finder.castView(view, R.id.radioFriends, "field 'radioFriends'");
        view = finder.findRequiredView(source, R.id.radioFriendsExcept, "field 'radioFriendsExcept'");
        target.radioFriendsExcept = finder.castView(view, R.id.radioFriendsExcept, "field 'radioFriendsExcept'");
        // btnBack is looked up only for its click handler and is kept in no field, so unbind has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btnBack, "method 'onBack'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override public void doClick(
            View v
          ) {
            target.onBack();
          }
        });
    }

    /**
     * Only the fields are nulled; the click listeners set in bind stay on the views.
     */
    @Override public void unbind(T target) {
        target.txtTitle = null;
        target.txtAction = null;
        target.linLoginFb = null;
        target.txtLoginFb = null;
        target.radioPublic = null;
        target.radioFriends = null;
        target.radioFriendsExcept = null;
    }
}
