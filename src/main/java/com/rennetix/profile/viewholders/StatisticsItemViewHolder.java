/*
 * Shows one statistic as label, value and unit text in a cell whose width is an equal share of the
 * screen. Value and unit are themed when statistics are selected and greyed otherwise. initUI does
 * all of this and relies on the views bound in the constructor.
 */
package com.rennetix.profile.viewholders;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.UIUtils;

public class StatisticsItemViewHolder extends RecyclerView.ViewHolder {

    TextView txtLabel;

    TextView txtValue;

    TextView txtMetric;

    private ViewDataBinding binding;

    public StatisticsItemViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        binding = DataBindingUtil.bind(itemView);
    }

    /**
     * columns must be positive because the width is the integer device width divided by it. For
     * example, 1080 px over 3 columns gives 360 px per cell, and zero would throw
     * ArithmeticException.
     */
    public void initUI(ResultDisplayItem item, int columns, boolean isStatisticsSelected) {
        // 10 is the data binding id of the theme variable
        binding.setVariable(10, Theme.get());
        binding.executePendingBindings();

        // The params start at MATCH_PARENT in both directions; only the width is then replaced.
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        p.width = UIUtils.getDeviceWidth(itemView.getContext()) / columns;
        itemView.setLayoutParams(p);

        txtLabel.setText(item.getLabel());
        txtLabel.setTypeface(FontManager.get().gtRegular);

        txtValue.setText(item.getValue());
        txtValue.setTypeface(FontManager.get().gtRegular);

        txtMetric.setText(item.getMetric());
        txtMetric.setTypeface(FontManager.get().gtRegular);

        // The label keeps its layout colour; only the value and metric colours follow the
        // selection.
        if (isStatisticsSelected) {
            txtValue.setTextColor(Theme.get().valueColorsMain);
            txtMetric.setTextColor(Theme.get().valueColorsMain);
        } else {
            txtValue.setTextColor(itemView.getContext().getResources().getColor(R.color.text_disabled));
            txtMetric.setTextColor(itemView.getContext().getResources().getColor(R.color.text_disabled));
        }
    }
}
