// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

/** The value axis. A NaN minimum or maximum means "take it from the data". */
public class YAxis extends ComponentBase {

    public enum AxisDependency { LEFT, RIGHT }

    private boolean drawAxisLine = true;
    private int gridColor = 0xFFC0C0C0;
    private float axisMinimum = Float.NaN;
    private float axisMaximum = Float.NaN;
    private float granularity;
    private int labelCount = 6;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void setDrawAxisLine(boolean drawAxisLine) { this.drawAxisLine = drawAxisLine; }
    public boolean isDrawAxisLine() { return drawAxisLine; }
    public void setGridColor(int gridColor) { this.gridColor = gridColor; }
    public int getGridColor() { return gridColor; }
    public void setAxisMinimum(float axisMinimum) { this.axisMinimum = axisMinimum; }
    public float getAxisMinimum() { return axisMinimum; }
    public void setAxisMaximum(float axisMaximum) { this.axisMaximum = axisMaximum; }
    public float getAxisMaximum() { return axisMaximum; }
    public void setGranularity(float granularity) { this.granularity = granularity; }
    public float getGranularity() { return granularity; }
    /**
     * Only forced to at least 1, whereas the library keeps the count between 2 and 25.
     */
    public void setLabelCount(int labelCount) { this.labelCount = Math.max(1, labelCount); }
    public int getLabelCount() { return labelCount; }
    public void addLimitLine(LimitLine limitLine) { limitLines.add(limitLine); }
    public List<LimitLine> getLimitLines() { return limitLines; }
}
