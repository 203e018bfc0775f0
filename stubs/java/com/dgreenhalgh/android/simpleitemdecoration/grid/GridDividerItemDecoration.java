// Stand-in for simpleitemdecoration's GridDividerItemDecoration: draws a vertical divider between
// the columns and a horizontal divider between the rows of a grid RecyclerView.
package com.dgreenhalgh.android.simpleitemdecoration.grid;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable verticalDivider;
    private final Drawable horizontalDivider;
    private final int numColumns;

    public GridDividerItemDecoration(Drawable verticalDivider, Drawable horizontalDivider, int numColumns) {
        this.verticalDivider = verticalDivider;
        this.horizontalDivider = horizontalDivider;
        this.numColumns = numColumns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int count = state.getItemCount();
        if (!isLastColumn(position, count)) {
            outRect.right = verticalDivider.getIntrinsicWidth();
        }
        if (!isLastRow(position, count)) {
            outRect.bottom = horizontalDivider.getIntrinsicHeight();
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastColumn(position, count)) {
                int left = child.getRight() + params.rightMargin;
                verticalDivider.setBounds(left, child.getTop(), left + verticalDivider.getIntrinsicWidth(), child.getBottom());
                verticalDivider.draw(canvas);
            }
            if (!isLastRow(position, count)) {
                int top = child.getBottom() + params.bottomMargin;
                horizontalDivider.setBounds(child.getLeft(), top, child.getRight(), top + horizontalDivider.getIntrinsicHeight());
                horizontalDivider.draw(canvas);
            }
        }
    }

    private boolean isLastColumn(int position, int count) {
        return (position + 1) % numColumns == 0 || position == count - 1;
    }

    private boolean isLastRow(int position, int count) {
        int rows = (count + numColumns - 1) / numColumns;
        return position / numColumns == rows - 1;
    }
}
