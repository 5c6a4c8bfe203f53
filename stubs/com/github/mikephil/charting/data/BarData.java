// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The data sets shown by a bar chart, plus the bar width in x units. */
public class BarData {

    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public List<BarDataSet> getDataSets() { return dataSets; }
    public void setBarWidth(float barWidth) { this.barWidth = barWidth; }
    public float getBarWidth() { return barWidth; }
}
