// Stand-in for the tooltips library's ToolTipsManager: shows a tooltip as a small TextView in the
// given parent, next to its anchor, and removes it again.
package com.tomergoldst.tooltips;

import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class ToolTipsManager {

    public interface TipListener {
        void onTipDismissed(View view, int anchorViewId, boolean byUser);
    }

    private final TipListener listener;
    private final Map<Integer, View> tips = new HashMap<>();

    public ToolTipsManager(TipListener listener) {
        this.listener = listener;
    }

    public View show(ToolTip toolTip) {
        final int anchorId = toolTip.anchorView.getId();
        if (tips.containsKey(anchorId)) {
            return tips.get(anchorId);
        }
        float density = toolTip.context.getResources().getDisplayMetrics().density;
        final TextView tip = new TextView(toolTip.context);
        tip.setText(toolTip.message);
        tip.setTypeface(toolTip.typeface);
        tip.setTextColor(toolTip.textColor);
        // The tip is drawn as a plain rounded box; the library's tooltip can also draw an arrow
        // pointing at the anchor, which this stub never does.
        tip.setGravity(toolTip.gravity == ToolTip.GRAVITY_CENTER ? Gravity.CENTER
                : toolTip.gravity == ToolTip.GRAVITY_RIGHT ? Gravity.RIGHT : Gravity.LEFT);
        int padding = (int) (8 * density);
        tip.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(toolTip.backgroundColor);
        background.setCornerRadius(4 * density);
        tip.setBackground(background);
        tip.setOnClickListener(v -> dismiss(anchorId, true));

        ViewGroup root = toolTip.rootView;
        root.addView(tip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        place(tip, toolTip);
        tips.put(anchorId, tip);
        return tip;
    }

    public boolean findAndDismiss(View anchorView) {
        return anchorView != null && dismiss(anchorView.getId(), false);
    }

    private boolean dismiss(int anchorId, boolean byUser) {
        View tip = tips.remove(anchorId);
        if (tip == null) {
            return false;
        }
        if (tip.getParent() instanceof ViewGroup) {
            ((ViewGroup) tip.getParent()).removeView(tip);
        }
        if (listener != null) {
            listener.onTipDismissed(tip, anchorId, byUser);
        }
        return true;
    }

    /** Puts the tip above or below the anchor, aligned to its left, right or centre, inside the root. */
    private static void place(TextView tip, ToolTip toolTip) {
        ViewGroup root = toolTip.rootView;
        View anchor = toolTip.anchorView;
        int rootWidth = root.getWidth() > 0 ? root.getWidth() : root.getResources().getDisplayMetrics().widthPixels;
        tip.measure(View.MeasureSpec.makeMeasureSpec(rootWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int[] rootLocation = new int[2];
        int[] anchorLocation = new int[2];
        root.getLocationOnScreen(rootLocation);
        anchor.getLocationOnScreen(anchorLocation);
        float anchorLeft = anchorLocation[0] - rootLocation[0];
        float anchorTop = anchorLocation[1] - rootLocation[1];

        float x;
        if (toolTip.align == ToolTip.ALIGN_LEFT) {
            x = anchorLeft;
        } else if (toolTip.align == ToolTip.ALIGN_RIGHT) {
            x = anchorLeft + anchor.getWidth() - tip.getMeasuredWidth();
        } else {
            x = anchorLeft + (anchor.getWidth() - tip.getMeasuredWidth()) / 2f;
        }
        float y = toolTip.position == ToolTip.POSITION_ABOVE ? anchorTop - tip.getMeasuredHeight() : anchorTop + anchor.getHeight();
        tip.setX(Math.max(0, Math.min(x, rootWidth - tip.getMeasuredWidth())));
        tip.setY(Math.max(0, y));
    }
}
