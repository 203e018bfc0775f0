/*
 * Binder for the version row: after the base binder sets the base class's title field, it looks up
 * the title again for VersionViewHolder's own title field and adds the value view.
 */
package com.rennetix.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennetix.R;

public class VersionViewHolder$$ViewBinder<T extends com.rennetix.settings.viewholder.VersionViewHolder> extends BaseViewHolder$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        target.txtTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtTitle, "field 'txtTitle'"), R.id.txtTitle, "field 'txtTitle'");
        target.txtValue = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txtValue, "field 'txtValue'"), R.id.txtValue, "field 'txtValue'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        // Clears the subclass fields after the base field so unbind leaves no view referenced.
        target.txtTitle = null;
        target.txtValue = null;
    }
}
