/*
 * Butter Knife binder for LeaderboardViewHolder: bind looks up the image and two text views by id
 * in the source, casts them and stores them in the holder's package-private fields, failing if a
 * required view is missing; unbind sets the same three fields back to null.
 */
package com.rennetix.lce;

import butterknife.ButterKnife;

import com.rennetix.R;

public class LeaderboardViewHolder$$ViewBinder<T extends LeaderboardViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.imgUser = finder.castView(finder.findRequiredView(source, R.id.imgUser, "field 'imgUser'"), R.id.imgUser, "field 'imgUser'");
        target.txtUser = finder.castView(finder.findRequiredView(source, R.id.txtUser, "field 'txtUser'"), R.id.txtUser, "field 'txtUser'");
        target.txtDistance = finder.castView(finder.findRequiredView(source, R.id.txtDistance, "field 'txtDistance'"), R.id.txtDistance, "field 'txtDistance'");
    }

    @Override
    public void unbind(T target) {
        target.imgUser = null;
        target.txtUser = null;
        target.txtDistance = null;
    }
}
