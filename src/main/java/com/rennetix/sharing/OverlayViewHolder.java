/*
 * Grid cell holder for one overlay: binds its views on creation and, on each bind, sets the image,
 * the selection mark and the click handler.
 */
package com.rennetix.sharing;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.rennetix.widgets.SquareVImageView;

public class OverlayViewHolder extends RecyclerView.ViewHolder {

    SquareVImageView imgDataOverlay;
    SquareVImageView imgSelected;

    public OverlayViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(Integer resId, boolean selected, View.OnClickListener listener) {
        imgSelected.setVisibility(selected ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(listener);
        // resId is auto-unboxed here, so a null entry in the list throws.
        imgDataOverlay.setImageResource(resId);
    }
}
