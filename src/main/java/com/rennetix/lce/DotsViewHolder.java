/*
 * Row holder whose only work is to push the current theme into its data-bound layout. initUI sets
 * the theme variable and applies it at once on each bind.
 */
package com.rennetix.lce;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rennetix.pro.Theme;

public class DotsViewHolder extends RecyclerView.ViewHolder {

    private ViewDataBinding binding;

    public DotsViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    public void initUI() {
        // Generated binding variable id for the theme
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();
    }
}
