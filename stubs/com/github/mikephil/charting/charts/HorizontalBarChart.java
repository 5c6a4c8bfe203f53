// Stand-in for the chart library, which is not served on any reachable registry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.Collections;

/**
 * Bar chart with values left to right: left-axis labels on top, the plot, then legend (left) and
 * description (right). Text sizes are in dp; limit line width and dashes are in pixels, as given.
 * No touch handling, border or animation; the x axis and the right axis are never drawn.
 */
public class HorizontalBarChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean fitBars;

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public void setDescription(Description d) { description = d == null ? new Description() : d; invalidate(); }
    /**
     * Ignored in this stub, whereas the library's chart turns touch scaling on or off here and,
     * with setPinchZoom, scales both axes together.
     */
    public void setScaleEnabled(boolean enabled) { }
    public void setPinchZoom(boolean enabled) { }
    /**
     * Ignored here; the library colours the border it draws when borders are enabled.
     */
    public void setBorderColor(int color) { }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }
    public void setGridBackgroundColor(int color) { gridBackgroundColor = color; invalidate(); }
    public void setFitBars(boolean enabled) { fitBars = enabled; invalidate(); }
    public void setData(BarData data) { this.data = data; invalidate(); }
    /**
     * Redraws at once, while the library animates the values in over durationMillis.
     */
    public void animateY(int durationMillis) { invalidate(); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float dp = getResources().getDisplayMetrics().density;
        float labelSize = axisLeft.getTextSize() * dp;
        float legendSize = legend.getTextSize() * dp;
        float form = legend.getFormSize() * dp;
        float descSize = description.getTextSize() * dp;
        float descDrop = description.isEnabled() ? Math.max(0f, -description.getYOffset() * dp) : 0f;
        float rowHeight = 1.5f * Math.max(legend.isEnabled() ? Math.max(legendSize, form) : 0f,
                description.isEnabled() ? descSize : 0f);
        float left = getPaddingLeft() + labelSize;
        float right = getWidth() - getPaddingRight() - labelSize * 1.5f;
        float top = getPaddingTop() + (axisLeft.isEnabled() ? labelSize * 1.5f : 0f);
        float bottom = getHeight() - getPaddingBottom() - rowHeight - descDrop;
        if (right <= left || bottom <= top) {
            return;
        }

        // Value range (unset ends come from the data and limit lines) and bar position range.
        float barWidth = data == null ? 0f : data.getBarWidth();
        float dataMin = 0f, dataMax = 0f, xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE;
        for (BarDataSet set : data == null ? Collections.<BarDataSet>emptyList() : data.getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                dataMin = Math.min(dataMin, e.getY());
                dataMax = Math.max(dataMax, e.getY());
                xMin = Math.min(xMin, e.getX() - barWidth / 2f);
                xMax = Math.max(xMax, e.getX() + barWidth / 2f);
            }
        }
        for (LimitLine ll : axisLeft.getLimitLines()) {
            dataMax = Math.max(dataMax, ll.getLimit());
        }
        float min = Float.isNaN(axisLeft.getAxisMinimum()) ? dataMin : axisLeft.getAxisMinimum();
        float max = Float.isNaN(axisLeft.getAxisMaximum()) ? dataMax : axisLeft.getAxisMaximum();
        if (max <= min) max = min + 1f;
        if (xMax <= xMin) { xMin = -0.5f; xMax = 0.5f; }
        if (!fitBars) { xMin -= barWidth / 2f; xMax += barWidth / 2f; }
        float xScale = (right - left) / (max - min);
        float yScale = (bottom - top) / (xMax - xMin);

        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
        }

        // Vertical grid lines with their values along the top.
        if (axisLeft.isEnabled()) {
            float step = (max - min) / axisLeft.getLabelCount();
            float granularity = axisLeft.getGranularity();
            if (granularity > 0f) step = Math.max(granularity, (float) Math.ceil(step / granularity) * granularity);
            paint.setStrokeWidth(dp);
            paint.setTextSize(labelSize);
            paint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; min + i * step <= max + step * 1e-3f; i++) {
                float v = min + i * step;
                float x = left + (v - min) * xScale;
                paint.setColor(axisLeft.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
                paint.setColor(Color.DKGRAY);
                canvas.drawText(v == Math.rint(v) ? String.valueOf(Math.round(v)) : String.format("%.1f", v),
                        x, top - labelSize * 0.4f, paint);
            }
            if (axisLeft.isDrawAxisLine()) {
                canvas.drawLine(left, top, right, top, paint);
            }
        }

        // Bars from the axis minimum to each value; bar positions (x) run bottom to top.
        if (data != null) {
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                for (BarEntry e : set.getEntries()) {
                    float end = left + (Math.max(min, Math.min(max, e.getY())) - min) * xScale;
                    canvas.drawRect(left, bottom - (e.getX() + barWidth / 2f - xMin) * yScale,
                            end, bottom - (e.getX() - barWidth / 2f - xMin) * yScale, paint);
                }
            }
        }

        // Limit lines, vertical; drawn as a path so the dash effect applies on every canvas.
        paint.setStyle(Paint.Style.STROKE);
        for (LimitLine ll : axisLeft.getLimitLines()) {
            float x = left + (ll.getLimit() - min) * xScale;
            if (x < left || x > right) continue;
            Path path = new Path();
            path.moveTo(x, top);
            path.lineTo(x, bottom);
            paint.setColor(ll.getLineColor());
            paint.setStrokeWidth(ll.getLineWidth());
            paint.setPathEffect(ll.getDash() == null ? null : new DashPathEffect(ll.getDash(), ll.getDashPhase()));
            canvas.drawPath(path, paint);
        }
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);

        // Bottom row: a colour square and label per data set, then the description at the right.
        float rowCenter = bottom + rowHeight / 2f;
        if (legend.isEnabled() && data != null) {
            float x = getPaddingLeft();
            paint.setTextSize(legendSize);
            paint.setTextAlign(Paint.Align.LEFT);
            for (BarDataSet set : data.getDataSets()) {
                paint.setColor(set.getColor());
                canvas.drawRect(x, rowCenter - form / 2f, x + form, rowCenter + form / 2f, paint);
                x += form + 4f * dp;
                paint.setColor(Color.BLACK);
                canvas.drawText(set.getLabel(), x, rowCenter + legendSize / 3f, paint);
                x += paint.measureText(set.getLabel()) + legend.getXEntrySpace() * dp;
            }
        }
        if (description.isEnabled()) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(descSize);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight(),
                    rowCenter + descSize / 3f - description.getYOffset() * dp, paint);
        }
    }
}
