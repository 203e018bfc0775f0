package com.rennetix.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

/**
 * Attaches the title TextView from a holder's item view to BaseViewHolder.txtTitle and clears it
 * on unbind; subclass binders run these methods first, then fill their own fields.
 */
public class BaseViewHolder$$ViewBinder<T extends com.rennetix.settings.viewholder.BaseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
    }

    @Override public void unbind(T target) {
        target.txtTitle = null;
    }
}
