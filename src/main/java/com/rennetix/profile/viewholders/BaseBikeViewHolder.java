/*
 * Base holder for bike-list rows. It attaches data binding and view injection to the row once. Its
 * bind applies the shared typeface, which subclasses call before setting their own text and
 * colours.
 */
package com.rennetix.profile.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.models.profile.Bike;
import com.rennetix.utils.FontManager;

public class BaseBikeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-private so the view binder in this package can assign it.
     */
    TextView txtName;

    TextView txtDistance;

    protected ViewDataBinding binding;

    public BaseBikeViewHolder(View itemView) {
        super(itemView);

        // Protected so subclasses can set layout variables on it and execute them.
        binding = DataBindingUtil.bind(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Bike bike) {
        txtName.setTypeface(FontManager.get().gtRegular);
        txtDistance.setTypeface(FontManager.get().gtRegular);
    }
}
