// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.ArrayList;
import java.util.List;

/**
 * A labelled list of bars drawn in the first colour. This stand-in draws no value texts, has no
 * touch highlighting and plots everything against the left axis, so those settings are ignored.
 */
public class BarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {0xFF8CEAFF};

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<BarEntry>() : entries;
        this.label = label == null ? "" : label;
    }

    public List<BarEntry> getEntries() { return entries; }
    public String getLabel() { return label; }
    public void setColors(int[] colors) { if (colors != null && colors.length > 0) this.colors = colors; }
    public int getColor() { return colors[0]; }
    public void setDrawValues(boolean enabled) { }
    public void setHighlightEnabled(boolean enabled) { }
    public void setAxisDependency(YAxis.AxisDependency dependency) { }
}
