/*
 * Holds one result cell in a RecyclerView grid, showing a label and a value from a
 * ResultDisplayItem. The constructor binds the same item view twice, once to the annotated fields
 * and once to a data binding. initUI then pushes the current theme, sizes the cell, and fills in
 * the texts and the click handler.
 */
package com.rennetix.upload;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.rennetix.R;
import com.rennetix.models.ResultDisplayItem;
import com.rennetix.pro.Theme;
import com.rennetix.utils.FontManager;
import com.rennetix.utils.UIUtils;

public class ResultItemViewHolder extends RecyclerView.ViewHolder {
	
	@Bind (R.id.txtLabel)			TextView txtLabel;
	@Bind (R.id.txtValue)			TextView txtValue;
	
	private ViewDataBinding binding;
	
	public ResultItemViewHolder(View v) {
		super(v);
		ButterKnife.bind(this, v);
		binding = DataBindingUtil.bind(v);
	}
	
	public void initUI(ResultDisplayItem item, int numberOfColumns) {
		// binding variable id of the theme
		binding.setVariable(10, Theme.get());
		binding.executePendingBindings();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		// set width depending on number of columns
		params.width = UIUtils.getDeviceWidth(itemView.getContext()) / numberOfColumns;
		itemView.setLayoutParams(params);
		txtLabel.setText(item.getLabel());
		txtLabel.setTypeface(FontManager.get().gtLight);
		txtValue.setText(item.getValue());
		txtValue.setTypeface(FontManager.get().nikePlus);
		itemView.setOnClickListener(item.getClickListener());
	}
}
