/*
 * Extends the base binder for header rows: binding first attaches the shared title, then the lock
 * icon and edit label, and unbinding clears all three references.
 */
package com.rennetix.settings.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class HeaderViewHolder$$ViewBinder<T extends com.rennetix.settings.viewholder.HeaderViewHolder> extends BaseViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if an id is absent, so a header layout must contain txtTitle,
        // imgLocker and txtEdit.
        super.bind(finder, target, source);

        target.imgLocker = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.imgLocker, "field 'imgLocker'"), R.id.imgLocker, "field 'imgLocker'");
        target.txtEdit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtEdit, "field 'txtEdit'"), R.id.txtEdit, "field 'txtEdit'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.imgLocker = null;
        target.txtEdit = null;
    }
}
