// Stand-in for MPAndroidChart's AxisBase.
package com.github.mikephil.charting.components;

/**
 * LineChart never draws these lines.
 */
public abstract class AxisBase extends ComponentBase {
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
